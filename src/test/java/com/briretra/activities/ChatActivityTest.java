/*
 * Exercises ChatActivity for Alice's chat with Bob against the stub server, always reached as the
 * app does: home feed, message button, first conversation row. openChatWithBob also creates the
 * ChatService found among the started services, so incoming messages get stored and polled into
 * the view. The tests cover the three seeded messages, sending, a reply posted as Bob, a blank
 * message, and a send while the server address points at a closed port. Each test starts from
 * setUp's fresh server and login.
 */
package com.briretra.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.briretra.Harness;
import com.briretra.R;
import com.briretra.services.ChatService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

/** Alice's chat with Bob, opened from the conversations of the home feed's message button. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    @Before
    public void setUp() {
        Harness.server();
        Harness.logIn("1", "Alice Smith", "token-alice");
    }

    @Test
    public void storedMessagesShowAndSentAndReceivedOnesAreAdded() throws Exception {
        ChatActivity chat = openChatWithBob();
        RecyclerView messages = chat.findViewById(R.id.rv_chat);
        // The message count only grows as polls run, so the main looper clock is moved 3 s at a
        // time until the three seeded messages are listed.
        everyThreeSecondsUntil(() -> messages.getAdapter().getItemCount() == 3);
        assertTrue(Harness.texts(chat).contains("See you at the hotel on the weekend?"));

        ((EditText) chat.findViewById(R.id.edt_text_to_be_send)).setText("Yes, see you there");
        chat.findViewById(R.id.img_send).performClick();
        // A sent message should appear without any clock advance, unlike Bob's reply below.
        Harness.waitFor(() -> Harness.texts(chat).contains("Yes, see you there"));

        // Bob answers from his app; ChatService stores it and the chat shows it
        Harness.post("api/chat", "token-bob", "userId", "2", "receiverId", "1", "message", "Great, 8 pm then");
        // Bob's message only arrives through a poll, hence the clock advance; 3 seeded, 1 sent and
        // 1 reply give the 5 items checked next.
        everyThreeSecondsUntil(() -> Harness.texts(chat).contains("Great, 8 pm then"));
        assertEquals(5, messages.getAdapter().getItemCount());
    }

    @Test
    public void emptyMessageIsNotSent() throws Exception {
        ChatActivity chat = openChatWithBob();
        ((EditText) chat.findViewById(R.id.edt_text_to_be_send)).setText("   ");
        chat.findViewById(R.id.img_send).performClick();
        // Whitespace-only text counts as empty, so the click shows the prompt toast instead of
        // sending.
        assertEquals(chat.getString(R.string.pls_enter_message), ShadowToast.getTextOfLatestToast());
        // The pause lets any stray request land first. The history must then split into 4 pieces
        // on "chatId", which is 3 messages: only the seeded ones.
        Harness.settle(500);
        assertEquals(3, Harness.get("api/chathistory?userId=1", "token-alice").split("\"chatId\"").length - 1);
    }

    @Test
    public void messageThatCannotBeSentStaysInTheInput() {
        ChatActivity chat = openChatWithBob();
        EditText input = chat.findViewById(R.id.edt_text_to_be_send);
        input.setText("Running late");
        String server = System.getProperty("briretra.server");
        // The send is made to fail by pointing the briretra.server property, which the app's
        // requests use, at port 1 on localhost, where nothing listens.
        System.setProperty("briretra.server", "http://127.0.0.1:1");
        try {
            chat.findViewById(R.id.img_send).performClick();
            // Once the failure has been handled, the text should still be in the input, ready for
            // another try.
            Harness.waitFor(() -> "Running late".equals(input.getText().toString()));
        } finally {
            // Restoring the address in finally keeps a failed wait from leaving later tests unable
            // to connect.
            System.setProperty("briretra.server", server);
        }
        // Only the start of the connection-error toast is matched.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Unable to connect"));
    }

    /** Home feed's message button, then Bob's row of the conversations; runs the ChatService that HomeActivity started. */
    private static ChatActivity openChatWithBob() {
        // HomeActivity reads the login stored by setUp, so this helper must run after setUp.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.fab_message).performClick();
        AllFriendChatActivity chats = Robolectric.buildActivity(AllFriendChatActivity.class,
                Shadows.shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        ListView list = chats.findViewById(R.id.chat_list);
        Harness.waitFor(() -> list.getChildCount() > 0);
        // A plain click on the row layout opens the chat for a result; the recorded intent is used
        // at the end.
        list.getChildAt(0).findViewById(R.id.rl_row_person).performClick();
        Intent service = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Componentless started intents are skipped until the explicit service intent is found.
        while (service.getComponent() == null) {
            service = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        // Asserting the class ensures ChatService is not built from another service's intent.
        assertEquals(ChatService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(ChatService.class, service).create();
        return Robolectric.buildActivity(ChatActivity.class,
                Shadows.shadowOf(chats).getNextStartedActivityForResult().intent).setup().get();
    }

    /** Lets the app's 3 s polls run (clock moved on) until the condition holds. */
    private static void everyThreeSecondsUntil(Callable<Boolean> condition) {
        Harness.waitFor(() -> {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            return condition.call();
        });
    }
}
