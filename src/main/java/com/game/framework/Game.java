/*
 * Hosts the game as an Activity. onCreate builds a 360 × 640 bitmap, the Graphics and Audio over
 * it, and an ImageView that stretches it, then asks the subclass for the first screen. While the
 * Activity is resumed, a Choreographer callback calls update and then paint on the current screen
 * each vsync, invalidates the view and reposts itself. Touches on the view are scaled to
 * frame-buffer pixels before they reach the screen, and setScreen swaps screens with pause,
 * dispose and resume.
 */
package com.game.framework;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Choreographer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * The Activity that runs the screens: a 360 × 640 frame buffer shown scaled to the view, a frame
 * every vsync, and the view's touches handed to the current screen in frame-buffer pixels.
 */
public abstract class Game extends Activity implements Choreographer.FrameCallback, View.OnTouchListener {

    Bitmap frameBuffer;
    Graphics graphics;
    Audio audio;
    Screen screen;
    ImageView view;
    long lastFrame;

    public abstract Screen getInitScreen();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before getInitScreen so the first screen's constructor can already reach the game
        // through Screen.game.
        Screen.game = this;
        frameBuffer = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
        graphics = new Graphics(getAssets(), frameBuffer);
        audio = new Audio(getAssets());
        view = new ImageView(this);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setImageBitmap(frameBuffer);
        view.setOnTouchListener(this);
        setContentView(view);
        screen = getInitScreen();
    }

    @Override
    protected void onResume() {
        super.onResume();
        screen.resume();
        // Zero marks the first frame after a resume, so doFrame hands it a delta of 0 rather than
        // the whole time spent paused.
        lastFrame = 0;
        Choreographer.getInstance().postFrameCallback(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the frame loop, which would otherwise keep reposting itself while the Activity is
        // paused.
        Choreographer.getInstance().removeFrameCallback(this);
        screen.pause();
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        // Nanoseconds to seconds: frames 16,666,667 ns apart give a delta of about 0.0167.
        float delta = lastFrame == 0 ? 0 : (frameTimeNanos - lastFrame) / 1e9f;
        lastFrame = frameTimeNanos;
        screen.update(delta);
        screen.paint(delta);
        view.invalidate();
        // A frame callback fires only once, so reposting here keeps the loop going.
        Choreographer.getInstance().postFrameCallback(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // View pixels scale to frame-buffer pixels: on a view 1080 wide, x 540 becomes 540 × 360 /
        // 1080 = 180.
        TouchEvent touch = new TouchEvent((int) (event.getX() * frameBuffer.getWidth() / v.getWidth()),
                (int) (event.getY() * frameBuffer.getHeight() / v.getHeight()));
        // Other actions, such as cancel or a second pointer, reach no screen.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: screen.onTouchDown(touch); break;
            case MotionEvent.ACTION_MOVE: screen.onTouchDragged(touch); break;
            case MotionEvent.ACTION_UP: screen.onTouchUp(touch); break;
        }
        // Returning true keeps the rest of the gesture coming to this listener.
        return true;
    }

    @Override
    public void onBackPressed() {
        screen.backButton();
    }

    public Graphics getGraphics() {
        return graphics;
    }

    public Audio getAudio() {
        return audio;
    }

    public Screen getCurrentScreen() {
        return screen;
    }

    public void setScreen(Screen screen) {
        // The old screen is paused and disposed and the new one resumed before the switch, so the
        // next frame already runs the new screen.
        this.screen.pause();
        this.screen.dispose();
        screen.resume();
        this.screen = screen;
    }

}
