/*
 * Runs the game loop on the main looper. Input callbacks only record events on the current screen
 * through BaseView's underscore methods. run, posted every FRAME_MS while resumed, replays at most
 * one press, drag, release, key down and key up per frame in that order, then calls process and
 * queues a repaint. onDraw points Loader's shared canvas at the frame's canvas before the screen
 * paints, so the drawing helpers work only inside onDraw.
 */
package com.jalrorel.game.montezuma2.ifree.cn;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

/**
 * The game view. Touches and keys are recorded on the current screen as they come; each frame,
 * run on the main looper while resumed, hands them to the screen, lets it process and repaints.
 */
public class Game extends View implements Runnable {
    /**
     * Frame period in ms; 50 gives 20 frames a second.
     */
    static final int FRAME_MS = 50;

    /** True on a touch screen; BaseView records touches only then. */
    public static boolean isTouch;

    BaseView screen;

    /**
     * Frames run on the UI thread, the same thread as input and drawing, so the screen's fields
     * need no locking.
     */
    private final Handler loop = new Handler(Looper.getMainLooper());
    private boolean running;

    public Game(Context context) {
        super(context);
        isTouch = context.getResources().getConfiguration().touchscreen
                != Configuration.TOUCHSCREEN_NOTOUCH;
        setBackgroundColor(Color.BLACK);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    void resume() {
        // The guard keeps a second resume from posting a second loop, which would double the frame
        // rate.
        if (!running) {
            running = true;
            loop.post(this);
        }
    }

    void pause() {
        running = false;
        // Removes the frame already posted; run reposts itself only when it runs, so nothing runs
        // again until resume.
        loop.removeCallbacks(this);
    }

    public void run() {
        // Read once, so every step of this frame goes to the same screen even if a handler
        // replaces screen.
        BaseView s = screen;
        // Each flag is cleared before its handler is called, so an event recorded while the
        // handler runs waits for the next frame.
        if (s.isPressed) {
            s.isPressed = false;
            s.pointerPressed(s.pressedPos[0], s.pressedPos[1]);
        }
        if (s.isDragged) {
            s.isDragged = false;
            s.pointerDragged(s.draggedPos[0], s.draggedPos[1]);
        }
        if (s.isReleased) {
            s.isReleased = false;
            s.pointerReleased(s.releasedPos[0], s.releasedPos[1]);
        }
        if (s.isKeyPressed) {
            s.isKeyPressed = false;
            s.keyPressed(s.keyCodePressed);
        }
        if (s.isKeyReleased) {
            s.isKeyReleased = false;
            s.keyReleased(s.keyCodeReleased);
        }
        s.process();
        // invalidate only queues onDraw, which runs later on this same thread.
        invalidate();
        // Reposting at the end keeps the loop going; pause removes the pending post.
        loop.postDelayed(this, FRAME_MS);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The helpers draw on this static canvas, which is valid only during this call.
        Loader.canvas = canvas;
        screen.onBeforePaintUI();
        screen.paintUI();
        screen.onAfterPaintUI();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Other actions, such as cancel or extra pointers going down, are ignored, and x and y are
        // the first pointer's.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                screen._pointerPressed(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                screen._pointerDragged(x, y);
                break;
            case MotionEvent.ACTION_UP:
                screen._pointerReleased(x, y);
                break;
        }
        // Consuming every event keeps the gesture's MOVE and UP coming to this view.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes every key, the back key included, so the activity's default
        // handling doesn't run.
        screen._keyPressed(BaseView.convertKey(keyCode));
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        screen._keyReleased(BaseView.convertKey(keyCode));
        return true;
    }

    /**
     * Android key codes to the game's: the d-pad as UP -1, DOWN -2, LEFT -3, RIGHT -4 and its
     * centre as FIRE -5, digit keys as '0' to '9'; other codes are unchanged.
     */
    public int convertKey(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                return -1;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return -2;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return -3;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return -4;
            case KeyEvent.KEYCODE_DPAD_CENTER:
                return -5;
        }
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // E.g. KEYCODE_5 gives '5', the int 53.
            return '0' + keyCode - KeyEvent.KEYCODE_0;
        }
        return keyCode;
    }
}
