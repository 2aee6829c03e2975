/*
 * Checks SqliteDatabaseManager with Robolectric's application context, using messages built by
 * message(). The current user is stored as "1", and each conversation is then addressed by the
 * other party's id. So chat "2" holds both 2→1 and 1→2 messages. The tests cover counting,
 * ordering, duplicate chat ids, deleting one chat, and paging through the newest fifty messages
 * and older ones.
 */
package com.briretra.DataBase;

import static org.junit.Assert.assertEquals;

import com.briretra.bean.ChatHistory.ChatHistoryResult;
import com.briretra.utils.AppSharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The chat store that ChatService fills and ChatActivity reads. */
@RunWith(RobolectricTestRunner.class)
public class SqliteDatabaseManagerTest {

    /**
     * Every built message is marked unread with "0", and its date is stored exactly as given.
     */
    private static ChatHistoryResult message(String id, String from, String to, String text, String date) {
        ChatHistoryResult m = new ChatHistoryResult();
        m.setChatId(id);
        m.setSenderId(from);
        m.setReceiverId(to);
        m.setMessage(text);
        m.setIsMessageRead("0");
        m.setCreateDate(date);
        return m;
    }

    @Test
    public void storesConversationsSkipsDuplicatesAndDeletesOneChat() {
        // The current user id is set before the manager is built, so messages 10 (2→1) and 11
        // (1→2) both fall in the conversation with user 2.
        AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.USERID, "1");
        SqliteDatabaseManager db = new SqliteDatabaseManager(RuntimeEnvironment.getApplication());
        List<ChatHistoryResult> sync = Arrays.asList(
                message("10", "2", "1", "hi", "2026-12-01 10:00:00"),
                message("11", "1", "2", "hello", "2026-12-01 10:01:00"),
                message("12", "3", "1", "other chat", "2026-12-01 10:02:00"));
        // Three messages go into two conversations: two with user 2 and one with user 3.
        db.insertMessages(sync);
        // a second sync with the same chat ids adds nothing
        db.insertMessages(new ArrayList<>(sync.subList(0, 2)));

        // Five insert attempts touched chat 2, but only the two distinct chat ids count.
        assertEquals(2, db.fetchAllMessagesCount("2"));
        ArrayList<ChatHistoryResult> chat = db.fetchAllMessages("2");
        // Messages come back oldest first: "hi" at 10:00, then "hello" at 10:01.
        assertEquals("hi", chat.get(0).getMessage());
        assertEquals("hello", chat.get(1).getMessage());
        assertEquals(1, db.fetchAllMessagesCount("3"));

        // Deleting chat 2 removes the messages in both directions and leaves chat 3's single
        // message.
        db.deleteChat("2");
        assertEquals(0, db.fetchAllMessagesCount("2"));
        assertEquals(1, db.fetchAllMessagesCount("3"));
    }

    @Test
    public void anEmptySyncStoresNothingAndTheNewestFiftyPageBack() {
        AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.USERID, "1");
        SqliteDatabaseManager db = new SqliteDatabaseManager(RuntimeEnvironment.getApplication());
        // An empty list must neither throw nor store anything; the counts below would show a stray
        // row.
        db.insertMessages(new ArrayList<>());
        List<ChatHistoryResult> sync = new ArrayList<>();
        for (int i = 1; i <= 55; i++) {
            // Chat ids run from "1" to "55" and dates from "1001" to "1055", so every message has
            // a distinct, increasing date.
            sync.add(message("" + i, "2", "1", "m" + i, "" + (1000 + i)));
        }
        db.insertMessages(sync);
        // Of the 55 messages, the newest 50 come back in ascending order: m6 through m55, which
        // drops m1 to m5.
        ArrayList<ChatHistoryResult> latest = db.fetchMessages("2");
        assertEquals(50, latest.size());
        assertEquals("m6", latest.get(0).getMessage());
        assertEquals("m55", latest.get(49).getMessage());
        // Paging back from 1006, m6's date, returns the five earlier messages m1 to m5; m6 itself
        // is not included.
        assertEquals(5, db.fetchPreviousMessages("2", 1006L).size());
    }
}
