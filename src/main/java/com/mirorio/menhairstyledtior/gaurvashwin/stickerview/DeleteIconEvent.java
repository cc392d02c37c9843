/*
 * Removes the current sticker from the sticker view when the delete icon is released; touch down
 * and move are ignored, so removal happens once per tap.
 */
package com.mirorio.menhairstyledtior.gaurvashwin.stickerview;

import android.view.MotionEvent;

/**
 * The implementation of delete icon
 */
public class DeleteIconEvent implements StickerIconEvent {

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.removeCurrentSticker();
    }
}
