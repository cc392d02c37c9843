/*
 * Feeds a RecyclerView grid with one drawable resource per cell from the caller's int array, and
 * turns a tap into the owning activity's result. onBindViewHolder attaches a click listener that
 * packs the cell's position and drawable into an Intent, picks the result code from isFace, and
 * finishes the activity, so AboutCameraGallery.onActivityResult receives the pick. The array is
 * kept by reference, so its length and order fix the cell count and each position's drawable.
 */
package com.mirorio.menhairstyledtior.gaurvashwin.recyclerviewadapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirorio.menhairstyledtior.gaurvashwin.R;
import com.mirorio.menhairstyledtior.gaurvashwin.util.AdClass;

/**
 * Grid cells of one sticker category. Tapping a cell returns the pick to whoever opened the
 * activity, with the same result codes as Activity_Sticker's back press, and finishes it.
 */
public class RecyclerViewAdapterStickerAdapter extends RecyclerView.Adapter<RecyclerViewAdapterStickerAdapter.StickerHolder> {

    private final Activity activity;
    private final boolean isFace;
    /**
     * Held by reference, not copied; getItemCount and the click result both index it by adapter
     * position.
     */
    private final int[] stickers;

    public RecyclerViewAdapterStickerAdapter(Activity activity, String stickerElement, boolean isFace, int[] stickers) {
        this.activity = activity;
        this.isFace = isFace;
        this.stickers = stickers;
    }

    @Override
    public StickerHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the cell to itself.
        return new StickerHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sticker_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(StickerHolder holder, final int position) {
        holder.imageView.setImageResource(stickers[position]);
        // The listener is replaced on every bind, so a recycled holder always reports its newest
        // position; position must be final for the anonymous class to read it.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendReturnSticker = new Intent();
                // Index 0 is ic_not_interested, which picks no style.
                sendReturnSticker.putExtra("isCommingEmpty", position == 0);
                sendReturnSticker.putExtra("sticker", stickers[position]);
                // The caller learns of the pick from this result code alone; AboutCameraGallery
                // accepts either of the two codes and does not look at the request code.
                activity.setResult(isFace ? AdClass.requestcode_face : AdClass.requestcode_body, sendReturnSticker);
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return stickers.length;
    }

    public static class StickerHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        StickerHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.sticker_item);
        }
    }
}
