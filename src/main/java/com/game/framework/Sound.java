/*
 * Plays one SoundPool sample id at full volume on both sides, priority 0, with no loop and at
 * normal rate.
 */
package com.game.framework;

import android.media.SoundPool;

public class Sound {

    final SoundPool pool;
    final int id;

    public Sound(SoundPool pool, int id) {
        this.pool = pool;
        this.id = id;
    }

    public void play() {
        pool.play(id, 1, 1, 0, 0, 1);
    }

}
