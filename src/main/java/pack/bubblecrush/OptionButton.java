/*
 * Settings-screen button that edits GameAssets directly on touch down. Switches 1–5 flip
 * optionEnabled. Kind 6 steps countSetting from 4 to 9 and then wraps back to 4. The minus and
 * plus kinds step levelValue within 3–6 and boardWidth within 8–12. Only the back button acts on
 * release, returning to MainMenuScreen. Drawing adds an on/off sprite over switch buttons and the
 * countSetting sprite over kind 6; switch 1 uses its own pair of images.
 */
package pack.bubblecrush;

import com.game.framework.Bounds;
import com.game.framework.Graphics;
import com.game.framework.Image;
import com.game.framework.TouchEvent;

public class OptionButton {

    boolean pressed;
    int x, y;
    int kind;
    Image image;
    Image pressedImage;
    Image currentImage;
    final OptionsScreen screen;  
    Bounds bounds;

    /**
     * kind values: 99 is back, 1–5 toggle optionEnabled, 6 cycles countSetting, and -1 to -4 adjust
     * levelValue or boardWidth.
     */
    public OptionButton(OptionsScreen optionsScreen, int px, int py, Image normal, Image pressed, int k) {
        screen = optionsScreen;
        x = px;
        y = py;
        image = normal;
        pressedImage = pressed;
        currentImage = normal;
        kind = k; 
        bounds = new Bounds(x, y, normal.getWidth(), normal.getHeight());
        // enlarge the touch area of the small plus/minus buttons
        if (kind == -1 || kind == -3) {
            bounds.height += 8;
            bounds.width += 3;
            bounds.x -= 10;
            bounds.width += 10;
        } 
        else if (kind == -2 || kind == -4) {
            // The plus buttons' hit box grows 3 pixels up and 3 to the left, becomes 10 pixels
            // wider and 8 pixels taller.
            bounds.y -= 3;
            bounds.x -= 3;
            bounds.height += 8;
            bounds.width += 10;
        } 
    }

    void draw(Graphics canvas) {
        canvas.drawImage(currentImage, x, y);
        if (kind > 0 && kind < 6) {
            if (kind == 1) {
                // Switch state images are drawn 2 pixels below the button origin.
                if (GameAssets.optionEnabled[kind]) canvas.drawImage(GameAssets.option1On, x, y + 2);            		
                else canvas.drawImage(GameAssets.option1Off, x, y + 2);            		
            }
            else {
                if (GameAssets.optionEnabled[kind])  canvas.drawImage(GameAssets.optionOn, x, y + 2);            		
                else  canvas.drawImage(GameAssets.optionOff, x, y + 2);            		
            }
        }
        if (kind == 6) {
            canvas.drawImage(GameAssets.optionSprites[GameAssets.countSetting], x, y + 4); 
        }
    }

    void onTouchDown(TouchEvent touch) {
        if (screen.inBounds(touch, bounds)) {
            currentImage = pressedImage;
            pressed = true;  
            if (kind == 99) GameAssets.clickOnSound.play();
            else GameAssets.setSound.play();
            // Changes apply at once on press, so a press that is then dragged off still counts.
            // Each press moves a value by exactly one step.
            if (kind < 0) {
                if (kind == -1) {
                    if (GameAssets.levelValue > 3) GameAssets.levelValue--;                    
                }
                else if (kind == -2) {
                    if (GameAssets.levelValue < 6) GameAssets.levelValue++;
                }
                else if (kind == -3) {
                    if (GameAssets.boardWidth > 8) GameAssets.boardWidth--;                    
                }
                else if (kind == -4) {
                    if (GameAssets.boardWidth < 12) GameAssets.boardWidth++;
                }                
            }
            if (kind > 0 && kind < 6) {
                if (GameAssets.optionEnabled[kind]) GameAssets.optionEnabled[kind] = false;
                else GameAssets.optionEnabled[kind] = true;
            }
            else if (kind == 6) {
                // The cycle runs 4, 5, …, 9 and then back to 4. The value also serves as the
                // optionSprites index drawn for this button.
                if (GameAssets.countSetting < 9) GameAssets.countSetting++;
                else GameAssets.countSetting = 4;
            }
        }
    }

    void onTouchUp(TouchEvent touch) {
        if (pressed) {
            if (screen.inBounds(touch, bounds)) {
                if (kind == 99) {
                    OptionsScreen.game.setScreen(new MainMenuScreen());
                    GameAssets.clickReleaseSound.play();
                }
            }
            // The pressed state resets whether or not the release lands inside the bounds.
            pressed = false;
            currentImage = image;          
        }
    }

    void onTouchExit(TouchEvent touch) {
        if (pressed) {
            if (!screen.inBounds(touch, bounds)) {
                pressed = false;
                currentImage = image;
            }
        }
    }  


}
