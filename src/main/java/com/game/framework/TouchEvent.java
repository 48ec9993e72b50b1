/*
 * Carries one touch's coordinates, already scaled by Game.onTouch to the 360 × 640 frame buffer.
 */
package com.game.framework;

/**
 * A touch position in frame-buffer pixels.
 */
public class TouchEvent {

    public int x, y;

    public TouchEvent(int x, int y) {
        this.x = x;
        this.y = y;
    }

}
