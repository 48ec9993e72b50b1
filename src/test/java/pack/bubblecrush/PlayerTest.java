/*
 * Base for the UI tests. Before each test it resets the static settings, starts BubbleCrushGame
 * with a paused Choreographer, steps frames until the main menu is up, and swaps the game's sounds
 * for recorders. Tests then drive the view with touch and tap in frame-buffer pixels and advance
 * time with frames.
 */
package pack.bubblecrush;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.game.framework.Screen;
import com.game.framework.Sound;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Launches BubbleCrushGame, runs its frames to the main menu and plays it by touches on its view,
 * given in frame-buffer pixels.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PlayerTest {

    BubbleCrushGame game;
    View view;
    List<String> played = new ArrayList<>();

    @Before
    public void launchToMenu() {
        // GameAssets fields are static and outlive a test, so each test starts from the same
        // level, width and count.
        GameAssets.levelValue = 4;
        GameAssets.boardWidth = 10;
        GameAssets.countSetting = 4;
        // With the Choreographer paused, frames run only when the main looper is idled forward.
        ShadowChoreographer.setPaused(true);
        game = Robolectric.buildActivity(BubbleCrushGame.class).setup().get();
        view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        // ImageLoader runs on its own thread, in real time.
        long end = System.currentTimeMillis() + 30000;
        while (!(screen() instanceof MainMenuScreen) && System.currentTimeMillis() < end) frames(1);
        frames(3);
        GameAssets.clickOnSound = listen("clickOn");
        GameAssets.clickReleaseSound = listen("clickRelease");
        GameAssets.pokeSound = listen("poke");
        GameAssets.highScoreSound = listen("highScore");
    }

    Sound listen(String name) {
        // A Sound with no pool, whose play only records the name in played.
        return new Sound(null, 0) {
            @Override
            public void play() {
                played.add(name);
            }
        };
    }

    Screen screen() {
        return game.getCurrentScreen();
    }

    void frames(int count) {
        // Each step advances the main looper 16 ms, about one vsync.
        for (int a = 0; a < count; a++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    void touch(int action, int x, int y) {
        // The +0.5 aims at the pixel's center, so the truncation in Game.onTouch maps back to the
        // same pixel: on a 720-wide view, x 100 becomes 201, and 201 × 360 / 720 = 100.5 truncates
        // to 100.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
                (x + .5f) * view.getWidth() / 360, (y + .5f) * view.getHeight() / 640, 0));
    }

    void tap(int x, int y) {
        // Press and release at one point, with no frames in between.
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

}
