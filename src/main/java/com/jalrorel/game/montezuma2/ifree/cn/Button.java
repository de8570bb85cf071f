/*
 * Turns a reference point, an offset and anchor bits into the button's box and stores it as its
 * ItemMon rect.
 */
package com.jalrorel.game.montezuma2.ifree.cn;

/**
 * A button: the w x h box anchored at (refX + x, refY + y) by the anchor bits in align, with the
 * label key textID (-1 for none) and a drawing style (negative: not drawn).
 */
public class Button extends ItemMon {
    public static final int HCENTER = 1;
    public static final int VCENTER = 2;
    public static final int RIGHT = 8;
    public static final int BOTTOM = 32;

    public int textID;
    public int style;

    public Button(BaseView view, int x, int y, int w, int h, int textID, int ID, int style,
            int refX, int refY, int align) {
        int left = refX + x;
        int top = refY + y;
        // HCENTER wins over RIGHT, and with neither the point is the left edge; e.g. refX 160, x
        // 0, w 240 and HCENTER give left 40, right 280.
        if ((align & HCENTER) != 0) {
            left -= w / 2;
        } else if ((align & RIGHT) != 0) {
            left -= w;
        }
        // The vertical works the same way: refY 240, y 0, h 64 and VCENTER give top 208, bottom
        // 272; an odd size rounds the half toward zero.
        if ((align & VCENTER) != 0) {
            top -= h / 2;
        } else if ((align & BOTTOM) != 0) {
            top -= h;
        }
        this.rect = new int[] {left, top, left + w, top + h};
        this.textID = textID;
        this.ID = ID;
        this.style = style;
    }
}
