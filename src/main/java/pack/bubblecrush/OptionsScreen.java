/*
 * Settings screen with eleven OptionButtons laid out by initButtons. Index 0 is back, indexes 1–6
 * are the switch and cycle buttons, and indexes 7–10 are the minus/plus pairs for levelValue and
 * boardWidth. Every touch event is forwarded to all buttons. Painting draws the backgrounds, then
 * the buttons, then the two current values as images from valueImages. The settings live in static
 * GameAssets fields, so they persist after this screen is left.
 */
package pack.bubblecrush;

import android.graphics.Color;
import android.graphics.Paint;

import com.game.framework.Graphics;
import com.game.framework.Screen;
import com.game.framework.TouchEvent;

public class OptionsScreen extends Screen {

    OptionButton[] buttons = new OptionButton[11];
    Paint labelPaint;
    Paint valuePaint;

    public OptionsScreen() {
        initButtons();        
        Graphics graphics = game.getGraphics();
        graphics.clearScreen(Color.BLACK);
        labelPaint = graphics.createPaint(14, Color.YELLOW);
        valuePaint = graphics.createPaint(20, Color.BLACK);	
    }

    @Override
    public void backButton() {

	}

    @Override
    public void onTouchDown(TouchEvent touch) {
        int a = 0;
        while (a < 11) {
            buttons[a].onTouchDown(touch);
            a++;
        }
    }

    @Override
    public void tick() {

    }

    @Override
    public void paint(float delta) {
        Graphics graphics = game.getGraphics();

        graphics.fillRect(0, 0, 400, 600, Color.BLACK);   
        graphics.drawImageAt(GameAssets.backgrounds[1], 0, 0);
        graphics.drawImageAt(GameAssets.settingsBackground, 0, 0);
        // These black panels at y 111 and 159 sit behind the level and width values, which are
        // drawn at y 124 and 172.
        graphics.drawImageAt(GameAssets.blackButton, 222, 111);
        graphics.drawImageAt(GameAssets.blackButton, 222, 159);
        int a = 0;
        while (a < 11) {
            buttons[a].draw(graphics);
            a++;
        }	
        // valueImages has 13 slots. levelValue (3–6) and boardWidth (8–12) stay in range because
        // OptionButton clamps them.
        graphics.drawImageAt(GameAssets.valueImages[GameAssets.levelValue], 260, 124);
        graphics.drawImageAt(GameAssets.valueImages[GameAssets.boardWidth], 260, 172);	
    }

    @Override
    public void onTouchUp(TouchEvent touch) {
        int a = 0;
        while (a < 11) {
            buttons[a].onTouchUp(touch);
            a++;
        }
    }

    @Override
    public void onTouchDragged(TouchEvent touch) {
        int a = 0;
        while (a < 11) {
            buttons[a].onTouchExit(touch);
            a++;
        }
    }	

    public void initButtons() {
        buttons[0] = new OptionButton(this, 85, 520, GameAssets.menuBack, GameAssets.menuBackPressed, 99);	
        for (int a = 1; a < 7; a++) {

            // Rows are spaced 48.5 pixels apart, truncated to int: a = 1 gives y 208 and a = 6
            // gives y 451.
            buttons[a] = new OptionButton(this, 222, (int) (160 + (a * 48.5)), GameAssets.blackButton, GameAssets.blueButton, a);

        }	
        // Minus buttons sit to the left of the values drawn at x 260 and plus buttons to the
        // right. Buttons 7–8 edit levelValue and buttons 9–10 edit boardWidth.
        buttons[7] = new OptionButton(this, 231, 118, GameAssets.minusNormal, GameAssets.minusPressed, -1);
        buttons[8] = new OptionButton(this, 290, 122, GameAssets.plusNormal, GameAssets.plusPressed, -2);
        buttons[9] = new OptionButton(this, 231, 166, GameAssets.minusNormal, GameAssets.minusPressed, -3);
        buttons[10] = new OptionButton(this, 290, 170, GameAssets.plusNormal, GameAssets.plusPressed, -4);	
    }
}
