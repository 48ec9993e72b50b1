/*
 * Floating "+N" score label for GameScreen. show splits value into digits and places the label at
 * the touch point, clamped to stay inside the board width. fade then moves it up one pixel per
 * call and hides it once it has risen more than 50 pixels above where it started.
 */
package pack.bubblecrush;

import com.game.framework.Bounds;
import com.game.framework.Graphics;
import com.game.framework.TouchEvent;

import java.util.ArrayList;
import java.util.Collections;

public class ScorePopup {

    int value;
    int x, y;
    int originX;
    int originY;
    boolean visible;
    ArrayList digits;
    Bounds bounds;  
    final GameScreen screen;

    public ScorePopup(GameScreen gameScreen) {
        screen = gameScreen;
        value = 0;
        x = 0;
        y = 0;
        originX = 0;
        originY = 0;
        bounds = new Bounds(0, 0, 0, 0); 
        digits = new ArrayList();
    }

    void fade() {
        if (visible) {
            y--;
            if (y < originY - 50) visible = false;
        }
    }     

    void splitDigits(int value, ArrayList target) {
        target.clear();
        // Digits come out least significant first and are then reversed; for example, 305 gives 5,
        // 0, 3 and then 3, 0, 5. A value of zero or less yields no digits, so only the plus sign
        // is drawn.
        while (value > 0) {
            target.add(value % 10);
            value /= 10;
        }   
        Collections.reverse(target); 
    }	

    void draw(Graphics canvas) {
        if (visible) {
            drawDigits(canvas, digits);
        }
    }

    void drawDigits(Graphics canvas, ArrayList digits) {
        canvas.drawImage(GameAssets.plusSign, x - 20, y - 45);
        for (int a = 0; a < digits.size(); a++) {
            canvas.drawImage(GameAssets.digitImages[(Integer) digits.get(a)], x + (a * 14), y - 50);
        }
    }

    void show(TouchEvent touch) {
        splitDigits(value, digits);              
        x = touch.x;
        originX = touch.x;
        y = touch.y;
        originY = touch.y;
        // Clamp examples: a touch at x 15 moves the label to 30, and a three-digit value at x 330
        // would reach past 350, so it moves to 308.
        if (x - 20 < 10) x = 30;
        if (x + digits.size() * 14 > 350) {
            x = 350 - digits.size() * 14;
        }            
        visible = true;               
    }
}
