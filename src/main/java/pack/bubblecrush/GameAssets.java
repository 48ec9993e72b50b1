/*
 * Holds shared static game state for every screen: images, sounds, preference key strings, board
 * geometry and the current settings. Nothing here is initialized beyond defaults and fixed-size
 * arrays. LoadingScreen, ImageLoader and MainMenuScreen fill the fields, and OptionButton changes
 * the settings. Any image read before loading finishes is therefore null.
 */
package pack.bubblecrush;

import com.game.framework.Image;
import com.game.framework.Sound;

public class GameAssets {

    public static Image settingsBackground;
    public static Image resundoBottomLeft;
    public static Image resundoTopLeft;
    public static Image resundoBottomRight;
    public static Image resundoTopRight;
    public static Image scoreLabel;
    public static Image highLabel;
    public static Image gameEndImage;
    public static Image newGameButton;
    public static Image endMenuButton;
    public static Image newRecordImage;
    public static Image menuNewGame;
    public static Image menuOptions;
    public static Image menuExit;
    public static Image menuBack;
    public static Image menuNewGamePressed;
    public static Image menuOptionsPressed;
    public static Image menuExitPressed;
    public static Image menuBackPressed;
    public static Image shadowYellow;
    public static Image shadowWhite;
    public static String saveSlotKey;
    public static String savePerfectKey;
    public static String saveMassiveKey;
    public static String saveBreakthruKey; 
    public static int currentScore;
    /**
     * shadowOffset, cellSize, cellHeight and boardRows are derived from boardWidth: cellSize = 350
     * / boardWidth, boardRows = 500 / cellHeight, and shadowOffset is 30% of cellSize, truncated.
     * For example, width 10 gives 35-pixel cells, 14 rows and an offset of 10.
     */
    public static int shadowOffset;
    public static int cellSize;
    public static int cellHeight;
    public static int boardRows;
    public static Sound pokeSound;
    public static Sound unlockSound;
    public static Sound highScoreSound;    
    public static Sound clickOnSound;
    public static Sound clickReleaseSound;
    public static Sound setSound;
    public static Image plusSign;
    public static Image option1On;
    public static Image option1Off;
    public static Image optionOn;
    public static Image optionOff;
    public static Image blackButton;
    public static Image blueButton;   
    public static Image plusNormal;
    public static Image plusPressed;
    public static Image minusNormal;
    public static Image minusPressed;	
    public static Image[] optionSprites = new Image[10];
    public static Image background;
    public static Image menuBackground;
    
    public static int gameMode = 1;
    public static Image[] bubbleImages = new Image[6];
    public static String[] bubbleImageNames = {"sred2", "sblue2", "sorange2", "sgreen2", "spurple2", "syellow2"};
    public static Image[] digitImages = new Image[10];
    /**
     * Slots 0–9 come from a digit strip and slots 10–12 from separate images, so OptionsScreen can
     * draw any value from 0 to 12 as a single image.
     */
    public static Image[] valueImages = new Image[13];
    public static Image[] backgrounds = new Image[6];
    public static String[] saveOnNames = {"savedataon3", "savedataon4", "savedataon5", "savedataon6"};
    public static String[] saveOffNames = {"savedataoff3", "savedataoff4", "savedataoff5", "savedataoff6"};
    public static int[] slotOn = new int[4];
    public static int[] slotOff = new int[4];
    /**
     * OptionButton keeps levelValue in 3–6, boardWidth in 8–12 and countSetting in 4–9.
     * countSetting also indexes optionSprites, which has 10 slots.
     */
    public static int levelValue = 4;
    public static int countSetting = 4;
    public static int boardWidth = 10;
    
    /**
     * Index 1 is the vertical flip switch read by Bubble.
     */
    public static boolean[] optionEnabled = new boolean[6];

}
