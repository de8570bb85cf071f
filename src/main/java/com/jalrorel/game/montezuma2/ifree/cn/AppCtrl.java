/*
 * Keeps the game's shared state in statics. onCreate stores the activity as context, builds a Game
 * whose first screen is a MenuView sized to the display, and publishes the view in
 * Gamelet.gameView. onResume and onPause start and stop that view's frame loop, and the other
 * lifecycle callbacks do nothing.
 */
package com.jalrorel.game.montezuma2.ifree.cn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;

/**
 * Starts the game for the launcher activity and follows its lifecycle: the game view runs its
 * frame loop only while the activity is resumed.
 */
public class AppCtrl {
    /** The activity's context, read by RecordStore and the payment toast. */
    public static Context context;

    private final Activity activity;

    public AppCtrl(Activity activity) {
        this.activity = activity;
    }

    public void onCreate() {
        context = activity;
        Game game = new Game(activity);
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // The screen must be set before the view is shown, because onDraw and every frame use it
        // without a null check.
        game.screen = new MenuView(dm.widthPixels, dm.heightPixels);
        Gamelet.gameView = game;
        activity.setContentView(game);
        // Focus is needed for the view's onKeyDown and onKeyUp to receive key events.
        game.requestFocus();
    }

    public void onStart() {
    }

    public void onResume() {
        // gameView is set in onCreate, which Android always calls before onResume.
        Gamelet.gameView.resume();
    }

    public void onPause() {
        Gamelet.gameView.pause();
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
