/*
 * Robolectric tests of the start-up tally. Launching the activity must send one GET to the
 * manifest's UpayTallyUrl carrying the key and the device id. A refused connection must be printed
 * by the request thread without an uncaught exception.
 */
package com.galriria.sms.tally;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import com.galriria.sms.SmsConfigs;
import com.jalrorel.game.montezuma2.ifree.cn.Application;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TallyRequestTest {
    /**
     * Polls up to 100 times 50 ms, about five seconds, then returns anyway so the assertions
     * report the failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
    }

    @Test
    public void startingTheAppSendsTheTally() throws Exception {
        android.app.Application host = RuntimeEnvironment.getApplication();
        // Gives the emulated device the Android ID that UpaySmsInit reads as Did.
        Settings.Secure.putString(host.getContentResolver(), Settings.Secure.ANDROID_ID, "id 42");
        String url = host.getPackageManager().getApplicationInfo(host.getPackageName(),
                PackageManager.GET_META_DATA).metaData.getString("UpayTallyUrl");
        // The server listens on the URL's port before launch, so the tally thread finds it.
        TallyServer server = new TallyServer(Uri.parse(url).getPort());
        try {
            Robolectric.buildActivity(Application.class).setup();
            waitFor(() -> !server.queries.isEmpty());
            // The query is raw, so the space in the id shows as +.
            assertEquals("[apiKey=local-upay-key&did=id+42]", server.queries.toString());
            assertEquals(url, SmsConfigs.tallyUrl);
        } finally {
            server.stop();
        }
    }

    @Test
    public void anUnreachableServerIsPrintedAndTheAppGoesOn() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush, so the polling below sees the trace as soon as it is printed.
        System.setErr(new PrintStream(printed, true));
        try {
            Robolectric.buildActivity(Application.class).setup();
            // With no server on the port the request fails, and the test waits for its trace to
            // name TallyRequest.run.
            waitFor(() -> printed.toString().contains("TallyRequest.run"));
            assertTrue(printed.toString().contains("Connection refused"));
            // An uncaught exception would print a line starting this way, so its absence shows the
            // failure was caught.
            assertFalse(printed.toString().contains("Exception in thread"));
        } finally {
            System.setErr(err);
        }
    }
}
