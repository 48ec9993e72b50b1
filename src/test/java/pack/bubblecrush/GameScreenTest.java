/*
 * Plays whole games through the view. Each test opens a game from the menu, overwrites the colors
 * with a checkerboard of 2 and 3 so only the chosen color-0 places form groups, and taps bubbles
 * by their board place. The checks follow pop, settle, undo, restart and the game's end through
 * the screen's fields, the recorded sounds and the score store.
 */
package pack.bubblecrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;

public class GameScreenTest extends PlayerTest {

    GameScreen board;

    /**
     * Opens a new game from the menu and colors its board as a checkerboard of 2 and 3, where no
     * bubble has a neighbor of its color, but for the places given as column, row pairs: color 0.
     */
    void newGame(int... zeros) {
        // Taps the menu's new-game button.
        tap(100, 380);
        board = (GameScreen) screen();
        for (int c = 0; c < 10; c++) {
            // Neighbors always differ here, since one step changes c + r by one.
            for (int r = 0; r < 14; r++) at(c, r).color = (c + r) % 2 + 2;
        }
        for (int a = 0; a < zeros.length; a += 2) at(zeros[a], zeros[a + 1]).color = 0;
    }

    Bubble at(int column, int row) {
        return (Bubble) ((BubbleColumn) board.columns.get(column)).bubbles.get(row);
    }

    void tapBubble(int column, int row) {
        // Cell centers on the 10-column board with 35-pixel cells: column 0, row 0 is (22, 582),
        // inside x 5 to 39 and y 565 to 599.
        tap(22 + 35 * column, 582 - 35 * row);
    }

    @Test
    public void groupPopsScoresAndBoardCloses() {
        // All of column 5 plus (4, 0): 15 joined bubbles for 225 points, and column 5 empties.
        newGame(4, 0, 5, 0, 5, 1, 5, 2, 5, 3, 5, 4, 5, 5, 5, 6, 5, 7, 5, 8, 5, 9, 5, 10, 5, 11, 5, 12, 5, 13);
        Bubble fell = at(4, 1);
        Bubble shifted = at(6, 0);
        tapBubble(4, 0);
        assertEquals(225, board.score);
        assertTrue(board.popup.visible);
        assertEquals(225, board.popup.value);
        assertTrue(played.contains("poke"));
        assertEquals(9, board.columns.size());
        // The bubble above the popped (4, 0) is now row 0 and heads for y 565 at x 180.
        assertEquals(fell, at(4, 0));
        assertEquals(180, fell.targetX);
        assertEquals(565, fell.targetY);
        assertTrue(fell.moving);
        // Column 6 shifts to index 5, at x 215.
        assertEquals(shifted, at(5, 0));
        assertEquals(215, shifted.targetX);
        // Enough frames for the fall to finish and the popup to fade.
        frames(60);
        assertEquals(565, fell.curY);
        assertEquals(180, fell.curX);
        assertFalse(board.popup.visible);
    }

    @Test
    public void loneBubbleOrReleaseOutsideGroupPopsNothing() {
        newGame(0, 0, 0, 1);
        // (3, 3) has no neighbor of its color, so the tap pops nothing.
        tapBubble(3, 3);
        touch(MotionEvent.ACTION_DOWN, 22, 582);
        assertTrue(at(0, 1).popped);
        // The release lands over column 1 rather than the marked pair, so nothing pops and the
        // marks clear.
        touch(MotionEvent.ACTION_UP, 57, 582);
        assertEquals(0, board.score);
        assertEquals(14, ((BubbleColumn) board.columns.get(0)).bubbles.size());
        assertFalse(at(0, 1).popped);
    }

    @Test
    public void noGroupLeftEndsGameAndStoresBest() {
        newGame(0, 0, 0, 1);
        // Popping the pair leaves a pure checkerboard, so the game ends with 4 points.
        tapBubble(0, 0);
        assertTrue(board.gameOver);
        assertTrue(played.contains("highScore"));
        // Reset to 0 here, yet the check below finds 4 again once the menu is open.
        GameAssets.currentScore = 0;
        // The end panel's menu button.
        tap(250, 335);
        assertTrue(screen() instanceof MainMenuScreen);
        assertEquals(4, GameAssets.currentScore);
    }

    @Test
    public void lowerScoreEndsWithoutRecord() {
        // A best of 5 beats this game's 4, so nothing is stored and the store returns its default
        // of 0.
        GameAssets.currentScore = 5;
        newGame(0, 0, 0, 1);
        tapBubble(0, 0);
        assertTrue(board.gameOver);
        assertFalse(board.newRecord);
        assertEquals(0, board.getScoreStore().getInt(GameAssets.saveSlotKey, 0));
    }

    @Test
    public void undoBringsBackLastPopAndRestartDealsNewBoard() {
        // Three zeros in column 0 score 9.
        newGame(0, 0, 0, 1, 0, 2);
        tapBubble(0, 0);
        assertEquals(9, board.score);
        // The undo button.
        tap(250, 70);
        assertEquals(0, board.score);
        assertEquals(14, ((BubbleColumn) board.columns.get(0)).bubbles.size());
        assertEquals(0, at(0, 2).color);
        // The restored bubble's bounds are back at row 0's y of 565.
        assertEquals(565, at(0, 0).bounds.y);
        assertFalse(at(0, 0).popped);
        // The restart button, which opens a fresh GameScreen.
        tap(100, 70);
        assertNotSame(board, screen());
        board = (GameScreen) screen();
        assertEquals(10, board.columns.size());
        assertEquals(14, ((BubbleColumn) board.columns.get(9)).bubbles.size());
    }

}
