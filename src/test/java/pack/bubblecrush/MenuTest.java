/*
 * Checks the main menu and the options through real touches. Assets are loaded at start, a press
 * swaps in the pressed image and plays a click, a release opens the chosen screen, and a drag off
 * the button cancels the press. The options keep level, width and the cycling count within range
 * and rebuild the assets for a new width. All coordinates are frame-buffer pixels on the buttons.
 */
package pack.bubblecrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Process;
import android.view.MotionEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;

public class MenuTest extends PlayerTest {

    @Test
    public void startReachesMenuWithAssetsLoaded() {
        assertTrue(screen() instanceof MainMenuScreen);
        // Six bubble colors, each 35 pixels wide on the default 10-column board.
        for (int a = 0; a < 6; a++) assertEquals(35, GameAssets.bubbleImages[a].getWidth());
        assertNotNull(GameAssets.menuExitPressed);
        assertNotNull(GameAssets.setSound);
    }

    @Test
    public void pressShowsPressedImageAndReleaseOpensGame() {
        MainMenuScreen menu = (MainMenuScreen) screen();
        touch(MotionEvent.ACTION_DOWN, 100, 380);
        assertSame(GameAssets.menuNewGamePressed, menu.buttons[0].image);
        // Only the press sound so far; no release sound has played yet.
        assertEquals("[clickOn]", played.toString());
        touch(MotionEvent.ACTION_UP, 100, 380);
        assertTrue(screen() instanceof GameScreen);
    }

    @Test
    public void releaseOpensOptionsOrEndsProcess() {
        // The options button; (170, 540) there goes back, and (100, 510) on the menu ends the
        // process.
        tap(100, 445);
        assertTrue(screen() instanceof OptionsScreen);
        tap(170, 540);
        tap(100, 510);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void draggingOffCancelsPress() {
        MainMenuScreen menu = (MainMenuScreen) screen();
        touch(MotionEvent.ACTION_DOWN, 100, 380);
        // Moving off the button drops the press; moving back does not restore it, so the release
        // opens nothing.
        touch(MotionEvent.ACTION_MOVE, 100, 300);
        assertSame(GameAssets.menuNewGame, menu.buttons[0].image);
        touch(MotionEvent.ACTION_MOVE, 100, 380);
        touch(MotionEvent.ACTION_UP, 100, 380);
        assertSame(menu, screen());
    }

    @Test
    public void levelAndWidthStayInRange() {
        tap(100, 445);
        // Starting from 4, down taps stop at 3 and up taps stop at 6.
        for (int a = 0; a < 4; a++) tap(235, 128);
        assertEquals(3, GameAssets.levelValue);
        for (int a = 0; a < 4; a++) tap(300, 132);
        assertEquals(6, GameAssets.levelValue);
        // Starting from 10, the width stops at 8 and at 12.
        for (int a = 0; a < 3; a++) tap(235, 176);
        assertEquals(8, GameAssets.boardWidth);
        for (int a = 0; a < 5; a++) tap(300, 180);
        assertEquals(12, GameAssets.boardWidth);
    }

    @Test
    public void switchesFlipAndCountCycles() {
        tap(100, 445);
        tap(240, 230);
        assertTrue(GameAssets.optionEnabled[1]);
        tap(240, 420);
        assertFalse(GameAssets.optionEnabled[5]);
        // From 4, five taps reach 9 and a sixth wraps back to 4.
        for (int a = 0; a < 5; a++) tap(240, 470);
        assertEquals(9, GameAssets.countSetting);
        tap(240, 470);
        assertEquals(4, GameAssets.countSetting);
    }

    @Test
    public void backBuildsMenuForNewWidth() {
        tap(100, 445);
        tap(300, 180);
        tap(300, 180);
        tap(170, 540);
        assertTrue(screen() instanceof MainMenuScreen);
        // Two width steps give 12 columns and 29-pixel cells.
        assertEquals(29, GameAssets.cellSize);
        // The bubble images are rebuilt at the new size over the next frames.
        frames(3);
        assertEquals(29, GameAssets.bubbleImages[0].getWidth());
    }

}
