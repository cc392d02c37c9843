package com.mirorio.menhairstyledtior.gaurvashwin.stickerview;

import android.view.MotionEvent;

/**
 * The callback way to call back sticker icon events
 */
public interface StickerIconEvent {

    /**
     * When sticker icon {@link MotionEvent#ACTION_DOWN}
     *
     * @param stickerView The sticker view
     * @param event       The motion event {@link MotionEvent}
     */
    void onActionDown(StickerView stickerView, MotionEvent event);

    /**
     * When moving the sticker icon
     *
     * @param stickerView The sticker view
     * @param event       The motion event {@link MotionEvent}
     */
    void onActionMove(StickerView stickerView, MotionEvent event);

    /**
     * When sticker icon {@link MotionEvent#ACTION_UP}
     *
     * @param stickerView The sticker view
     * @param event       The motion event {@link MotionEvent}
     */
    void onActionUp(StickerView stickerView, MotionEvent event);

}
