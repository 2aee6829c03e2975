/*
 * Drives the conversation list end to end against the stub server. Alice logs in, the service
 * HomeActivity started is pulled from the shadow application and created as ChatService, and the
 * test waits until the local SQLite store holds Bob's three messages. The message button's
 * recorded intent then builds AllFriendChatActivity, whose single row is long-pressed and deleted
 * through its dialog. The list, the empty-state view, the local store and the server's chat-user
 * reply are all checked, so the delete must reach both local and remote state.
 */
package com.briretra.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.briretra.DataBase.SqliteDatabaseManager;
import com.briretra.Harness;
import com.briretra.R;
import com.briretra.services.ChatService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The conversations behind the home feed's message button, and deleting one with its dialog. */
@RunWith(RobolectricTestRunner.class)
public class AllFriendChatActivityTest {

    @Test
    public void listsConversationsAndDeletesOneWithItsDialog() throws Exception {
        Harness.server();
        Harness.logIn("1", "Alice Smith", "token-alice");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Started-service intents come off a queue; entries with no component are skipped until
        // the explicit one appears.
        Intent service = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (service.getComponent() == null) {
            service = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        // Only create() is run, and that is enough for the service to put Bob's (user "2") three
        // messages into the store, which the next wait relies on.
        Robolectric.buildService(ChatService.class, service).create();
        SqliteDatabaseManager store = new SqliteDatabaseManager(RuntimeEnvironment.getApplication());
        Harness.waitFor(() -> store.fetchAllMessagesCount("2") == 3);

        home.findViewById(R.id.fab_message).performClick();
        // The message button starts the conversations for a result; that recorded intent builds
        // the activity, so its extras match what HomeActivity sends.
        AllFriendChatActivity chats = Robolectric.buildActivity(AllFriendChatActivity.class,
                Shadows.shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        ListView list = chats.findViewById(R.id.chat_list);
        // Children appear only after the adapter loads; exactly one child means Bob is Alice's
        // only conversation.
        Harness.waitFor(() -> list.getChildCount() == 1);
        List<String> texts = Harness.texts(chats);
        assertTrue(texts.toString(), texts.contains("Bob Brown") && texts.contains("See you at the hotel on the weekend?"));

        // The long press goes to the row's inner rl_row_person layout, not the ListView item,
        // because the dialog is opened from that view.
        list.getChildAt(0).findViewById(R.id.rl_row_person).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog text is searched from the OK button's root view, which covers the whole
        // dialog.
        assertTrue(Harness.texts(dialog.findViewById(R.id.btn_ok).getRootView()).contains("Do you want to delete Bob Brown's chat?"));
        dialog.findViewById(R.id.btn_ok).performClick();
        // The adapter count reaching zero marks the delete as finished before the toast, empty
        // view and store are checked.
        Harness.waitFor(() -> list.getAdapter().getCount() == 0);

        assertEquals("Chat deleted successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, chats.findViewById(R.id.tv_no_chat_found).getVisibility());
        assertEquals(0, store.fetchAllMessagesCount("2"));
        // The server side is checked too: after the delete, its chat-user reply for Alice carries
        // code 402.
        assertTrue(Harness.get("api/chatusers?userId=1", "token-alice").contains("\"CODE\":402"));
    }
}
