/*
 * Loads the remaining interface images on a background thread started by LoadingScreen. These are
 * the digit and value images, the plus/minus and option sprites, and the result and menu images;
 * the thread also sets the preference key strings and the default option switches. Every result
 * goes into a static GameAssets field. When finished, the thread sets the owner's volatile
 * threadDone, which LoadingScreen polls before switching to MainMenuScreen. The shadow images are
 * sized from cellSize and shadowOffset, so the thread has to start after LoadingScreen has
 * computed them.
 */
package pack.bubblecrush;

import com.game.framework.Graphics;

public class ImageLoader extends Thread {

    final LoadingScreen owner;

    public ImageLoader(LoadingScreen loadingScreen) {
        owner = loadingScreen;
    }

    @Override
    public void run() {
        // If the owner already reports completion, all of the work is skipped.
        if (!owner.threadDone) {
            Graphics graphics = LoadingScreen.game.getGraphics();
            // Each pass fills one digit image and one value image. Value x is cut from a
            // 25-pixel-wide column of the strip; for example, x = 3 covers source x 75 to 100 and
            // is scaled to 16 by 20.
            for (int x = 0; x < 10; x++) {
                GameAssets.digitImages[x] = graphics.newImage("n" + x + ".png", 14, 22);
                GameAssets.valueImages[x] = graphics.newImageRegion("wnums.png", x * 25, 0, (x + 1) * 25, 36, 16, 20);            	
            }
            // Slots 10–12 are separate, wider images that fill the slots after the ten strip
            // digits.
            GameAssets.valueImages[10] = graphics.newImage("w10.png", 29, 20);   
            GameAssets.valueImages[11] = graphics.newImage("w11.png", 29, 20);   
            GameAssets.valueImages[12] = graphics.newImage("w12.png", 29, 20);
            GameAssets.plusSign = graphics.newImage("plus.png", 16, 16);
            GameAssets.plusNormal = graphics.newImageRegion("wplusmin.png", 0, 0, 39, 36, 24, 24);
            GameAssets.plusPressed = graphics.newImageRegion("wplusmin.png", 39, 0, 78, 36, 24, 24);
            GameAssets.minusNormal = graphics.newImageRegion("wplusmin.png", 78, 0, 111, 36, 24, 24);
            GameAssets.minusPressed = graphics.newImageRegion("wplusmin.png", 111, 0, 144, 36, 24, 24);
            // The option sheet is cut into ten rows, each 50 pixels high; row 4, for example,
            // spans source y 200 to 250. Rows 4–9 are the countSetting sprites that OptionButton
            // draws, and rows 0–3 are aliased below as the switch on/off images.
            for (int b = 0; b < 10; b++) {
            	GameAssets.optionSprites[b] = graphics.newImageRegion("woptions2.png", 0, b * 50, 195, (b + 1) * 50, 100, 38);	
            }
            GameAssets.option1On = GameAssets.optionSprites[0];  
            GameAssets.option1Off = GameAssets.optionSprites[1]; 
            GameAssets.optionOn = GameAssets.optionSprites[2]; 
            GameAssets.optionOff = GameAssets.optionSprites[3];  
            GameAssets.blackButton = graphics.newImage("btblack.png", 100, 48); 
            GameAssets.blueButton = graphics.newImage("btblue.png", 100, 48);           

            GameAssets.saveSlotKey = "savedata1";  
            GameAssets.resundoTopLeft = graphics.newImageRegion("resundo.png", 0, 0, 372, 104, 130, 40);
            GameAssets.resundoTopRight = graphics.newImageRegion("resundo.png", 372, 0, 744, 104, 130, 40);
            GameAssets.resundoBottomLeft = graphics.newImageRegion("resundo.png", 0, 104, 372, 208, 130, 40);
            GameAssets.resundoBottomRight = graphics.newImageRegion("resundo.png", 372, 104, 744, 208, 130, 40);
            GameAssets.highLabel = graphics.newImage("high.png", 85, 23);
            GameAssets.scoreLabel = graphics.newImage("score.png", 65, 20);
            GameAssets.gameEndImage = graphics.newImage("gameend.png", 285, 155);
            GameAssets.newGameButton = graphics.newImage("newgame.png", 120, 40);  
            GameAssets.endMenuButton = graphics.newImage("endmenu.png", 120, 40);
            GameAssets.newRecordImage = graphics.newImage("newrecord.png", 93, 45); 
            GameAssets.savePerfectKey = "saveperfect";
            GameAssets.saveMassiveKey = "savemassive";
            GameAssets.saveBreakthruKey = "savebreakthru";
            // Every switch starts on except index 1, which Bubble reads as the vertical flip switch.
            for (int a = 0; a < 6; a++) GameAssets.optionEnabled[a] = true;
            GameAssets.optionEnabled[1] = false;
            GameAssets.menuNewGame = graphics.newImageRegion("squarenu3.png", 0, 0, 378, 108, 200, 60);
            GameAssets.menuOptions = graphics.newImageRegion("squarenu3.png", 0, 108, 378, 216, 200, 60);
            GameAssets.menuExit = graphics.newImageRegion("squarenu3.png", 0, 216, 378, 324, 200, 60);
            GameAssets.menuBack = graphics.newImageRegion("squarenu3.png", 0, 324, 378, 432, 180, 50);
            GameAssets.menuNewGamePressed = graphics.newImageRegion("squarenu3.png", 378, 0, 757, 108, 200, 60);
            GameAssets.menuOptionsPressed = graphics.newImageRegion("squarenu3.png", 378, 108, 757, 216, 200, 60);
            GameAssets.menuExitPressed = graphics.newImageRegion("squarenu3.png", 378, 216, 757, 324, 200, 60);
            GameAssets.menuBackPressed = graphics.newImageRegion("squarenu3.png", 378, 324, 757, 432, 180, 50);
            
            // These are sized cellSize + shadowOffset, so they can only be built once the geometry
            // is known. MainMenuScreen rebuilds shadowWhite from the current geometry each time it
            // is created.
            GameAssets.shadowWhite = graphics.newImage("shadowwht.png", GameAssets.cellSize + GameAssets.shadowOffset, GameAssets.cellSize + GameAssets.shadowOffset);
            GameAssets.shadowYellow = graphics.newImage("shadowyl.png", GameAssets.cellSize + GameAssets.shadowOffset, GameAssets.cellSize + GameAssets.shadowOffset);            


            // Set last, so that when the polling screen sees the flag, every assignment above has
            // already been made; the field is volatile.
            owner.threadDone = true;
        }
    }

}
