/*
 * Drives StickerView with synthetic touch events on a laid-out view and reads back the sticker's
 * flip bits and matrix. Each test starts from one sticker centred by addSticker, so icon and box
 * positions are those in the class comment.
 */
package com.mirorio.menhairstyledtior.gaurvashwin.stickerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;
import android.view.MotionEvent;

import com.mirorio.menhairstyledtior.gaurvashwin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A 400 px view with a 64 px sticker in its middle: its box runs from 168 to 232 on both axes,
 * and so do its icons' centres.
 */
@RunWith(RobolectricTestRunner.class)
public class StickerViewTest {
    private StickerView view;
    private Sticker sticker;

    @Before
    public void setUp() {
        view = new StickerView(RuntimeEnvironment.getApplication(), null);
        // layout must come before addSticker, which centres by getWidth and getHeight.
        view.layout(0, 0, 400, 400);
        sticker = newSticker();
        view.addSticker(sticker);
    }

    private Sticker newSticker() {
        return new Sticker(RuntimeEnvironment.getApplication().getDrawable(R.drawable.men_hair_style_1));
    }

    private void touch(int action, float x, float y) {
        // Event times are zero; only the action and coordinates matter to onTouchEvent.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    @Test
    public void flipIconsMirrorTheCurrentSticker() {
        // Top right toggles bit 1; the middle of the top edge toggles both bits, 1 ^ 3 = 2; bottom
        // left toggles bit 2, 2 ^ 2 = 0.
        tap(232, 168);
        assertEquals(1, sticker.flip);
        tap(200, 168);
        assertEquals(2, sticker.flip);
        tap(168, 232);
        assertEquals(0, sticker.flip);
    }

    @Test
    public void deleteIconRemovesTheSticker() {
        // Top left is the delete icon.
        tap(168, 168);
        assertTrue(view.stickers.isEmpty());
        assertNull(view.getCurrentSticker());
    }

    @Test
    public void zoomIconScalesAndTurnsAboutTheCentre() {
        final Sticker[] finished = new Sticker[1];
        view.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerZoomFinished(Sticker zoomed) {
                finished[0] = zoomed;
            }
        });
        touch(MotionEvent.ACTION_DOWN, 232, 232);
        // From (32, 32) off the centre to (-64, 64): twice the distance and 90 degrees on, so the
        // matrix becomes scale 2 turned 90 degrees, giving MSCALE_X 0 and MSKEW_Y 2.
        touch(MotionEvent.ACTION_MOVE, 136, 264);
        assertNull(finished[0]);
        touch(MotionEvent.ACTION_UP, 136, 264);
        assertSame(sticker, finished[0]);

        float[] values = new float[9];
        sticker.matrix.getValues(values);
        assertEquals(0, values[Matrix.MSCALE_X], 1e-3);
        assertEquals(2, values[Matrix.MSKEW_Y], 1e-3);
        // The local centre of the 64 px drawable must still map to the view's centre.
        float[] centre = {32, 32};
        sticker.matrix.mapPoints(centre);
        assertEquals(200, centre[0], 1e-3);
        assertEquals(200, centre[1], 1e-3);
    }

    @Test
    public void pressesPickTheTopmostStickerOrNone() {
        Sticker top = newSticker();
        view.addSticker(top);
        // Empty space clears the current sticker, which also hides the icons.
        tap(20, 20);
        assertNull(view.getCurrentSticker());
        // With no current sticker there are no icons, so the delete corner only selects the top
        // sticker and nothing is removed.
        tap(168, 168);
        assertEquals(2, view.stickers.size());

        // The press misses every icon, so it selects a sticker, and the topmost one is the last
        // added.
        touch(MotionEvent.ACTION_DOWN, 200, 200);
        assertSame(top, view.getCurrentSticker());
        touch(MotionEvent.ACTION_MOVE, 250, 210);
        touch(MotionEvent.ACTION_UP, 250, 210);
        float[] corner = {0, 0};
        top.matrix.mapPoints(corner);
        // The drag of (50, 10) moves the local origin from (168, 168) to (218, 178).
        assertEquals(218, corner[0], 1e-3);
        assertEquals(178, corner[1], 1e-3);
    }
}
