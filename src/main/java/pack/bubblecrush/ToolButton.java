/*
 * The pressed state belongs to each button and is set only by a touch down inside its bounds, so a
 * release acts only after a matching press. Undo calls into the owning GameScreen, while the other
 * actions replace the current screen through the framework game. setPosition must run before draw
 * or any touch handling, since bounds is created there from the normal image size.
 */
package pack.bubblecrush;

import com.game.framework.Bounds;
import com.game.framework.Graphics;
import com.game.framework.Image;
import com.game.framework.TouchEvent;

/**
 * Touchable image button for the game screen. It shows the pressed image while held. Released
 * inside its bounds, kind 1 starts a new GameScreen, kind 2 undoes the last pop and kind 3 opens
 * the main menu.
 */
public class ToolButton {

    int kind;
    boolean pressed;
    Image image;
    Image pressedImage;
    Image normalImage;
    
    Bounds bounds;  
    final GameScreen screen;    
    
    boolean enabled;
    
    public ToolButton(GameScreen gameScreen, int k, Image normal, Image pressed) {
        screen = gameScreen;
        enabled = true;
        kind = k; 
        image = normal;              
        normalImage = normal;       
        pressedImage = pressed;  
    }
    
    void setPosition(int x, int y) {       
        bounds = new Bounds(x, y, image.getWidth(), image.getHeight());
    }

    void draw(Graphics canvas) {
        canvas.drawImage(image, bounds.x, bounds.y);
    }

    void onTouchDown(TouchEvent touch) {
        if (screen.inBounds(touch, bounds)) {
            image = pressedImage;
            pressed = true;
        }
    }

    void onTouchUp(TouchEvent touch) {
        if (pressed) {
            if (screen.inBounds(touch, bounds)) {
                if (kind == 1) {
                    GameScreen.game.setScreen(new GameScreen());
                }                
                else if (kind == 2) {
                    screen.undo();
                }
                else if (kind == 3) {
                    GameScreen.game.setScreen(new MainMenuScreen());
                }
            }
            // The image and pressed flag reset after every release, whether or not an action ran.
            image = normalImage;
            pressed = false;          
        }
    }

    void onTouchExit(TouchEvent touch) {
        if (pressed) {
            // Dragging off a held button cancels it, so the next release does nothing.
            if (!screen.inBounds(touch, bounds)) {
                image = normalImage;
                pressed = false;
            }
        }
    }  
}
