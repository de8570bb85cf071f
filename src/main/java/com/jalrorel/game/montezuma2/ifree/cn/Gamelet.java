/*
 * Static slot for the game view, set in AppCtrl.onCreate and read by the lifecycle calls and the
 * tests.
 */
package com.jalrorel.game.montezuma2.ifree.cn;

/**
 * Holds the running game's view, which BaseView asks to convert key codes.
 */
public class Gamelet {
    public static Game gameView;
}
