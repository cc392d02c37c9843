package com.mirorio.menhairstyledtior.gaurvashwin.stickerview;

/**
 * The event to flip sticker horizontally
 */
public class FlipHorizontallyEvent extends AbstractFlipEvent {
    @Override
    protected int getFlipDirection() {
        // 1 is the horizontal code passed to flipCurrentSticker.
        return 1;
    }
}
