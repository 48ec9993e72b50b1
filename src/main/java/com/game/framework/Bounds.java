/*
 * Holds a mutable rectangle whose public fields callers move in place; Screen.inBounds tests
 * touches against it.
 */
package com.game.framework;

/**
 * A rectangle in frame-buffer pixels, used for touch areas.
 */
public class Bounds {

    public int x, y, width, height;

    public Bounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

}
