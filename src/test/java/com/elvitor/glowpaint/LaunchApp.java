/*
 * Its static helpers are also the navigation steps AppTest imports. open builds an activity up to
 * resumed and drains the main looper. next polls the started-activity queue in 100 ms steps.
 * screen renders the decor view into a bitmap, which save writes out. start chains them until no
 * activity is started within about three seconds.
 */
package com.elvitor.glowpaint;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start, as a device does it, with Robolectric standing in for the device: resolves the
 * launcher activity from the manifest, starts it, and follows each activity that gets started,
 * printing each screen's class and saving a PNG of it under target/screens/. Not part of the
 * plain test run: `mvn -B test -Dtest=LaunchApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher entry of the manifest; if there is none this is null and the loop never
        // runs.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            Activity activity = open(intent);
            System.out.println("Screen: " + activity.getClass().getName());
            save(activity);
            // The run ends at the first screen that starts nothing within the wait, so screens
            // that start each other in a cycle would never end it.
            intent = next(3000);
        }
    }

    static Activity open(Intent intent) throws ClassNotFoundException {
        // Needs an explicit component, because an implicit intent has none to read. A class that
        // is not an Activity fails in asSubclass.
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Passing the intent lets the activity read its extras, which Paint_Activity needs for
        // "gambar".
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs work already posted to the main thread, so a start made right after setup is queued
        // before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The next activity started within millis, or null. */
    static Intent next(long millis) throws InterruptedException {
        // millis 0 gives one check. 3000 gives up to 31 checks and about 3.1 s of real sleep.
        for (long waited = 0; waited <= millis; waited += 100) {
            shadowOf(Looper.getMainLooper()).idle();
            // Taking the intent removes it from the queue, so each started activity is returned
            // once.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) return intent;
            Thread.sleep(100);
        }
        return null;
    }

    static Bitmap screen(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Needs a decor that has been laid out, since createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        return bitmap;
    }

    static void save(Activity activity) throws IOException {
        // Relative to the working directory; a second save of the same activity class overwrites
        // the file.
        File file = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 is ignored.
            screen(activity).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
