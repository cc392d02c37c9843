/*
 * Pairs a drawable with the transform and mirror state that StickerView reads when drawing,
 * hit-testing and placing icons.
 */
package com.mirorio.menhairstyledtior.gaurvashwin.stickerview;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

/**
 * One drawable on the StickerView and its placement there.
 */
public class Sticker {
    final Drawable drawable;
    /**
     * Maps the drawable's bounds to view coordinates.
     */
    final Matrix matrix = new Matrix();
    /**
     * Mirror bits, 1 horizontal and 2 vertical. Kept apart from the matrix so the icons stay on
     * their corners of the box.
     */
    int flip;

    public Sticker(Drawable drawable) {
        this.drawable = drawable;
        // Bounds start at (0, 0), so StickerView's local coordinates run from 0 to the intrinsic
        // size; a 64 px drawable spans 0 to 64 on each axis.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }
}
