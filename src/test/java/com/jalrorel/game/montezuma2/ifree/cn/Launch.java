/*
 * Builds the activity from the package's launch intent and runs it for a second, advancing the
 * main looper one frame at a time and also sleeping in real time. It then renders the whole
 * window, decor included, to a PNG.
 */
package com.jalrorel.game.montezuma2.ifree.cn;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the game in its host, Robolectric, as Android starts a launcher activity, lets it run for
 * a second and saves the screen to target/screen.png. Run: mvn test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void launch() throws Exception {
        Context host = RuntimeEnvironment.getApplication();
        // The emulated device's id, as a real device has one.
        Settings.Secure.putString(host.getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        // Null when the manifest declares no launcher activity.
        Intent launcher = host.getPackageManager().getLaunchIntentForPackage(host.getPackageName());
        Application activity = Robolectric.buildActivity(Application.class, launcher).setup().get();
        // 20 rounds of 50 ms give about a second of frames.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Game.FRAME_MS));
            // Sleeping in real time as well as the looper's clock lets threads outside the looper,
            // such as the tally request, make progress.
            Thread.sleep(Game.FRAME_MS);
        }
        View root = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the working directory, so the target folder must exist or
        // FileOutputStream throws.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality 100 is ignored.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png.getAbsolutePath());
    }
}
