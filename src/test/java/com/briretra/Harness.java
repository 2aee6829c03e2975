package com.briretra;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briretra.utils.AppSharedPreferences;

import org.robolectric.Shadows;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * Test helpers: one stub server for the whole run (the app is pointed at it through the
 * briretra.server setting), waiting for the app's asynchronous work, and reading a screen.
 */
public final class Harness {

    private static StubServer server;

    private Harness() {
    }

    /** Starts a fresh stub server (seed state) and points the app at it; returns its origin. */
    public static synchronized String server() {
        // ButterKnife's click debounce is static: a test that ends right after a click would
        // leave the next test's first click ignored.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        if (server != null) {
            server.stop();
        }
        server = StubServer.start(0);
        System.setProperty("briretra.server", server.url());
        return server.url();
    }

    /** Stores the seed user with this id as logged in, as login and OTP do (token as seeded). */
    public static void logIn(String userId, String name, String token) {
        AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.USERID, userId);
        AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.NAME, name);
        AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.DOB, "1990-05-20");
        AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.ACCESS_TOKEN, token);
        AppSharedPreferences.putBoolean(AppSharedPreferences.PREF_KEY.LOGIN, true);
    }

    /** GET on the stub server with the token (null for none); returns the body. */
    public static String get(String pathAndQuery, String token) {
        return call("GET", pathAndQuery, token, null);
    }

    /** Form POST on the stub server with the token (null for none); kv = name, value, ... */
    public static String post(String path, String token, String... kv) {
        StringBuilder form = new StringBuilder();
        try {
            for (int i = 0; i + 1 < kv.length; i += 2) {
                if (form.length() > 0) form.append('&');
                form.append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        return call("POST", path, token, form.toString());
    }

    private static String call(String method, String path, String token, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("briretra.server") + "/" + path).openConnection();
            c.setRequestMethod(method);
            if (token != null) c.setRequestProperty("accessToken", token);
            if (form != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[4096];
                for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
                return buf.toString("UTF-8");
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs the main looper until the condition holds (network answers arrive from other threads). */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (true) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting");
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Lets pending network calls finish for a short while. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the visible TextViews of a view tree, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
