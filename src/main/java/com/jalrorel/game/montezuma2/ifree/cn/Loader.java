/*
 * Static helpers for hit-testing touches against item rects and for drawing buttons. Drawing uses
 * the canvas Game.onDraw sets, so drawButton works only during a draw.
 */
package com.jalrorel.game.montezuma2.ifree.cn;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Rect helpers for touch handling and the drawing of buttons on the frame's canvas. Rects are
 * int[4] of left, top, right, bottom.
 */
public class Loader {
    /** Half the side of a finger-sized touch box. */
    static final int TOUCH_HALF = 12;
    static final int COLOR_NORMAL = Color.rgb(40, 80, 160);
    static final int COLOR_SELECTED = Color.rgb(220, 140, 20);

    static Canvas canvas;
    /**
     * One Paint is reused by every draw, so drawing must stay on the UI thread.
     */
    private static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** A finger-sized box around (x, y), widened by n on each side. */
    public static int[] getTouchRect(int x, int y, int n) {
        // E.g. (100, 10) with n 0 gives the 24-pixel box 88, -2, 112, 22.
        int half = TOUCH_HALF + n;
        return new int[] {x - half, y - half, x + half, y + half};
    }

    /** The overlap of a and b, or null when they don't overlap. */
    public static int[] intersect(int[] a, int[] b) {
        int left = Math.max(a[0], b[0]);
        int top = Math.max(a[1], b[1]);
        int right = Math.min(a[2], b[2]);
        int bottom = Math.min(a[3], b[3]);
        // The tests are strict, so rects that only share an edge don't overlap.
        return left < right && top < bottom ? new int[] {left, top, right, bottom} : null;
    }

    /**
     * Area of r, e.g. 12 wide by 22 high gives 264; with intersect it measures how much of a touch
     * box covers an item.
     */
    public static int getS(int[] r) {
        return (r[2] - r[0]) * (r[3] - r[1]);
    }

    /** A solid rect in the colour of its state (1 = selected) with the label s, if any, centred. */
    public static void drawButton(int x, int y, int w, int h, String s, int style, int state) {
        paint.setColor(state == 1 ? COLOR_SELECTED : COLOR_NORMAL);
        canvas.drawRect(x, y, x + w, y + h, paint);
        if (s != null) {
            paint.setColor(Color.WHITE);
            // The text is half the button's height.
            paint.setTextSize(h / 2f);
            paint.setTextAlign(Paint.Align.CENTER);
            // ascent is negative, so (h - ascent - descent) / 2 puts the baseline where the text's
            // body sits centred in the box.
            canvas.drawText(s, x + w / 2f, y + (h - paint.ascent() - paint.descent()) / 2f, paint);
        }
    }
}
