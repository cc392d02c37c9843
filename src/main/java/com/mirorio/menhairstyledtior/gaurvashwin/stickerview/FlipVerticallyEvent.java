package com.mirorio.menhairstyledtior.gaurvashwin.stickerview;

/**
 * The event to flip sticker vertically
 */
public class FlipVerticallyEvent extends AbstractFlipEvent {
    @Override
    protected int getFlipDirection() {
        // 2 is the vertical code, distinct from 1 and 3.
        return 2;
    }
}
