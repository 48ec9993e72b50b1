/*
 * Image button on the main menu that shows its pressed image while held and performs its action on
 * release. A press inside the bounds plays a click. A release inside the bounds plays a release
 * sound and, depending on action, opens GameScreen (1), opens OptionsScreen (2) or kills the app
 * process (3). setPosition must be called before draw or any touch handling, since it creates
 * bounds from the normal image's size.
 */
package pack.bubblecrush;

import android.os.Process;

import com.game.framework.Bounds;
import com.game.framework.Graphics;
import com.game.framework.Image;
import com.game.framework.TouchEvent;

public class MenuButton {

    int action;
    boolean pressed;
    final MainMenuScreen menu;
    Bounds bounds;
    Image image;
    Image pressedImage;
    Image normalImage;     

    public MenuButton(MainMenuScreen mainMenuScreen, int act, Image normal, Image pressed) {
        menu = mainMenuScreen;
        action = act;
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
        if (menu.inBounds(touch, bounds)) {
        	GameAssets.clickOnSound.play();
            pressed = true;
            image = pressedImage;            
        }
    }

    void onTouchUp(TouchEvent touch) {
        if (pressed) {
            if (menu.inBounds(touch, bounds)) {
            	GameAssets.clickReleaseSound.play();
                if (action == 1) {
                    MainMenuScreen.game.setScreen(new GameScreen());
                }
                else if (action == 2) {
                    MainMenuScreen.game.setScreen(new OptionsScreen());
                }
                else if (action == 3) {
                    Process.killProcess(Process.myPid());
                }
            }
            // The pressed state and image reset on every release, whether it lands inside or
            // outside the bounds.
            pressed = false;
            image = normalImage;          
        }
    }

    void onTouchExit(TouchEvent touch) {
        if (pressed) {
            if (!menu.inBounds(touch, bounds)) {
                pressed = false;
                image = normalImage;
            }
        }
    }

}
