/*
 * Checks the contract that NetworkConnection gives every request against the stub server. A
 * request must carry the stored access token and answer exactly once, on the main thread, with the
 * request code it was given. An unreachable server must give one error callback. Requests go to
 * the server named by a system property, whatever host the URL names.
 */
package com.briretra.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.briretra.Harness;
import com.briretra.utils.AppSharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

/** The rules every job rests on: token header, one callback on the main thread with its code, errors, the server setting. */
@RunWith(RobolectricTestRunner.class)
public class NetworkConnectionTest {

    /** Records each callback as "kind code text" and whether it ran on the main thread. */
    private final List<String> calls = new ArrayList<>();

    /**
     * Each callback records its kind, request code and whether it ran on the main looper.
     * Responses add their body, so assertions can match the start of the JSON.
     */
    private final NetworkResponseListener listener = new NetworkResponseListener() {
        @Override
        public void onResponse(String response, int requestCode) {
            calls.add("response " + requestCode + " " + (Looper.myLooper() == Looper.getMainLooper()) + " " + response);
        }

        @Override
        public void onError(String error, int requestCode) {
            calls.add("error " + requestCode + " " + (Looper.myLooper() == Looper.getMainLooper()));
        }
    };

    @Before
    public void setUp() {
        Harness.server();
        AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.ACCESS_TOKEN, "token-alice");
    }

    @Test
    public void urlOfAnotherHostReachesTheStubServerWithTheTokenAndAnswersOnTheMainThread() {
        // the server answers CODE 401 when the accessToken header is missing or unknown
        NetworkConnection.getInstance(RuntimeEnvironment.getApplication()).hitGETServiceWithAccessToken(
                RuntimeEnvironment.getApplication(), "https://manage.app.example/api/chathistory?userId=1", listener, 52);
        // Waits for the first callback, then settles 300 ms so a second callback would still be
        // recorded before the size is checked.
        Harness.waitFor(() -> !calls.isEmpty());
        Harness.settle(300);
        assertEquals(1, calls.size());
        // "CODE":200 proves the token stored in setUp was sent, because the server answers 401
        // without it. "true" proves the callback ran on the main thread.
        assertTrue(calls.get(0), calls.get(0).startsWith("response 52 true {\"CODE\":200"));
    }

    @Test
    public void unreachableServerGivesOnError() throws Exception {
        int port;
        // Binding port 0 gets a free port. Closing the socket leaves nothing listening there, so
        // the connection is refused.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        System.setProperty(NetworkConstants.SERVER_PROPERTY, "http://127.0.0.1:" + port);
        NetworkConnection.getInstance(RuntimeEnvironment.getApplication()).serviceHitHeaderAccessToken(
                RuntimeEnvironment.getApplication(), "http://backend.example/api/chat", null, listener, 53);
        Harness.waitFor(() -> !calls.isEmpty());
        // Exactly one error callback, with its request code, on the main thread.
        assertEquals("[error 53 true]", calls.toString());
    }
}
