/*
 * Provides a base for screens that holds a size, key and pointer input state, and a growable array
 * of ItemMon items such as buttons. The final underscore methods only latch flags, codes and
 * positions; the pointer ones do this only when Game.isTouch is set. The overridable
 * pointerPressed and pointerReleased hit-test items through downTouch. An item fires onItemPressed
 * only when the press and the release pick the same item. Every addButton overload ends in
 * addItem. drawItems draws each item in state 1 if it is the selected one, else state 0, and draws
 * only Button items.
 */
package com.jalrorel.game.montezuma2.ifree.cn;

public class BaseView {

    /**
     * Only returned by getHeight and getWidth; nothing here assigns them.
     */
    protected int Height;
    protected int Width;

    protected boolean isKeyPressed;
    protected boolean isKeyReleased;
    protected boolean isPressed;
    protected boolean isDragged;
    protected boolean isReleased;

    protected int keyCodePressed;
    protected int keyCodeReleased;
    protected int keyCode;
    /**
     * View offset subtracted from pointer coordinates before hit-testing, so item rects are
     * relative to the view.
     */
    protected int x;
    protected int y;
    /**
     * Last raw pointer position from any of the underscore pointer methods.
     */
    protected int pX;
    protected int pY;
    /**
     * Index into items of the highlighted item, or -1 for none.
     */
    protected int selected = -1;

    public void onBeforePaintUI() {
    }

    public void paintUI() {
    }

    public void onAfterPaintUI() {
    }

    public void process() {
    }

    public int getHeight() {
        return Height;
    }

    public int getWidth() {
        return Width;
    }

    /**
     * The array is read as x, y, w, h in that order.
     */
    public void addButton(int[] rect, int textID) {
        addButton(rect[0], rect[1], rect[2], rect[3], textID, 0, 0, 0);
    }

    public void addButton(int[] rect, int textID, int align) {
        addButton(rect[0], rect[1], rect[2], rect[3], textID, 0, 0, align);
    }

    public void addButton(int[] rect, int textID, int refX, int refY, int align) {
        addButton(rect[0], rect[1], rect[2], rect[3], textID, refX, refY, align);
    }

    /**
     * An ID of -1 makes addItem use the item's position as its ID.
     */
    public void addButton(int x, int y, int w, int h, int textID) {
        addButton(x, y, w, h, textID, -1, 0, 0, 0);
    }

    public void addButton(int x, int y, int w, int h, int textID, int refX, int refY, int align) {
        addButton(x, y, w, h, textID, -1, refX, refY, align);
    }

    public void addButton(int x, int y, int w, int h, int textID, int ID, int refX, int refY, int align) {
        // Uses style 0; only a negative style stops drawButton from drawing it.
        Button b = new Button(this, x, y, w, h, textID, ID, 0, refX, refY, align);
        addItem(b, ID);
    }

    public void addButton(int x, int y, int w, int h, int textID, int ID, int style, int refX, int refY, int align) {
        Button b = new Button(this, x, y, w, h, textID, ID, style, refX, refY, align);
        addItem(b, ID);
    }

    public void addItem(ItemMon item) {
        // A negative ID means the position is assigned automatically.
        addItem(item, item.ID >= 0 ? item.ID : -1);
    }

    public void addItem(ItemMon item, int ID) {
        // Every addition resets the selection: none in touch mode, the first item otherwise.
        if (Game.isTouch) {
            selected = -1;
        } else {
            selected = 0;
        }
        if (items == null) {
            items = new ItemMon[itemCapacity];
        } else if (itemsCount >= itemCapacity) {
            ItemMon[] tmp = new ItemMon[itemCapacity + ITEMS_CAPACITY_STEP];
            for (int i = 0; i < itemCapacity; i++) {
                tmp[i] = items[i];
            }
            items = tmp;
            itemCapacity += ITEMS_CAPACITY_STEP;
        }
        // Explicit IDs are stored as given and not checked for duplicates.
        item.ID = ID < 0 ? itemsCount : ID;
        items[itemsCount] = item;
        itemsCount++;
    }

    protected void drawButton(Button b, int state) {
        if (b.style >= 0) {
            // Button.rect holds edges here, so width and height come from right minus left and
            // bottom minus top.
            int w = b.rect[2] - b.rect[0];
            int h = b.rect[3] - b.rect[1];
            // A textID of -1 draws the button without a label.
            String s = b.textID == -1 ? null : StringManager.getProperty("T" + b.textID);
            Loader.drawButton(b.rect[0], b.rect[1], w, h, s, b.style, state);
        }
    }

    protected void drawItem(ItemMon item, int state) {
        if (item instanceof Button) {
            drawButton((Button) item, state);
        }
    }

    /**
     * Declared before itemCapacity, whose initialiser reads it.
     */
    protected int ITEMS_CAPACITY_STEP = 10;
    protected int itemCapacity = ITEMS_CAPACITY_STEP;
    protected int itemsCount;
    protected ItemMon items[];
    /**
     * Index of the item picked at release, or -1 if none or if it differs from selected.
     */
    protected int released = -1;
    protected int[] pressedPos = new int[2];
    protected int[] draggedPos = new int[2];
    protected int[] releasedPos = new int[2];

    protected void drawItems() {
        if (items != null) {
            for (int i = 0; i < itemsCount; i++) {
                drawItem(items[i], selected == i ? 1 : 0);
            }
        }
    }

    /**
     * Scores each of the first itemsCount items by how much of its area the touch box covers and
     * returns the highest-scoring index, or -1. On a tie the earlier item wins.
     */
    public int downTouch(ItemMon[] items, int xx, int yy) {
        int downBox[] = Loader.getTouchRect(xx, yy, 0);
        int r[] = new int[4];

        int maxS = 0;
        int id = -1;
        for (int i = 0; i < itemsCount; i++) {

            r[0] = items[i].rect[0];
            r[1] = items[i].rect[1];
            r[2] = items[i].rect[2];
            r[3] = items[i].rect[3];

            int inter[] = Loader.intersect(r, downBox);
            if (inter != null) {
                int rS = Loader.getS(r);
                int interS = Loader.getS(inter);
                if (interS > 0) {
                    // The shift runs in long arithmetic: an item of area 100 overlapped by 25
                    // scores (25<<16)/100*100 = 1638400.
                    long s = (((long) interS << 16) / rS) * 100;
                    if (s > maxS) {
                        maxS = (int) s;
                        id = i;
                    }
                }
            }
        }

        return id;
    }

    public static final int convertKey(int keyCode) {
        return Gamelet.gameView.convertKey(keyCode);
    }

    public void keyPressed(int keyCode) {
        // Only records the code; _keyPressed does not call this.
        this.keyCode = keyCode;
    }

    public void keyReleased(int keyCode) {
        // Clears the code whatever key was released.
        this.keyCode = 0;
    }

    public void keyRepeated(int keyCode) {
    }

    public final void _keyPressed(int keyCode) {
        isKeyPressed = true;
        this.keyCodePressed = keyCode;
    }

    public final void _keyReleased(int keyCode) {
        isKeyReleased = true;
        this.keyCodeReleased = keyCode;
    }

    public final void _keyRepeated(int keyCode) {
        keyRepeated(keyCode);
    }

    public void pointerPressed(int x, int y) {
        if (items != null) {
            // Converts to view coordinates before picking.
            selected = downTouch(items, x - this.x, y - this.y);
        }
    }

    public void pointerDragged(int x, int y) {
    }

    public void pointerReleased(int x, int y) {
        if (items != null) {
            released = downTouch(items, x - this.x, y - this.y);
            // A release over a different item from the pressed one is not a tap.
            if (released != selected) {
                released = -1;
            }
            if (released >= 0) {
                onItemPressed(items[released]);
            }
            // Cleared after every release, including in key mode.
            selected = -1;
        }
    }

    public final void _pointerPressed(int x, int y) {
        if (Game.isTouch) {
            pX = x;
            pY = y;
            pressedPos[0] = x;
            pressedPos[1] = y;
            isPressed = true;
        }
    }

    public final void _pointerDragged(int x, int y) {
        if (!Game.isTouch) {
            return;
        }
        pX = x;
        pY = y;
        draggedPos[0] = x;
        draggedPos[1] = y;
        isDragged = true;
    }

    public final void _pointerReleased(int x, int y) {
        if (Game.isTouch) {
            pX = x;
            pY = y;
            releasedPos[0] = x;
            releasedPos[1] = y;
            isReleased = true;
        }
    }

    public void onItemPressed(ItemMon b) {
    }

    public final void clearKeys() {
        // Resets key state only; pointer flags and positions are left as they are.
        this.keyCode = 0;
        this.keyCodePressed = 0;
        this.keyCodeReleased = 0;
        isKeyPressed = false;
        isKeyReleased = false;
    }
}
