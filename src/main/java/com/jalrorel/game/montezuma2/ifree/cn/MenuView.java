/*
 * First screen with one button centred on the display. A press sends message 0 to
 * Application.handler, which the tests show starts a payment, and does so only while bAPPpaid is
 * false.
 */
package com.jalrorel.game.montezuma2.ifree.cn;

import ifree.pay.IfreeBillingManger;

/**
 * The first screen: one button, centred, that asks to buy the later levels until they are paid.
 */
public class MenuView extends BaseView {
    static final int BUTTON_W = 240;
    static final int BUTTON_H = 64;

    public MenuView(int width, int height) {
        Width = width;
        Height = height;
        // The reference point is the screen centre, and HCENTER | VCENTER puts the button's centre
        // on it; textID, ID and style are all 0.
        addButton(0, 0, BUTTON_W, BUTTON_H, 0, 0, 0, width / 2, height / 2,
                Button.HCENTER | Button.VCENTER);
    }

    @Override
    public void paintUI() {
        drawItems();
    }

    @Override
    public void onItemPressed(ItemMon b) {
        if (!IfreeBillingManger.bAPPpaid) {
            Application.handler.sendEmptyMessage(0);
        }
    }
}
