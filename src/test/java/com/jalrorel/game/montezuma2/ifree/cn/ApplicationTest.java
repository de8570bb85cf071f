/*
 * Robolectric tests of the whole activity. Start-up shows the game view with the menu. Pausing
 * stops the frames and resuming restarts them, and input reaches the screen only through frames.
 * Tapping the button asks to pay only while unpaid, and each stubbed answer sets bAPPpaid, a toast
 * and analytics as expected. Statics outlive each test, so start resets them.
 */
package com.jalrorel.game.montezuma2.ifree.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.galriria.pay.upay_sms.UpaySms;

import ifree.pay.IfreeBillingManger;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ApplicationTest {
    private ActivityController<Application> app;

    @Before
    public void start() {
        // Statics persist across tests, so the paid flag, the stub's answer and the last request's
        // extraInfo are reset before the activity is built.
        IfreeBillingManger.bAPPpaid = false;
        UpaySms.answer = UpaySms.FAIL;
        Application.extraInfo = null;
        app = Robolectric.buildActivity(Application.class).setup();
        // Runs the first frames, so the screen has processed once before any test.
        frames();
    }

    static void frames() {
        // Advances the main looper's clock by four frame periods, 200 ms, running the frames and
        // posted payment answers due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4 * Game.FRAME_MS));
    }

    /**
     * The messages logged under the analytics tag, in order.
     */
    private List<String> analytics() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
            calls.add(item.msg);
        }
        return calls;
    }

    /** Taps the centre of the first screen's button on the game view. */
    static void tapButton() {
        int[] r = Gamelet.gameView.screen.items[0].rect;
        long t = SystemClock.uptimeMillis();
        // DOWN then UP at the same point; both only record, and the frames run afterwards deliver
        // them as a press and a release on the button.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            Gamelet.gameView.dispatchTouchEvent(MotionEvent.obtain(t, t, action,
                    (r[0] + r[2]) / 2f, (r[1] + r[3]) / 2f, 0));
        }
        frames();
    }

    @Test
    public void startShowsTheFirstScreenWithItsLabelledButton() {
        Application activity = app.get();
        assertSame(activity, AppCtrl.context);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(Gamelet.gameView, content.getChildAt(0));
        assertTrue(Gamelet.gameView.screen instanceof MenuView);
        assertTrue(analytics().contains("onError"));

        // Renders the view into a bitmap to check that the button's corner has the normal colour,
        // its label adds white pixels and the area outside stays black.
        Bitmap shot = Bitmap.createBitmap(Gamelet.gameView.getWidth(), Gamelet.gameView.getHeight(),
                Bitmap.Config.ARGB_8888);
        Gamelet.gameView.draw(new Canvas(shot));
        int[] r = Gamelet.gameView.screen.items[0].rect;
        assertEquals(Loader.COLOR_NORMAL, shot.getPixel(r[0] + 2, r[1] + 2));
        assertTrue(BaseViewTest.countWhite(shot, r) > 0);
        assertEquals(Color.BLACK, shot.getPixel(2, 2));
    }

    @Test
    public void pauseStopsTheFramesAndResumeRunsThemAgain() {
        app.pause();
        // The test expects pausing to set catchHomeKey and resuming to clear it.
        assertTrue(Application.catchHomeKey);
        BaseView screen = Gamelet.gameView.screen;
        screen._keyPressed(7);
        frames();
        // The key stays pending after 200 ms, showing that no frame ran while paused.
        assertTrue(screen.isKeyPressed);

        app.resume();
        assertFalse(Application.catchHomeKey);
        frames();
        assertFalse(screen.isKeyPressed);
        // After resume a frame delivers the key and clears the flag, and keyCode holds the key
        // last pressed.
        assertEquals(7, screen.keyCode);
        assertEquals(List.of("onError", "onResume", "onPause", "onResume"), analytics());
    }

    @Test
    public void touchesAndKeysOnTheGameViewReachTheScreen() {
        List<Object> got = new ArrayList<>();
        // A bare screen replaces the menu, so taps and keys can be seen without starting a
        // payment.
        BaseView screen = new BaseView() {
            @Override
            public void onItemPressed(ItemMon b) {
                got.add(b);
            }

            @Override
            public void keyReleased(int keyCode) {
                got.add(keyCode);
            }
        };
        // tapButton aims at items[0], so the tap lands on this button.
        screen.addButton(40, 200, 240, 64, 0);
        Gamelet.gameView.screen = screen;
        tapButton();
        assertEquals(List.of(screen.items[0]), got);

        // Keys go to the activity, which routes them to the focused game view; DPAD_UP arrives as
        // -1 and KEYCODE_5 is released as '5'.
        app.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        app.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_5));
        frames();
        assertEquals(-1, screen.keyCode);
        assertEquals(List.of(screen.items[0], (int) '5'), got);
    }

    @Test
    public void tappingTheButtonAsksToPayAndAnUnpaidAnswerLeavesTheFlag() {
        tapButton();
        // The tap started a pay request, which set extraInfo to 15 to 20 digits.
        assertTrue(Application.extraInfo.matches("\\d{15,20}"));
        assertFalse(IfreeBillingManger.bAPPpaid);
        // A FAIL answer shows no toast.
        assertNull(ShadowToast.getLatestToast());

        IfreeBillingManger.bAPPpaid = true;
        Application.extraInfo = null;
        tapButton();
        // Once paid, the tap sends no request, so extraInfo stays null.
        assertNull(Application.extraInfo);
    }

    @Test
    public void paymentAnswers() {
        UpaySms.answer = UpaySms.CANCEL;
        // Message 0 starts a payment directly, and the frames let the stub's posted answer run.
        Application.handler.sendEmptyMessage(0);
        frames();
        assertEquals("取消支付!", ShadowToast.getTextOfLatestToast());
        assertFalse(IfreeBillingManger.bAPPpaid);

        UpaySms.answer = UpaySms.SUCCESS;
        Application.handler.sendEmptyMessage(0);
        frames();
        assertTrue(IfreeBillingManger.bAPPpaid);
        // A successful payment logs an event as the last analytics call.
        assertTrue(analytics().get(analytics().size() - 1).startsWith("onEvent "));
    }

    @Test
    public void messagesOtherThanZeroAreIgnored() {
        UpaySms.answer = UpaySms.SUCCESS;
        // Only message 0 pays, so message 1 changes nothing even with a success answer waiting.
        Application.handler.sendEmptyMessage(1);
        frames();
        assertNull(Application.extraInfo);
        assertFalse(IfreeBillingManger.bAPPpaid);
    }
}
