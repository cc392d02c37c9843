/*
 * Opens Activity_Sticker directly with a category key and checks what a tap or a back press
 * returns: the result code, the empty flag and the drawable id. The expected codes show face
 * categories answering 386 and the others 387.
 */
package com.mirorio.menhairstyledtior.gaurvashwin.sticker_page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.mirorio.menhairstyledtior.gaurvashwin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityStickerTest {

    private Activity_Sticker open(String key) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_Sticker.class);
        // A null key leaves the extra out, to reach the activity's missing-extra path.
        if (key != null) {
            intent.putExtra("sticker_element", key);
        }
        Activity_Sticker activity = Robolectric.buildActivity(Activity_Sticker.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps the cell at the position and returns the activity's result. */
    private Intent tap(Activity_Sticker activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.recycler_view_sticker_sub_items);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // A tap must finish the picker, since the adapter calls finish right after setResult.
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getResultIntent();
    }

    @Test
    public void faceStyleReturns386WithItsDrawable() {
        Activity_Sticker activity = open("men_hair");
        // In this category the cell at position 3 holds men_hair_style_3.
        Intent result = tap(activity, 3);
        assertEquals(386, shadowOf(activity).getResultCode());
        assertFalse(result.getBooleanExtra("isCommingEmpty", true));
        assertEquals(R.drawable.men_hair_style_3, result.getIntExtra("sticker", 0));
    }

    @Test
    public void unknownKeyShowsShadesAndReturns387() {
        Activity_Sticker activity = open("men_shades");
        // The shades grid has 11 cells, the empty one at 0 included.
        assertEquals(11, ((RecyclerView) activity.findViewById(R.id.recycler_view_sticker_sub_items)).getAdapter().getItemCount());
        Intent result = tap(activity, 1);
        assertEquals(387, shadowOf(activity).getResultCode());
        assertEquals(R.drawable.men_shades_1, result.getIntExtra("sticker", 0));
    }

    @Test
    public void noStyleAndBackReturnEmpty() {
        Activity_Sticker activity = open("men_tattoo");
        // The empty cell still carries its category's code; tattoo answers 387.
        assertTrue(tap(activity, 0).getBooleanExtra("isCommingEmpty", false));
        assertEquals(387, shadowOf(activity).getResultCode());

        activity = open("mustache");
        // A back press without a tap also reports empty, with mustache's face code 386.
        activity.onBackPressed();
        assertEquals(386, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("isCommingEmpty", false));
    }

    @Test
    public void noExtraToasts() {
        open(null);
        assertEquals("Unable to fetch stickers", ShadowToast.getTextOfLatestToast());
    }
}
