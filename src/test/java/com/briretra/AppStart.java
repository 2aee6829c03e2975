/*
 * Walks the app's screens in the order it opens them. It builds SplashActivity, then waits up to
 * ten seconds, settling the looper every 200 ms, for that screen to start another activity. After
 * that it keeps building the activity named by the last started intent, records it and reads that
 * screen's next intent, until a screen starts nothing. show() prints each screen's visible texts
 * and saves a numbered PNG. The shot counter runs across all calls, so the files sort in the order
 * the screens were visited.
 */
package com.briretra;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.briretra.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): starts the stub server, launches the manifest's launcher activity
 * under Robolectric, follows the screens it opens, and prints and photographs each one into
 * target/screens/. With -Demail=.. -Dpassword=.. it also logs in from the Login screen.
 * Not a test: surefire runs it only when named with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Counts pictures across show() calls; it is incremented before use, so the first file is
     * numbered 1.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        // The stub server must be running and set as the briretra.server property before any
        // activity is built, so the splash screen's first requests reach it.
        System.out.println("Stub server at " + Harness.server());
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(screen);
        Intent next = null;
        // If the splash screen starts nothing within the ten seconds, next stays null and the
        // following loop never runs, so only the splash screen is shown.
        long end = System.currentTimeMillis() + 10000;
        while (next == null && System.currentTimeMillis() < end) {
            Harness.settle(200);
            next = Shadows.shadowOf(screen).getNextStartedActivity();
        }
        // The loop also stops on an intent with no explicit component, because there is no class
        // to build from it.
        while (next != null && next.getComponent() != null) {
            // The intent is passed on so its extras reach the new screen; asSubclass throws
            // ClassCastException if the named class is not an Activity.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // Gives the new screen's network answers time to arrive before its picture is taken.
            Harness.settle(1500);
            show(screen);
            next = Shadows.shadowOf(screen).getNextStartedActivity();
            String email = System.getProperty("email");
            // Login is tried only on a LoginActivity that started nothing by itself and only when
            // -Demail is given; a missing -Dpassword becomes an empty field.
            if (next == null && email != null && screen.getClass().getSimpleName().equals("LoginActivity")) {
                ((android.widget.EditText) screen.findViewById(R.id.edt_email_address)).setText(email);
                ((android.widget.EditText) screen.findViewById(R.id.edt_password)).setText(System.getProperty("password", ""));
                screen.findViewById(R.id.tv_login).performClick();
                // If the login does not lead to another screen within this wait, next stays null
                // and the walk ends on the Login screen.
                Harness.settle(2000);
                next = Shadows.shadowOf(screen).getNextStartedActivity();
            }
        }
    }

    /** Prints the screen's activity and visible texts and writes a PNG of it. */
    private void show(Activity activity) throws Exception {
        // Settling first lets pending posts and answers update the views before they are read and
        // drawn.
        Harness.settle(300);
        View root = activity.getWindow().getDecorView().getRootView();
        System.out.println("== Screen: " + activity.getClass().getSimpleName());
        for (String text : Harness.texts(root)) {
            System.out.println("   " + text.replace('\n', ' '));
        }
        // A root that has not been laid out has zero size, and Bitmap.createBitmap rejects a zero
        // width or height, so 480 by 800 is used instead.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // For example, a third screen that is a LoginActivity becomes
        // target/screens/3-LoginActivity.png. The path is relative to the working directory.
        File file = new File(dir, (++shot) + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (picture: " + file.getPath() + ")");
    }
}
