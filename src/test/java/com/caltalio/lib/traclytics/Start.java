package com.caltalio.lib.traclytics;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.Server;

/**
 * The start command (README, "Start"): Robolectric makes the application class the manifest names; this starts the
 * backend stand-in, opens the manifest's MAIN/LAUNCHER activity and follows each screen the app opens next, printing
 * its visible texts, until a screen waits for the user. Surefire leaves it out of the test run (its name).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /** Runs before Robolectric makes the application, so that its onCreate already reads the stand-in's URL. */
    @BeforeClass
    public static void startServer() {
        Server.start();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            System.out.println("screen: " + intent.getComponent().getClassName());
            Activity screen = show(intent);
            for (String text : texts(screen.getWindow().getDecorView(), new ArrayList<>())) {
                System.out.println("  " + text);
            }
            intent = next();
            System.out.println("next: " + (intent == null ? "none, the screen waits for the user" : intent.getComponent().getClassName()));
        }
    }

    /** Opens the screen an intent names, as Android does: created, started, resumed and shown. */
    static Activity show(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    /** Lets the app's background work and timers run, and returns the next screen it opens (null if none in 5 s). */
    static Intent next() throws InterruptedException {
        Intent intent = null;
        for (int i = 0; i < 100 && (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return intent;
    }

    /** The texts of the shown text views under a view, in layout order. */
    static List<String> texts(View view, List<String> texts) {
        if (view.isShown() && view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), texts);
        }
        return texts;
    }
}
