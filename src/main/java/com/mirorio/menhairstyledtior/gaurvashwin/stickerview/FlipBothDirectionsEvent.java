package com.mirorio.menhairstyledtior.gaurvashwin.stickerview;

/**
 * The event to flip sticker both directions
 */
public class FlipBothDirectionsEvent extends AbstractFlipEvent {
    @Override
    protected int getFlipDirection() {
        // 3 equals 1 | 2, the horizontal and vertical values together.
        return 3;
    }
}
