/*
 * Base of screen items such as Button; a subclass's constructor fills rect.
 */
package com.jalrorel.game.montezuma2.ifree.cn;

/**
 * An item on a screen: its ID and its rect as left, top, right, bottom.
 */
public class ItemMon {
    public int ID;
    public int[] rect;
}
