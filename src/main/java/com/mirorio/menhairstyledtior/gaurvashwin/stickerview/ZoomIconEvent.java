/*
 * Zooms and rotates the current sticker while the icon is dragged, and on release tells the
 * sticker view's operation listener that zooming finished.
 */
package com.mirorio.menhairstyledtior.gaurvashwin.stickerview;

import android.view.MotionEvent;

/**
 * The implementation of zoom/rotate icon
 */
public class ZoomIconEvent implements StickerIconEvent {

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        stickerView.zoomAndRotateCurrentSticker(event);
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        // The listener is optional, so the finish callback is skipped when none is set.
        if (stickerView.getOnStickerOperationListener() != null) {
            stickerView.getOnStickerOperationListener().onStickerZoomFinished(stickerView.getCurrentSticker());
        }
    }
}
