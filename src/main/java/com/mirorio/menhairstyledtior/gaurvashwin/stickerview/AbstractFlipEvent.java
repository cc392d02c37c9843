package com.mirorio.menhairstyledtior.gaurvashwin.stickerview;

import android.view.MotionEvent;

/**
 * The base implementation of sticker icon which flip sticker by action up
 *
 */
public abstract class AbstractFlipEvent implements StickerIconEvent {

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {

    }

    /**
     * Flips only on release. Down and move are ignored, so holding or dragging the icon changes
     * nothing.
     */
    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.flipCurrentSticker(getFlipDirection());
    }

    protected abstract int getFlipDirection();
}
