/*
 * Shows a three-column grid of sticker drawables for one category and returns a result when the
 * user backs out. onCreate inflates the layout, reads the "sticker_element" string from the
 * launching Intent and hands it to setStickerElementAdapter. That method picks one of the drawable
 * arrays, builds the adapter with it and records whether the category counts as face or body.
 * onBackPressed later reads that flag to choose between the AdClass face and body result codes.
 * setStickerElementAdapter needs the RecyclerView found in onCreate, so it works only after
 * onCreate has run.
 */
package com.mirorio.menhairstyledtior.gaurvashwin.sticker_page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirorio.menhairstyledtior.gaurvashwin.R;
import com.mirorio.menhairstyledtior.gaurvashwin.recyclerviewadapter.RecyclerViewAdapterStickerAdapter;
import com.mirorio.menhairstyledtior.gaurvashwin.util.AdClass;

public final class Activity_Sticker extends Activity {
    /**
     * Grid that shows the chosen category's stickers; it is found in onCreate and gets its adapter
     * in setStickerElementAdapter.
     */
    private RecyclerView recycler_view_sticker_sub_items;
    private RecyclerViewAdapterStickerAdapter recyclerViewAdapterStickerAdapter;
    /**
     * Three columns wide, so a 13-entry array such as the beard one fills four full rows and a
     * fifth row with a single cell.
     */
    private GridLayoutManager gridLayoutManager_sticker_items;

    /**
     * Every category array starts with ic_not_interested at index 0, ahead of the style drawables;
     * this one holds 13 entries.
     */
    private int[] sticker_men_beard = {
            R.drawable.ic_not_interested,
            R.drawable.men_beard_style_1,
            R.drawable.men_beard_style_2,
            R.drawable.men_beard_style_3,
            R.drawable.men_beard_style_4,
            R.drawable.men_beard_style_5,
            R.drawable.men_beard_style_6,
            R.drawable.men_beard_style_7,
            R.drawable.men_beard_style_8,
            R.drawable.men_beard_style_9,
            R.drawable.men_beard_style_10,
            R.drawable.men_beard_style_11,
            R.drawable.men_beard_style_12
    };

    /**
     * 17 entries: the ic_not_interested marker plus sixteen hair styles.
     */
    private int[] sticker_men_hair = {
            R.drawable.ic_not_interested,
            R.drawable.men_hair_style_1,
            R.drawable.men_hair_style_2,
            R.drawable.men_hair_style_3,
            R.drawable.men_hair_style_4,
            R.drawable.men_hair_style_5,
            R.drawable.men_hair_style_6,
            R.drawable.men_hair_style_7,
            R.drawable.men_hair_style_8,
            R.drawable.men_hair_style_9,
            R.drawable.men_hair_style_10,
            R.drawable.men_hair_style_11,
            R.drawable.men_hair_style_12,
            R.drawable.men_hair_style_13,
            R.drawable.men_hair_style_14,
            R.drawable.men_hair_style_15,
            R.drawable.men_hair_style_16
    };

    private int[] sticker_men_mustache = {
            R.drawable.ic_not_interested,
            R.drawable.men_mustache_1,
            R.drawable.men_mustache_2,
            R.drawable.men_mustache_3,
            R.drawable.men_mustache_4,
            R.drawable.men_mustache_5,
            R.drawable.men_mustache_6,
            R.drawable.men_mustache_7,
            R.drawable.men_mustache_8,
            R.drawable.men_mustache_9,
            R.drawable.men_mustache_10,
            R.drawable.men_mustache_11
    };

    private int[] sticker_girl_hair = {
            R.drawable.ic_not_interested,
            R.drawable.girl_hair_1,
            R.drawable.girl_hair_2,
            R.drawable.girl_hair_3,
            R.drawable.girl_hair_4,
            R.drawable.girl_hair_5,
            R.drawable.girl_hair_6,
            R.drawable.girl_hair_7,
            R.drawable.girl_hair_8,
            R.drawable.girl_hair_9,
            R.drawable.girl_hair_10
    };

    private int[] sticker_men_cap = {
            R.drawable.ic_not_interested,
            R.drawable.men_cap_style_1,
            R.drawable.men_cap_style_2,
            R.drawable.men_cap_style_3,
            R.drawable.men_cap_style_4,
            R.drawable.men_cap_style_5,
            R.drawable.men_cap_style_6,
            R.drawable.men_cap_style_7,
            R.drawable.men_cap_style_8,
            R.drawable.men_cap_style_9,
    };

    /**
     * Used only by the default branch of setStickerElementAdapter, so any element string that
     * matches no case shows these stickers.
     */
    private int[] sticker_men_shades = {
            R.drawable.ic_not_interested,
            R.drawable.men_shades_1,
            R.drawable.men_shades_2,
            R.drawable.men_shades_3,
            R.drawable.men_shades_4,
            R.drawable.men_shades_5,
            R.drawable.men_shades_6,
            R.drawable.men_shades_7,
            R.drawable.men_shades_8,
            R.drawable.men_shades_9,
            R.drawable.men_shades_10
    };

    /**
     * 15 entries, counting the ic_not_interested marker at index 0.
     */
    private int[] sticker_men_tattoo = {
            R.drawable.ic_not_interested,
            R.drawable.men_tattoo_1,
            R.drawable.men_tattoo_2,
            R.drawable.men_tattoo_3,
            R.drawable.men_tattoo_4,
            R.drawable.men_tattoo_5,
            R.drawable.men_tattoo_6,
            R.drawable.men_tattoo_7,
            R.drawable.men_tattoo_8,
            R.drawable.men_tattoo_9,
            R.drawable.men_tattoo_10,
            R.drawable.men_tattoo_12,
            R.drawable.men_tattoo_13,
            R.drawable.men_tattoo_14,
            R.drawable.men_tattoo_15
    };


    /**
     * Starts at 0 and changes only through setCategoryPosition.
     */
    private int categoryPosition = 0;
    /**
     * Set by setStickerElementAdapter and read in onBackPressed to pick the result code. It
     * stays true if no category was received.
     */
    private boolean isFaceCategory = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or the RecyclerView lookup would return
        // null.
        setContentView(R.layout.sticker_layout);

        recycler_view_sticker_sub_items = findViewById(R.id.recycler_view_sticker_sub_items);

        gridLayoutManager_sticker_items = new GridLayoutManager(Activity_Sticker.this, 3);
        // The layout manager is attached before any adapter, so the grid can lay out items as soon
        // as one is set.
        recycler_view_sticker_sub_items.setLayoutManager(gridLayoutManager_sticker_items);

        Intent stickerElementIntent = getIntent();

        // Without the extra the grid is left with no adapter and only a short toast appears.
        if(stickerElementIntent.hasExtra("sticker_element")) {
            setStickerElementAdapter(stickerElementIntent.getStringExtra("sticker_element"));
        } else {
            Toast.makeText(Activity_Sticker.this, "Unable to fetch stickers", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Maps the category string to its drawable array and face flag, then replaces the grid's
     * adapter, so calling it again switches categories. Example: "men_cap" gives isFaceCategory
     * false and the 10-entry cap array; "mustache" gives true and the 12-entry mustache array. A
     * null string makes the switch throw NullPointerException.
     */
    public void setStickerElementAdapter(String elementSelectedByUsr) {
       switch (elementSelectedByUsr) {
           case "men_beard":
               // For the four face categories the adapter's third argument matches the flag, true
               // here; the non-face branches pass false.
               isFaceCategory = true;
               recyclerViewAdapterStickerAdapter = new RecyclerViewAdapterStickerAdapter(Activity_Sticker.this, elementSelectedByUsr, true, sticker_men_beard);
               break;
           case "men_hair":
               isFaceCategory = true;
               recyclerViewAdapterStickerAdapter = new RecyclerViewAdapterStickerAdapter(Activity_Sticker.this, elementSelectedByUsr, true, sticker_men_hair);
               break;
           case "mustache":
               isFaceCategory = true;
               recyclerViewAdapterStickerAdapter = new RecyclerViewAdapterStickerAdapter(Activity_Sticker.this, elementSelectedByUsr, true, sticker_men_mustache);
               break;
           case "girl_hair":
               isFaceCategory = true;
               recyclerViewAdapterStickerAdapter = new RecyclerViewAdapterStickerAdapter(Activity_Sticker.this, elementSelectedByUsr, true, sticker_girl_hair);
               break;
           case "men_cap":
               isFaceCategory = false;
               recyclerViewAdapterStickerAdapter = new RecyclerViewAdapterStickerAdapter(Activity_Sticker.this, elementSelectedByUsr,false, sticker_men_cap);
               break;
           case "men_tattoo":
               isFaceCategory = false;
               recyclerViewAdapterStickerAdapter = new RecyclerViewAdapterStickerAdapter(Activity_Sticker.this, elementSelectedByUsr,false, sticker_men_tattoo);
               break;
           default:
               // Any other element falls back to the shades stickers
               isFaceCategory = false;
               recyclerViewAdapterStickerAdapter = new RecyclerViewAdapterStickerAdapter(Activity_Sticker.this, elementSelectedByUsr,false, sticker_men_shades);
               break;
       }
       // Setting a new adapter replaces whatever the grid was showing before.
       recycler_view_sticker_sub_items.setAdapter(recyclerViewAdapterStickerAdapter);
    }

    public void setCategoryPosition(int categoryPosition) {
        this.categoryPosition = categoryPosition;
    }

    public int getCategoryPosition() {
        return categoryPosition;
    }

    @Override
    public void onBackPressed() {
        // The returned Intent always carries isCommingEmpty set to true, whatever category was
        // shown.
        Intent sendReturnSticker = new Intent();
        sendReturnSticker.putExtra("isCommingEmpty", true);

        // The result code follows the last category that was set: "men_cap" leads to
        // requestcode_body, "men_hair" to requestcode_face.
        if (isFaceCategory) {
            setResult(AdClass.requestcode_face, sendReturnSticker);
        }
        else {
            setResult(AdClass.requestcode_body, sendReturnSticker);
        }
        // finish closes the screen, so the caller receives the result set above.
        finish();
    }
}
