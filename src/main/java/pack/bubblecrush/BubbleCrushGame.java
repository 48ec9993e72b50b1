/*
 * Supplies the first screen to Game, which builds it in onCreate and first resumes it in onResume.
 */
package pack.bubblecrush;

import com.game.framework.Game;
import com.game.framework.Screen;

/**
 * The launcher Activity. The game opens on SplashScreen.
 */
public class BubbleCrushGame extends Game {

    @Override
    public Screen getInitScreen() {
        return new SplashScreen();
    }

}
