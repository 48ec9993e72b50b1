/*
 * Represents one colored cell on the game board. It stores the cell's grid position, its pixel
 * position and a slide target, draws itself, and reports touches back to the owning GameScreen.
 * Several GameScreen fields are written from here, so touch handling and the neighbor check act on
 * shared board state: selecting, selectedColumn, selectedRow, selectedColor and isolatedCount.
 * animate moves curX and curY toward targetX and targetY a few pixels per call. copyTo transfers
 * the whole state into another instance. When optionEnabled[1] is set, drawing and touch bounds
 * are mirrored vertically around 700.
 */
package pack.bubblecrush;

import com.game.framework.Bounds;
import com.game.framework.Graphics;
import com.game.framework.Image;
import com.game.framework.TouchEvent;

public class Bubble {
    
    int key;
    int column, row;
    int curX, curY;
    int homeColumn;
    int color;    
    boolean popped;
    boolean moving;
    int targetX, targetY;       
    Bounds bounds;
    Image image; 
    final GameScreen screen;
            
    Bubble(GameScreen gameScreen, int c, int r, int x, int y, int clr) {
        screen = gameScreen;
        // key packs row and column as r * 10 + c; for example, row 3 and column 7 give 37.
        key = r * 10 + c;
        column = c;
        row = r;
        curX = x;
        homeColumn = column;
        curY = y;
        targetX = curX;
        targetY = curY;
        color = clr;  
        // option 1 flips the board vertically
        if (GameAssets.optionEnabled[1]) {
        	// When flipped, the top edge of the touch bounds is mirrored to 700 - y, the same
        	// mapping draw uses, so touches land where the image appears.
        	bounds = new Bounds(x, 700 - y, GameAssets.cellSize, GameAssets.cellHeight);
        }
        else bounds = new Bounds(x, y, GameAssets.cellSize, GameAssets.cellHeight);
        image = GameAssets.bubbleImages[clr];
    }       

    void draw(Graphics canvas) {
        if (GameAssets.optionEnabled[1]) {
            canvas.drawImage(image, curX, 700 - curY);
        }
        else canvas.drawImage(image, curX, curY);
    }
   
    void copyTo(Bubble b) {
        b.curX = curX;
        b.curY = curY;
        b.targetX = targetX;
        b.targetY = targetY;
        b.column = column;
        b.row = row;
        b.color = color;
        b.key = key;
        b.homeColumn = homeColumn; 
        // Only the position of the target's bounds is copied; its width and height keep their
        // existing values.
        b.bounds.x = bounds.x;
        b.bounds.y = bounds.y;
        b.image = image;
        b.popped = popped;
        b.moving = moving;
    }

    /**
     * A touch inside this bubble starts a selection. The bubble is marked popped and its cell and
     * color are handed to GameScreen before selectGroup runs, so selectGroup sees the new values.
     */
    void onTouchDown(TouchEvent touch) {
        if (screen.inBounds(touch, bounds)) {
            screen.selecting = true;
            popped = true;
            screen.selectedColumn = column;
            screen.selectedRow = row;
            screen.selectedColor = color;
            screen.selectGroup();
        }
    }

    /**
     * Checks the four orthogonal neighbors in the order above, below, left, right. Column bubble
     * counts keep the checks inside shorter columns: a side neighbor is considered only if that
     * column holds more than row bubbles. When nothing matches, isolatedCount is incremented as a
     * side effect, so calling this twice on the same bubble counts it twice.
     */
    boolean hasSameColorNeighbor() {
        boolean result;
        if (row > 0 && screen.colorAt(column, row - 1) == color) result = true;
        else if (row < ((BubbleColumn) screen.columns.get(column)).bubbles.size() - 1 && screen.colorAt(column, row + 1) == color) result = true;
        else if (column > 0 && ((BubbleColumn) screen.columns.get(column - 1)).bubbles.size() > row && screen.colorAt(column - 1, row) == color) result = true;
        else if (column < screen.columns.size() - 1 && ((BubbleColumn) screen.columns.get(column + 1)).bubbles.size() > row && screen.colorAt(column + 1, row) == color) result = true;
        else {
            result = false;
            screen.isolatedCount++; 
        }    
        return result;
    }     

    /**
     * Steps 2 pixels horizontally and 3 vertically per call and clamps at the target, always
     * moving toward larger x and y. For example, curY 10 with targetY 15 becomes 13, then 15. The
     * moving flag clears once curX is at or past targetX and curY equals targetY.
     */
    void animate() {
        if (moving) {
            if (curX < targetX) {
                curX += 2;
                if (curX >= targetX) curX = targetX;                
            }            
            if (curY < targetY) {
                curY += 3;
                if (curY >= targetY) curY = targetY;                
            }            
            if (curX >= targetX && curY == targetY)  moving = false;
        }
    }

    /**
     * The shadow is shifted half of shadowOffset up and left of the bounds, which centers an image
     * of size cellSize + shadowOffset behind the bubble.
     */
    void drawShadow(Graphics canvas) {
        if (popped && !moving) {
            canvas.drawImage(GameAssets.shadowWhite, bounds.x - GameAssets.shadowOffset / 2, bounds.y - GameAssets.shadowOffset / 2);
        }
    }

    void onTouchUp(TouchEvent touch) {
        if (screen.selecting) {
            if (screen.inBounds(touch, bounds)) {
                // Releasing over a bubble that was not popped clears the selection flag.
                if (!popped) screen.selecting = false;            
            }
        }
    }

}
