/*
 * Draws nothing and switches to LoadingScreen on its first update; the back button does nothing.
 */
package pack.bubblecrush;

import com.game.framework.Screen;

public class SplashScreen extends Screen {

    @Override
    public void update(float delta) {
        game.setScreen(new LoadingScreen());
    }

    @Override
    public void backButton() {

	}    
   
    @Override
    public void paint(float delta) {

    }

}
