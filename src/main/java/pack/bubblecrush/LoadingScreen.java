/*
 * Loads startup assets spread across several frames, then hands off to the main menu. The first
 * two update calls only count frames, which leaves the white fill on screen. The third call
 * computes board geometry from boardWidth and loads bubble images, backgrounds and sounds on the
 * update thread, then starts ImageLoader for the remaining images. Every later update checks
 * loaded and threadDone, and switches to MainMenuScreen once both hold.
 */
package pack.bubblecrush;

import android.graphics.Color;

import com.game.framework.Graphics;
import com.game.framework.Image;
import com.game.framework.Screen;
import com.game.framework.Sound;

public class LoadingScreen extends Screen {

    int frames = 0;
    boolean loaded;
    volatile boolean threadDone;
    boolean loaderStarted;

    @Override
    public void update(float delta) {
        if (frames < 2) {
            frames++;
        }
        else {
            if (!loaded) {
                Graphics graphics = game.getGraphics();
                GameAssets.cellSize = 350 / GameAssets.boardWidth;
                GameAssets.cellHeight = GameAssets.cellSize;
                GameAssets.boardRows = 500 / GameAssets.cellHeight;
                GameAssets.shadowOffset = (int) (GameAssets.cellSize * .3);                                

                // sourceX holds the left and right edges of three sprite columns on the sheet:
                // (0,121), (126,248) and (253,374). Pass a uses sourceX[2a] and sourceX[2a+1]. The
                // top row fills colors 0–2 and the row starting at y 127 fills colors 3–5.
                int[] sourceX = new int[6];
                sourceX[1] = 121;
                sourceX[2] = 126;
                sourceX[3] = 248;
                sourceX[4] = 253;
                sourceX[5] = 374;
                for (int a = 0; a < 3; a++) {
                	GameAssets.bubbleImages[a] = graphics.newImageRegion("nn5.png", sourceX[a * 2], 0, sourceX[a * 2 + 1], 123, GameAssets.cellSize, GameAssets.cellHeight);
                	GameAssets.bubbleImages[a + 3] = graphics.newImageRegion("nn5.png", sourceX[a * 2], 127, sourceX[a * 2 + 1], 252, GameAssets.cellSize, GameAssets.cellHeight);
                }
                // Swapping slots 1 and 4 means color 1 gets the middle sprite of the second row
                // and color 4 the middle sprite of the first row.
                Image temp = GameAssets.bubbleImages[1];
                GameAssets.bubbleImages[1] = GameAssets.bubbleImages[4];
                GameAssets.bubbleImages[4] = temp;                 

                // backgrounds[0] and background load the same file. Slots 1–4 load bgs2 through
                // bgs5, and slot 5 stays empty.
                GameAssets.backgrounds[0] = graphics.newImage("bgm2.jpg", 360, 600);
                for (int a = 1; a < 5; a++) {
                	GameAssets.backgrounds[a] = graphics.newImage("bgs" + (a + 1) + ".jpg", 360, 600);
                }
                GameAssets.background = graphics.newImage("bgm2.jpg", 360, 600);
                GameAssets.menuBackground = graphics.newImage("menububble.png", 360, 600); 
                GameAssets.settingsBackground = graphics.newImage("settingbg2.png", 360, 600);
               
                GameAssets.pokeSound = loadSound("poke2");  
                GameAssets.clickOnSound = loadSound("clickon");  
                GameAssets.clickReleaseSound = loadSound("clickrelease");  
                GameAssets.highScoreSound = loadSound("highs");  
                GameAssets.unlockSound = loadSound("unlock");  
                GameAssets.setSound = loadSound("set");         

                loaded = true;
            }
            // Started once, after the block above has set the geometry that the shadow images use.
            // The menu opens only after both that block and the loader thread, which sets
            // threadDone, have finished.
            if (!loaderStarted) {
                ImageLoader loader = new ImageLoader(this);
                loader.start();
                loaderStarted = true;
            }
        }	
        if (loaded) {
            if (threadDone) {
                game.setScreen(new MainMenuScreen());
            }
        }
    }

    @Override
    public void backButton() {}

    @Override
    public void paint(float delta) {
        Graphics graphics = game.getGraphics();
        graphics.fillRect(0, 0, 400, 700, Color.WHITE);  
    }

    /**
     * Appends the .mp3 extension and requests the sound from the framework audio.
     */
    public Sound loadSound(String name) {
        return game.getAudio().newSound(name + ".mp3");
    }

    @Override
    public void pause() {}

    @Override
    public void resume() {}

    @Override
    public void dispose() {}
}
