/*
 * Runs one game. The constructor deals a random board and places the tool buttons; touches go to
 * every bubble and button, and a release that leaves two or more bubbles marked pops them. pop
 * saves a copy of the board for a single undo, removes the marked bubbles and emptied columns and
 * scores; settle then renumbers the rest and sets their targets, which tick animates toward each
 * frame. When no bubble has a neighbor of its color the game ends, the best score is stored and
 * only the end buttons take touches.
 */
package pack.bubblecrush;

import android.graphics.Color;

import com.game.framework.Graphics;
import com.game.framework.Screen;
import com.game.framework.TouchEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

/**
 * The board: boardWidth columns of boardRows bubbles. A touch marks the group of one color joined
 * to the touched bubble, and a release pops it when it has two bubbles or more, scoring n × n. The
 * game ends when no bubble has a neighbor of its color.
 */
public class GameScreen extends Screen {

    /**
     * BubbleColumn objects from left to right; emptied columns are removed, so the size shrinks as
     * columns clear.
     */
    ArrayList columns = new ArrayList();
    /**
     * Read on release to decide whether the marked bubbles pop, and cleared after every release.
     */
    boolean selecting;
    int selectedColumn, selectedRow, selectedColor;
    /**
     * Reset in pop before each bubble's hasSameColorNeighbor call and compared with the bubble
     * count afterwards.
     */
    int isolatedCount;
    int score;
    boolean gameOver;
    boolean newRecord;
    ScorePopup popup;
    /**
     * Reused by drawNumber for every number it draws, so no list is made per frame.
     */
    ArrayList digits = new ArrayList();
    // The board and score before the last pop, for undo.
    ArrayList savedColumns;
    int savedScore;
    ToolButton restartButton;
    ToolButton undoButton;
    ToolButton newGameButton;
    ToolButton menuButton;

    public GameScreen() {
        Random random = new Random();
        for (int c = 0; c < GameAssets.boardWidth; c++) {
            BubbleColumn column = new BubbleColumn();
            for (int r = 0; r < GameAssets.boardRows; r++) {
                // Each bubble starts at its own place with a color from 0 to levelValue − 1.
                column.bubbles.add(new Bubble(this, c, r, columnX(c, GameAssets.boardWidth), rowY(r), random.nextInt(GameAssets.levelValue)));
            }
            columns.add(column);
        }
        popup = new ScorePopup(this);
        // Kind 1 starts a new game, 2 undoes the last pop and 3 opens the menu.
        restartButton = new ToolButton(this, 1, GameAssets.resundoTopLeft, GameAssets.resundoTopRight);
        restartButton.setPosition(40, 52);
        undoButton = new ToolButton(this, 2, GameAssets.resundoBottomLeft, GameAssets.resundoBottomRight);
        undoButton.setPosition(190, 52);
        newGameButton = new ToolButton(this, 1, GameAssets.newGameButton, GameAssets.newGameButton);
        newGameButton.setPosition(50, 315);
        menuButton = new ToolButton(this, 3, GameAssets.endMenuButton, GameAssets.endMenuButton);
        menuButton.setPosition(190, 315);
    }

    /**
     * Columns are kept to the right: the last one ends at x 355.
     */
    int columnX(int column, int count) {
        // With cellSize 35 and 10 columns, column 0 sits at x 5 and column 9 at 320; once 9
        // columns are left, column 4 moves to 180.
        return 355 - (count - column) * GameAssets.cellSize;
    }

    /**
     * Row 0 sits on the board's bottom edge at y 600.
     */
    int rowY(int row) {
        // With cellHeight 35, row 0 is at y 565 and row 13 at 110.
        return 600 - (row + 1) * GameAssets.cellHeight;
    }

    ArrayList bubbles(int column) {
        return ((BubbleColumn) columns.get(column)).bubbles;
    }

    ArrayList allBubbles() {
        ArrayList all = new ArrayList();
        // Column by column, each from the bottom up, which is also the order paint draws them in.
        for (int c = 0; c < columns.size(); c++) all.addAll(bubbles(c));
        return all;
    }

    /**
     * The color at a place on the board, or -1 where there is no bubble.
     */
    int colorAt(int column, int row) {
        // Both indexes are checked so the flood fill can step off the board's sides or above a
        // short column.
        if (column < 0 || column >= columns.size() || row < 0 || row >= bubbles(column).size()) return -1;
        return ((Bubble) bubbles(column).get(row)).color;
    }

    /**
     * Marks every bubble of selectedColor joined to the selected one through its four neighbors.
     */
    void selectGroup() {
        // The selected bubble itself is marked only back through a neighbor of its color, so a
        // lone bubble marks nothing.
        markNeighbors(selectedColumn, selectedRow);
    }

    void markNeighbors(int column, int row) {
        int[][] steps = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}};
        for (int[] step : steps) {
            int c = column + step[0];
            int r = row + step[1];
            // The popped check stops the fill from revisiting a bubble, which keeps the recursion
            // finite; its depth grows with the group's size.
            if (colorAt(c, r) == selectedColor && !((Bubble) bubbles(c).get(r)).popped) {
                ((Bubble) bubbles(c).get(r)).popped = true;
                markNeighbors(c, r);
            }
        }
    }

    void clearMarks() {
        for (Object b : allBubbles()) ((Bubble) b).popped = false;
    }

    @Override
    public void onTouchDown(TouchEvent touch) {
        // During game over, only the end buttons take the press.
        if (gameOver) {
            newGameButton.onTouchDown(touch);
            menuButton.onTouchDown(touch);
            return;
        }
        // Marks left from an earlier press are cleared before the bubbles see the new one.
        clearMarks();
        for (Object b : allBubbles()) ((Bubble) b).onTouchDown(touch);
        restartButton.onTouchDown(touch);
        undoButton.onTouchDown(touch);
    }

    @Override
    public void onTouchUp(TouchEvent touch) {
        if (gameOver) {
            newGameButton.onTouchUp(touch);
            menuButton.onTouchUp(touch);
            return;
        }
        ArrayList all = allBubbles();
        int marked = 0;
        for (Object b : all) {
            ((Bubble) b).onTouchUp(touch);
            if (((Bubble) b).popped) marked++;
        }
        // A single marked bubble never pops; otherwise the marks stay so pop can remove exactly
        // those bubbles.
        if (selecting && marked >= 2) pop(touch, marked);
        else clearMarks();
        selecting = false;
        restartButton.onTouchUp(touch);
        undoButton.onTouchUp(touch);
    }

    @Override
    public void onTouchDragged(TouchEvent touch) {
        // Any drag lets each button react to the pointer leaving it; bubbles see no drags.
        restartButton.onTouchExit(touch);
        undoButton.onTouchExit(touch);
        newGameButton.onTouchExit(touch);
        menuButton.onTouchExit(touch);
    }

    void pop(TouchEvent touch, int count) {
        // The copy is taken before any removal and with its marks cleared, so undo returns the
        // board as it was before this pop.
        savedColumns = new ArrayList();
        for (int c = 0; c < columns.size(); c++) {
            BubbleColumn saved = new BubbleColumn();
            for (Object o : bubbles(c)) {
                Bubble b = (Bubble) o;
                // New Bubble objects, so removing live bubbles leaves the saved board as it was.
                Bubble copy = new Bubble(this, b.column, b.row, b.curX, b.curY, b.color);
                b.copyTo(copy);
                copy.popped = false;
                saved.bubbles.add(copy);
            }
            savedColumns.add(saved);
        }
        savedScore = score;

        // Right to left, so removing an empty column doesn't shift the indexes still to be
        // visited.
        for (int c = columns.size() - 1; c >= 0; c--) {
            for (Iterator it = bubbles(c).iterator(); it.hasNext();) {
                if (((Bubble) it.next()).popped) it.remove();
            }
            if (bubbles(c).isEmpty()) columns.remove(c);
        }
        // The group size squared: 15 bubbles score 225 and 2 score 4.
        score += count * count;
        GameAssets.pokeSound.play();
        popup.value = count * count;
        popup.show(touch);
        // Runs after the removals so rows and columns are renumbered by their new places.
        settle();

        ArrayList all = allBubbles();
        isolatedCount = 0;
        for (Object b : all) ((Bubble) b).hasSameColorNeighbor();
        // When every remaining bubble counted as isolated, no group is left and the game ends; an
        // empty board gives 0 = 0 and ends it as well.
        if (isolatedCount == all.size()) endGame();
    }

    /**
     * Renumbers every bubble by its place and sends it there: the ones above a popped bubble fall,
     * and the columns left of an emptied one move right. Bounds move at once to where each ends.
     */
    void settle() {
        for (int c = 0; c < columns.size(); c++) {
            for (int r = 0; r < bubbles(c).size(); r++) {
                Bubble b = (Bubble) bubbles(c).get(r);
                b.column = c;
                // column and row are rewritten here because the removals shifted the list indexes.
                b.row = r;
                // Uses the current column count, so the board stays flush right as columns go.
                b.targetX = columnX(c, columns.size());
                b.targetY = rowY(r);
                b.moving = true;
                // The touch bounds jump to the target at once, so a press hits a bubble where it
                // will land, even while it is still falling.
                b.bounds.x = b.targetX;
                b.bounds.y = GameAssets.optionEnabled[1] ? 700 - b.targetY : b.targetY;
            }
        }
    }

    /**
     * Brings back the board and score from before the last pop, once.
     */
    void undo() {
        if (savedColumns != null) {
            // The saved lists replace the live ones; clearing savedColumns allows one undo per
            // pop.
            columns = savedColumns;
            score = savedScore;
            savedColumns = null;
        }
    }

    void endGame() {
        gameOver = true;
        // Only a score above the best so far is written, under saveSlotKey, and marked as a new
        // record.
        if (score > GameAssets.currentScore) {
            GameAssets.currentScore = score;
            getScoreStore().edit().putInt(GameAssets.saveSlotKey, score).apply();
            GameAssets.highScoreSound.play();
            newRecord = true;
        }
    }

    @Override
    public void tick() {
        // Moves the bubbles toward their targets and fades the score popup once per frame, before
        // paint.
        for (Object b : allBubbles()) ((Bubble) b).animate();
        popup.fade();
    }

    @Override
    public void paint(float delta) {
        Graphics graphics = game.getGraphics();
        graphics.clearScreen(Color.BLACK);
        graphics.drawImageAt(GameAssets.background, 0, 0);
        ArrayList all = allBubbles();
        // All shadows go first so that no shadow covers a neighboring bubble.
        for (Object b : all) ((Bubble) b).drawShadow(graphics);
        for (Object b : all) ((Bubble) b).draw(graphics);
        popup.draw(graphics);
        graphics.drawImage(GameAssets.scoreLabel, 10, 15);
        drawNumber(graphics, score, 80, 14);
        graphics.drawImage(GameAssets.highLabel, 180, 14);
        drawNumber(graphics, GameAssets.currentScore, 270, 14);
        restartButton.draw(graphics);
        undoButton.draw(graphics);
        // The end panel is painted last, over the board.
        if (gameOver) {
            graphics.drawImage(GameAssets.gameEndImage, 37, 220);
            drawNumber(graphics, score, 150, 275);
            if (newRecord) graphics.drawImage(GameAssets.newRecordImage, 133, 172);
            newGameButton.draw(graphics);
            menuButton.draw(graphics);
        }
    }

    void drawNumber(Graphics graphics, int value, int x, int y) {
        popup.splitDigits(value, digits);
        // If splitDigits gives no digits, a single 0 is drawn.
        if (digits.isEmpty()) digits.add(0);
        for (int a = 0; a < digits.size(); a++) {
            // Digits are spaced 14 pixels apart, and each digit's value picks its image from
            // digitImages.
            graphics.drawImage(GameAssets.digitImages[(Integer) digits.get(a)], x + a * 14, y);
        }
    }

    @Override
    public void backButton() {

    }

}
