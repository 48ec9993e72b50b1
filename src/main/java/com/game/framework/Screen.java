/*
 * Base for game screens, with empty defaults for everything but paint and backButton. Game calls
 * update and then paint each frame, hands the screen its touches, and calls pause, dispose and
 * resume around screen changes; every screen reaches the Activity through the static game field.
 */
package com.game.framework;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One screen of the game. Game calls update and paint every frame and hands it the touches.
 */
public abstract class Screen {

    /**
     * Set by Game.onCreate before the first screen is built, and shared by all screens.
     */
    public static Game game;

    /**
     * Calls tick, for screens that only override that.
     */
    public void update(float delta) {
        tick();
    }

    public void tick() {}

    public abstract void paint(float delta);

    public abstract void backButton();

    public void onTouchDown(TouchEvent touch) {}

    public void onTouchUp(TouchEvent touch) {}

    public void onTouchDragged(TouchEvent touch) {}

    public void pause() {}

    public void resume() {}

    public void dispose() {}

    public boolean inBounds(TouchEvent touch, Bounds bounds) {
        // Half-open: bounds with x 40 and width 100 accept a touch x from 40 to 139.
        return touch.x >= bounds.x && touch.x < bounds.x + bounds.width
                && touch.y >= bounds.y && touch.y < bounds.y + bounds.height;
    }

    public SharedPreferences getScoreStore() {
        // The Activity's own preferences, private to the app.
        return game.getPreferences(Context.MODE_PRIVATE);
    }

}
