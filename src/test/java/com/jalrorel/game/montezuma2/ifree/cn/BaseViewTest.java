/*
 * Unit tests of BaseView's item list, touch hit-testing, press and release pairing, input
 * recording and item drawing, on a BaseView that collects pressed items. Game.isTouch is set
 * before each test, because the recording of touches and the first selection depend on it.
 */
package com.jalrorel.game.montezuma2.ifree.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BaseViewTest {
    private final List<ItemMon> pressed = new ArrayList<>();
    private final BaseView view = new BaseView() {
        @Override
        public void onItemPressed(ItemMon b) {
            pressed.add(b);
        }
    };

    @Before
    public void touchScreen() {
        Game.isTouch = true;
    }

    /**
     * Counts the white pixels inside r, showing whether a label was drawn.
     */
    static int countWhite(Bitmap shot, int[] r) {
        int n = 0;
        for (int x = r[0]; x < r[2]; x++) {
            for (int y = r[1]; y < r[3]; y++) {
                n += shot.getPixel(x, y) == Color.WHITE ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    public void addItemKeepsOwnIdsElseTheIndexAndGrowsPastTen() {
        // An item's own ID 7 is kept, while -1 is replaced by its index, 1.
        view.addItem(new Button(view, 0, 0, 10, 10, -1, 7, 0, 0, 0, 0));
        view.addItem(new Button(view, 0, 0, 10, 10, -1, -1, 0, 0, 0, 0));
        assertEquals(7, view.items[0].ID);
        assertEquals(1, view.items[1].ID);
        // On a touch screen no item starts selected.
        assertEquals(-1, view.selected);
        // Eleven items in all show that the array grows past ten.
        for (int i = 2; i < 11; i++) {
            view.addButton(0, 0, 10, 10, -1);
        }
        assertEquals(11, view.itemsCount);
        assertEquals(10, view.items[10].ID);

        Game.isTouch = false;
        // Without a touch screen, adding an item selects item 0.
        view.addButton(0, 0, 10, 10, -1);
        assertEquals(0, view.selected);
    }

    @Test
    public void downTouchPicksTheMostCoveredItem() {
        view.addButton(0, 0, 100, 100, -1);
        view.addButton(90, 0, 20, 20, -1);
        view.addButton(90, 0, 20, 20, -1);
        // The 24-pixel box at (100, 10) spans 88..112 by -2..22: it covers 12 x 22 = 264 of item 0
        // and 20 x 20 = 400 of items 1 and 2, and the tie goes to the first, 1.
        assertEquals(1, view.downTouch(view.items, 100, 10));
        // At (50, 50) the box 38..62 lies inside item 0 only.
        assertEquals(0, view.downTouch(view.items, 50, 50));
        // A box touching no item gives -1.
        assertEquals(-1, view.downTouch(view.items, 300, 300));
    }

    @Test
    public void pressAndReleaseOnDifferentItemsFireNothing() {
        view.addButton(0, 0, 50, 50, -1);
        view.addButton(100, 0, 50, 50, -1);
        view.pointerPressed(25, 25);
        // A press selects the item it hits.
        assertEquals(0, view.selected);
        view.pointerReleased(125, 25);
        // A release over another item fires nothing and clears the selection.
        assertTrue(pressed.isEmpty());
        assertEquals(-1, view.selected);
    }

    @Test
    public void touchesAreNotRecordedWithoutATouchScreen() {
        // With isTouch false nothing is recorded, and pX stays 0.
        Game.isTouch = false;
        view._pointerPressed(5, 5);
        view._pointerDragged(6, 6);
        view._pointerReleased(7, 7);
        assertFalse(view.isPressed || view.isDragged || view.isReleased);
        assertEquals(0, view.pX);
    }

    @Test
    public void clearKeysLeavesThePointerState() {
        view._pointerPressed(5, 6);
        view._keyPressed(3);
        view._keyReleased(4);
        view.keyPressed(3);
        // clearKeys resets both key flags and all three key codes to 0 but leaves the recorded
        // press and its position.
        view.clearKeys();
        assertFalse(view.isKeyPressed || view.isKeyReleased);
        assertEquals(0, view.keyCode + view.keyCodePressed + view.keyCodeReleased);
        assertTrue(view.isPressed);
        assertEquals(6, view.pressedPos[1]);
    }

    @Test
    public void drawItemsDrawsEachButtonInItsStateColour() {
        Bitmap shot = Bitmap.createBitmap(200, 50, Bitmap.Config.ARGB_8888);
        Loader.canvas = new Canvas(shot);
        view.addButton(0, 0, 50, 40, 0);
        view.addButton(60, 0, 50, 40, -1);
        // The 10-argument form takes textID 0, ID -1 and style -1, and a negative style means not
        // drawn, so its pixel stays transparent 0.
        view.addButton(120, 0, 50, 40, 0, -1, -1, 0, 0, 0);
        // Selecting item 1 draws it in the selected colour, and its textID of -1 gives it no
        // label.
        view.selected = 1;
        view.drawItems();
        assertEquals(Loader.COLOR_NORMAL, shot.getPixel(2, 2));
        assertTrue(countWhite(shot, view.items[0].rect) > 0);
        assertEquals(Loader.COLOR_SELECTED, shot.getPixel(62, 2));
        assertEquals(0, countWhite(shot, view.items[1].rect));
        assertEquals(0, shot.getPixel(122, 2));
    }
}
