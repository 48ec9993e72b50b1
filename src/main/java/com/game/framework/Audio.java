/*
 * Opens a named asset as a file descriptor, loads it into one shared SoundPool of at most eight
 * streams, and wraps the returned sample id in a Sound that plays from that same pool.
 */
package com.game.framework;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.SoundPool;

import java.io.IOException;

/**
 * Loads short sounds from the assets into one SoundPool.
 */
public class Audio {

    final AssetManager assets;
    final SoundPool pool = new SoundPool.Builder().setMaxStreams(8).build();

    public Audio(AssetManager assets) {
        this.assets = assets;
    }

    public Sound newSound(String name) {
        try (AssetFileDescriptor descriptor = assets.openFd(name)) {
            return new Sound(pool, pool.load(descriptor, 1));
        }
        catch (IOException e) {
            // A missing or unreadable asset ends in an unchecked exception, so callers need no
            // IOException handling.
            throw new RuntimeException("Couldn't load sound " + name, e);
        }
    }

}
