/*
 * Shows the main menu: three MenuButton entries for new game, options and exit, drawn over two
 * stacked background images. Construction recomputes board geometry from the current boardWidth,
 * which OptionsScreen can change, and loads the saved best score into currentScore. A few ticks
 * later it rebuilds the bubble images and the white shadow at the new cell size, so a game started
 * afterward uses matching sprites. Touch events go to all three buttons, and drags let a pressed
 * button drop its state.
 */
package pack.bubblecrush;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;

import com.game.framework.Graphics;
import com.game.framework.Image;
import com.game.framework.Screen;
import com.game.framework.TouchEvent;

public class MainMenuScreen extends Screen {

    MenuButton[] buttons = new MenuButton[3];
    String title;    
    Paint labelPaint;
    Paint versionPaint;   
    boolean imagesReady;
    int frames = 0;

    public MainMenuScreen() {
        initLayout();     
        Graphics graphics = game.getGraphics();
        graphics.clearScreen(Color.BLACK);
    }

    @Override
    public void onTouchDown(TouchEvent touch) {
        for (int a = 0; a < 3; a++) buttons[a].onTouchDown(touch);
    }

    @Override
    public void tick() {
    	// Waits until the third tick before rebuilding, then resets frames. imagesReady limits the
    	// rebuild to once per menu instance.
    	if (!imagesReady) {
    		frames++;
    		if (frames > 2) {
    		    Graphics graphics = game.getGraphics();

                // This repeats the sprite cut from LoadingScreen because cellSize may have changed
                // since startup.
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
                Image temp = GameAssets.bubbleImages[1];
                GameAssets.bubbleImages[1] = GameAssets.bubbleImages[4];
                GameAssets.bubbleImages[4] = temp;         
    	  		// Only the white shadow is rebuilt here; shadowYellow keeps the size it was given
    	  		// during loading.
    	  		GameAssets.shadowWhite = graphics.newImage("shadowwht.png", GameAssets.cellSize + GameAssets.shadowOffset, GameAssets.cellSize + GameAssets.shadowOffset);
    	  		frames = 0;
    	  		imagesReady = true;  
    		}
    	}
    }   
    
    @Override
    public void backButton() {

	}

    @Override
    public void paint(float delta) {        
        Graphics graphics = game.getGraphics();        
        graphics.fillRect(0, 0, 400, 600, Color.WHITE);   
        graphics.drawImageAt(GameAssets.background, 0, 0);	
        graphics.drawImageAt(GameAssets.menuBackground, 0, 0); 
        int a = 0;
        while (a < 3) {
            buttons[a].draw(graphics);
            a++;
        }
        graphics.drawString("ver 1.0", 20, 585, versionPaint);
    }

    @Override
    public void onTouchUp(TouchEvent touch) {
        for (int a = 0; a < 3; a++) buttons[a].onTouchUp(touch);
    }

    @Override
    public void onTouchDragged(TouchEvent touch) {
        // A drag that leaves a pressed button releases it without firing the button's action.
        for (int a = 0; a < 3; a++) buttons[a].onTouchExit(touch);
    }

    public void initLayout() {        
        // For example, boardWidth 12 gives cellSize 29, boardRows 17 and shadowOffset 8.
        GameAssets.cellSize = 350 / GameAssets.boardWidth;
        GameAssets.cellHeight = GameAssets.cellSize;
        GameAssets.boardRows = 500 / GameAssets.cellSize;
        GameAssets.shadowOffset = (int) (GameAssets.cellSize * .3);        
        Graphics graphics = game.getGraphics();
        graphics.clearScreen(Color.BLACK);
        GameAssets.currentScore = loadScore(getScoreStore());

        title = "";

        // Action numbers 1–3 choose what MenuButton does on release. The buttons are placed 65
        // pixels apart vertically.
        buttons[0] = new MenuButton(this, 1, GameAssets.menuNewGame, GameAssets.menuNewGamePressed);
        buttons[0].setPosition(75, 370);

        buttons[1] = new MenuButton(this, 2, GameAssets.menuOptions, GameAssets.menuOptionsPressed);
        buttons[1].setPosition(75, 435);

        buttons[2] = new MenuButton(this, 3, GameAssets.menuExit, GameAssets.menuExitPressed);
        buttons[2].setPosition(75, 500);
        
        labelPaint = graphics.createPaint(14, Color.YELLOW);
        versionPaint = graphics.createPaint(16, Color.BLACK);
    }

    /**
     * The best score, which GameScreen stores under saveSlotKey, or 0 when none is stored.
     */
    int loadScore(SharedPreferences store) {
        return store.getInt(GameAssets.saveSlotKey, 0);
    }

}
