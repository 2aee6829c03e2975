/*
 * Keeps a local SQLite copy of one-to-one chat messages in a single table and answers queries
 * about them. insertMessages writes rows from a synced list. fetchMessages returns the newest 50
 * of a conversation, and fetchPreviousMessages pages further back by timestamp. fetchAllMessages
 * and fetchAllMessagesCount cover a whole conversation. A text read flag, matched against '0' and
 * set to '1', drives updateReadStatus, getUnreadMsgCount and checkUnreadMsg. Every
 * per-conversation query reads the current user's id from AppSharedPreferences and matches
 * messages in both directions between that user and the other party.
 */
package com.briretra.DataBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.briretra.bean.ChatHistory.ChatHistoryResult;
import com.briretra.utils.AppSharedPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Each method gets its connection from getWritableDatabase, and several close it when done;
 * SQLiteOpenHelper opens a new connection on the next call after a close.
 */
public class SqliteDatabaseManager extends SQLiteOpenHelper {

    private static final String TABLE_NAME = "chatdb";
    public static final String DISPLAY_DATE = "display_date";

    /**
     * The table declares this column INTEGER PRIMARY KEY, so it is the rowid and takes the chat id
     * of each synced message as the row key.
     */
    public static final String CHAT_TABLE_COLUMN_ID = "_id";
    public static final String CHAT_TABLE_COLUMN_CHAT_FROM_USER_ID = "msg_from_id";
    public static final String CHAT_TABLE_COLUMN_CHAT_TO_USER_ID = "msg_to_id";
    public static final String CHAT_TABLE_COLUMN_MESSAGE = "message";
    public static final String CHAT_TABLE_COLUMN_PHOTO = "photo";
    /**
     * Holds a text flag: the unread queries match '0' and updateReadStatus writes '1'.
     */
    public static final String CHAT_TABLE_COLUMN_READ_STATUS = "msg_status";
    /**
     * Declared LONG in the table, which gives it NUMERIC affinity in SQLite: numeric text is
     * stored as a number, so MAX, < and ORDER BY on it compare numerically rather than as strings.
     */
    public static final String CHAT_TABLE_COLUMN_TIME = "time";

    private static final String DATABASE_NAME = "whoosewheredatabase.db";
    /**
     * onUpgrade runs only when this number is above the version recorded in an existing file, and
     * it discards every stored message.
     */
    private static final int DATABASE_VERSION = 1;
    private SimpleDateFormat dateFormat;
    private SimpleDateFormat format;
    private SimpleDateFormat dformat;
    private int RECORD_LIMIT ;
    private String CREATE_TABLE_PANNEL;
    private Context context;

    public SqliteDatabaseManager(Context context) {
        // A null cursor factory selects the default cursor; the file is not opened or created
        // until the first getWritableDatabase call.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        dformat = new SimpleDateFormat("dd/MM/yyyy");
        RECORD_LIMIT = 20;
        // Column order here does not matter to readers, since every read looks columns up by name
        // through getColumnIndex.
        CREATE_TABLE_PANNEL = "CREATE TABLE " + TABLE_NAME + "(" +
                CHAT_TABLE_COLUMN_ID  + " INTEGER PRIMARY KEY , " +
                CHAT_TABLE_COLUMN_CHAT_FROM_USER_ID + " TEXT, " +
                CHAT_TABLE_COLUMN_CHAT_TO_USER_ID + " TEXT, " +
                CHAT_TABLE_COLUMN_MESSAGE + " TEXT, " +
                CHAT_TABLE_COLUMN_PHOTO + " TEXT, " +
                CHAT_TABLE_COLUMN_READ_STATUS + " TEXT, " +
                DISPLAY_DATE + " TEXT, " +
                CHAT_TABLE_COLUMN_TIME +" LONG )";
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs when the database file is first created, and again from onUpgrade after the old
        // table has been dropped.
        db.execSQL(CREATE_TABLE_PANNEL);
    }


    /**
     * Insert msgs into local DB
     */
    public synchronized void insertMessages(List<ChatHistoryResult> synchedList)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        Long dbLastMsgTimeStamp = getLatestMsgTime();

        ChatHistoryResult history = synchedList.isEmpty() ? null : synchedList.get(synchedList.size() - 1);


        for (ChatHistoryResult info : synchedList)
        {
            // A fresh ContentValues for each message; the photo column is not put, so it is stored
            // as NULL.
            ContentValues values = new ContentValues();
            values.put(CHAT_TABLE_COLUMN_CHAT_FROM_USER_ID, info.getSenderId());
            values.put(CHAT_TABLE_COLUMN_CHAT_TO_USER_ID, info.getReceiverId());
            values.put(CHAT_TABLE_COLUMN_MESSAGE, info.getMessage());
            values.put(CHAT_TABLE_COLUMN_ID, info.getChatId());
            values.put(CHAT_TABLE_COLUMN_READ_STATUS, info.getIsMessageRead());
            // The same create date goes into both time, used for ordering and paging, and
            // display_date, which fetchMessages and fetchAllMessages hand back as text.
            values.put(CHAT_TABLE_COLUMN_TIME,info.getCreateDate());
            values.put(DISPLAY_DATE, info.getCreateDate());

            // A message whose chat id already exists as _id is not inserted: SQLiteDatabase.insert
            // reports the conflict by returning -1 instead of throwing, so the existing row stays
            // and the loop goes on.
            db.insert(TABLE_NAME, null, values);
            Log.e("data_inserted:","Success");

        }
        // The connection is closed only after the whole batch; being synchronized, this method
        // cannot overlap the other synchronized fetch methods on the same instance.
        db.close();
    }

    /**
     * Get latest message timestamp
     */
    private Long getLatestMsgTime()
    {
        // Returned unchanged for an empty table: MAX gives NULL, time = NULL matches no row, and
        // the loop body never runs.
        long lastMsgTime = 0L;

        SQLiteDatabase db = this.getWritableDatabase();

        // Picks every row that shares the largest time; with stored times 100, 250 and 250 it
        // returns both rows at 250.
        String latestMessageTime = " SELECT * FROM " + TABLE_NAME + " WHERE " +
                CHAT_TABLE_COLUMN_TIME + " = (SELECT MAX( " +
                CHAT_TABLE_COLUMN_TIME + ") FROM " +TABLE_NAME +")";


        Cursor pCursor = db.rawQuery(latestMessageTime, null);

        if (pCursor != null && pCursor.moveToFirst())
        {
            do
            {



                // Every matched row carries the same time, so overwriting on each pass still
                // leaves the maximum, 250 in the example above.
                lastMsgTime = pCursor.getLong(pCursor.getColumnIndex(CHAT_TABLE_COLUMN_TIME));


            }
            while (pCursor.moveToNext());
        }
        if (pCursor != null) {
            pCursor.close();
        }

        return lastMsgTime;
    }

    /**
     * To update read status of messages
     */
    public void updateReadStatus(String buddyId) {
        // Marks both directions of the conversation as read, including messages the current user
        // sent.
        String userId = AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID);
        String where = "(" + CHAT_TABLE_COLUMN_CHAT_FROM_USER_ID + " = ?" + " AND " + CHAT_TABLE_COLUMN_CHAT_TO_USER_ID + " =? ) OR (" + CHAT_TABLE_COLUMN_CHAT_FROM_USER_ID + " = ?" + " AND " + CHAT_TABLE_COLUMN_CHAT_TO_USER_ID + " =? )";
        // Argument order follows the placeholders: buddy as sender to user, then user as sender to
        // buddy.
        String []wherereadstatus = new String[]{buddyId, userId, userId, buddyId};
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // Stored as the string "1", in line with the text comparisons against '0' in the unread
        // queries.
        values.put((CHAT_TABLE_COLUMN_READ_STATUS), "1");

        db.update(TABLE_NAME, values,where, wherereadstatus);
    }

    /**
     * Remove all messages from local DB
     */
    public void removeAllMessages()
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes rows only; the table and its schema remain, so later inserts need no onCreate.
        db.execSQL("delete from " + TABLE_NAME);
    }

    /**
     * Fetch messages from local DB
     *
     * @param buddyId - userid whose chat history is needed
     */
    public synchronized ArrayList<ChatHistoryResult> fetchMessages(String buddyId)
    {
        // Comes back empty, not null, when the conversation has no rows.
        ArrayList<ChatHistoryResult> pDataList = new ArrayList<ChatHistoryResult>();

        String selectQuery = "";
        String userId = AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID);

        // The newest 50 messages, oldest first. With 80 stored, rows 31 to 80 come back, and
        // fetchPreviousMessages pages back from the oldest of them.
        selectQuery = "SELECT * FROM (SELECT  * FROM " + TABLE_NAME + " WHERE (" + CHAT_TABLE_COLUMN_CHAT_FROM_USER_ID +
                " = ? AND " + CHAT_TABLE_COLUMN_CHAT_TO_USER_ID + " = ?) OR (" +
                CHAT_TABLE_COLUMN_CHAT_FROM_USER_ID + " = ? AND " + CHAT_TABLE_COLUMN_CHAT_TO_USER_ID + " = ?"
                + ") ORDER BY " + CHAT_TABLE_COLUMN_TIME + " DESC " + " LIMIT  0,50) ORDER BY " + CHAT_TABLE_COLUMN_TIME + " ASC";
        // String.valueOf turns a null id into the four-letter text null, so binding it does not
        // make rawQuery throw on a null argument.
        String[] selectionArgs = new String[]{String.valueOf(buddyId), String.valueOf(userId),
                String.valueOf(userId), String.valueOf(buddyId)};

        Long dbLastMsgTimeStamp = 0L;

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor pCursor = db.rawQuery(selectQuery, selectionArgs);

       if (pCursor != null && pCursor.moveToFirst())
        {
            do
            {
                ChatHistoryResult info = new ChatHistoryResult();
                info.setSenderId(pCursor.getString(pCursor
                        .getColumnIndex(CHAT_TABLE_COLUMN_CHAT_FROM_USER_ID)));
                info.setReceiverId(pCursor.getString(pCursor
                        .getColumnIndex(CHAT_TABLE_COLUMN_CHAT_TO_USER_ID)));
                info.setMessage(pCursor.getString(pCursor
                        .getColumnIndex(CHAT_TABLE_COLUMN_MESSAGE)));
                info.setChatId(pCursor.getString(pCursor
                        .getColumnIndex(CHAT_TABLE_COLUMN_ID)));
                info.setIsMessageRead(pCursor.getString(pCursor
                        .getColumnIndex(CHAT_TABLE_COLUMN_READ_STATUS)));
                // createDate is taken from display_date, the text copy written at insert, not from
                // the numeric time column.
                info.setCreateDate(pCursor.getString(pCursor.getColumnIndex(DISPLAY_DATE)));

                pDataList.add(info);
            }
            while (pCursor.moveToNext());
        }
        if (pCursor != null) {
            pCursor.close();
        }
        if (db != null) {
            db.close();
        }

        return pDataList;
    }
    /**
     * Pages back from a known timestamp: returns up to 20 messages of the conversation strictly
     * older than dbLastMsgTimeStamp, newest first. Continuing the fetchMessages example of 80
     * rows, passing the time of row 31 gives rows 30 down to 11, and then passing row 11's time
     * gives rows 10 down to 1. Messages whose time equals the passed value are left out by the
     * strict <.
     */
    public synchronized ArrayList<ChatHistoryResult> fetchPreviousMessages(String buddyId, Long dbLastMsgTimeStamp)
    {
        ArrayList<ChatHistoryResult> pDataList = new ArrayList<ChatHistoryResult>();

        String selectQuery = "";
        String userId = AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID);
        Long tsLong = 0l;
        // The timestamp is joined into the SQL as text; a null Long becomes the word null, a
        // comparison with NULL is never true, and the list comes back empty.
        selectQuery = "SELECT  * FROM " + TABLE_NAME + " WHERE (" + CHAT_TABLE_COLUMN_TIME + " < " + dbLastMsgTimeStamp + ") AND ((" + CHAT_TABLE_COLUMN_CHAT_FROM_USER_ID +
                " = ? AND " + CHAT_TABLE_COLUMN_CHAT_TO_USER_ID + " = ?) OR (" +
                CHAT_TABLE_COLUMN_CHAT_FROM_USER_ID + " = ? AND " + CHAT_TABLE_COLUMN_CHAT_TO_USER_ID + " = ?"
                + ")) ORDER BY " + CHAT_TABLE_COLUMN_TIME + " DESC " + " LIMIT  0,20  ";
        String[] selectionArgs = new String[]{String.valueOf(buddyId), String.valueOf(userId),
                String.valueOf(userId), String.valueOf(buddyId)};

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor pCursor = db.rawQuery(selectQuery, selectionArgs);

        if (pCursor != null && pCursor.moveToFirst())
        {
            do
            {

                ChatHistoryResult info = new ChatHistoryResult();
                info.setSenderId(pCursor.getString(pCursor
                        .getColumnIndex(CHAT_TABLE_COLUMN_CHAT_FROM_USER_ID)));
                info.setReceiverId(pCursor.getString(pCursor
                        .getColumnIndex(CHAT_TABLE_COLUMN_CHAT_TO_USER_ID)));
                info.setMessage(pCursor.getString(pCursor
                        .getColumnIndex(CHAT_TABLE_COLUMN_MESSAGE)));
                // createDate is rebuilt from the numeric time column as a decimal string, so a
                // stored 1500 comes back as "1500", unlike fetchMessages, which returns
                // display_date.
                tsLong = pCursor.getLong(pCursor
                        .getColumnIndex(CHAT_TABLE_COLUMN_TIME));
                info.setCreateDate("" + tsLong);
                info.setChatId(pCursor.getString(pCursor
                        .getColumnIndex(CHAT_TABLE_COLUMN_ID)));
                info.setIsMessageRead(pCursor.getString(pCursor
                        .getColumnIndex(CHAT_TABLE_COLUMN_READ_STATUS)));

                pDataList.add(info);
            }
            while (pCursor.moveToNext());
        }
        Log.e("dbLastMsgTimeStamp", "" + dbLastMsgTimeStamp);

        if (pCursor != null) {
            pCursor.close();
        }
        if (db != null) {
            db.close();
        }

        return pDataList;
    }
    /**
     * Get unread msgs count of chat
     */
    public String getUnreadMsgCount()
    {
        // Counts unread rows across every conversation in which the current user is sender or
        // receiver, and returns the number as a string, "0" when none match.
        String selectQuery = "";
        int unreadCount = 0;
        String userId = AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID);
        selectQuery = "SELECT * FROM " + TABLE_NAME + " WHERE (" + CHAT_TABLE_COLUMN_CHAT_FROM_USER_ID + " = ? AND " +
                CHAT_TABLE_COLUMN_READ_STATUS + "= '0') OR (" + CHAT_TABLE_COLUMN_CHAT_TO_USER_ID + " = ? AND " +
                CHAT_TABLE_COLUMN_READ_STATUS + "= '0')";
        String[] selectionArgs = new String[]{String.valueOf(userId), String.valueOf(userId)};

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor pCursor = db.rawQuery(selectQuery, selectionArgs);

        if (pCursor != null)
        {
            pCursor.moveToFirst();

            // getCount gives the number of matched rows without reading their values.
            unreadCount = pCursor.getCount();
        }

        if (pCursor != null) {
            pCursor.close();
        }
        if (db != null) {
            db.close();
        }

        return String.valueOf(unreadCount);
    }

    /**
     * Check for unread messages for a user
     */
    public boolean checkUnreadMsg(String fromUserId)
    {
        String selectQuery = "";
        int unreadCount = 0;
        String userId = AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID);
        // Unread rows of one conversation in either direction; the method answers true when at
        // least one row has the flag '0'.
        selectQuery = "SELECT * FROM " + TABLE_NAME + " WHERE ((" + CHAT_TABLE_COLUMN_CHAT_FROM_USER_ID + " = ?" +
                " AND " + CHAT_TABLE_COLUMN_CHAT_TO_USER_ID + " = ?) OR (" + CHAT_TABLE_COLUMN_CHAT_FROM_USER_ID +
                " = ? AND " + CHAT_TABLE_COLUMN_CHAT_TO_USER_ID + " = ?)) AND " +
                CHAT_TABLE_COLUMN_READ_STATUS + "= '0' ";
        String[] selectionArgs = new String[]{String.valueOf(fromUserId), String.valueOf(userId),
                String.valueOf(userId), String.valueOf(fromUserId)};

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor pCursor = db.rawQuery(selectQuery, selectionArgs);

        if (pCursor != null)
        {
            pCursor.moveToFirst();

            unreadCount = pCursor.getCount();
        }

        if (pCursor != null) {
            pCursor.close();
        }
        if (db != null) {
            db.close();
        }

        return unreadCount == 0 ? false : true;
    }

    /**
     * To delete chat by a user
     */
    public void deleteChat(String buddy_id)
    {
        // Removes the whole conversation with buddy_id in both directions; rows of other
        // conversations stay.
        String userId = AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID);
        String where = "(" + CHAT_TABLE_COLUMN_CHAT_FROM_USER_ID + " = ?" + " AND " + CHAT_TABLE_COLUMN_CHAT_TO_USER_ID + " =? ) OR (" +
                CHAT_TABLE_COLUMN_CHAT_FROM_USER_ID + " = ?" + " AND " + CHAT_TABLE_COLUMN_CHAT_TO_USER_ID + " =? )";

        SQLiteDatabase db = this.getWritableDatabase();
        String[] whereArgs = new String[]{buddy_id, userId, userId, buddy_id};

        db.delete(TABLE_NAME, where, whereArgs);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops the table together with all its messages and recreates the current schema; no rows
        // are carried over.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);

    }

    /**
     * Counts every message in the conversation with buddyId, in both directions; the ORDER BY does
     * not change the count.
     */
    public int fetchAllMessagesCount(String buddyId) {
        String selectQuery = "";
        String userId = AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID);
        selectQuery = "SELECT  * FROM " + TABLE_NAME + " WHERE (" + CHAT_TABLE_COLUMN_CHAT_FROM_USER_ID +
                " = ? AND " + CHAT_TABLE_COLUMN_CHAT_TO_USER_ID + " = ?) OR (" +
                CHAT_TABLE_COLUMN_CHAT_FROM_USER_ID + " = ? AND " + CHAT_TABLE_COLUMN_CHAT_TO_USER_ID + " = ?"
                + ") ORDER BY " + CHAT_TABLE_COLUMN_TIME + " ASC  ";
        String[] selectionArgs = new String[]{String.valueOf(buddyId), String.valueOf(userId),
                String.valueOf(userId), String.valueOf(buddyId)};

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor pCursor = db.rawQuery(selectQuery, selectionArgs);

        int count = 0;
        if (pCursor != null) {
            count = pCursor.getCount();
            pCursor.close();
        }

        return count;
    }

    /**
     * Returns the whole conversation oldest first with no row limit, building each entry as
     * fetchMessages does, with createDate taken from display_date.
     */
    public synchronized ArrayList<ChatHistoryResult> fetchAllMessages(String buddyId) {
        ArrayList<ChatHistoryResult> pDataList = new ArrayList<ChatHistoryResult>();

        String selectQuery = "";
        String userId = AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID);
        selectQuery = "SELECT  * FROM " + TABLE_NAME + " WHERE (" + CHAT_TABLE_COLUMN_CHAT_FROM_USER_ID +
                " = ? AND " + CHAT_TABLE_COLUMN_CHAT_TO_USER_ID + " = ?) OR (" +
                CHAT_TABLE_COLUMN_CHAT_FROM_USER_ID + " = ? AND " + CHAT_TABLE_COLUMN_CHAT_TO_USER_ID + " = ?"
                + ") ORDER BY " + CHAT_TABLE_COLUMN_TIME + " ASC  ";
        String[] selectionArgs = new String[]{String.valueOf(buddyId), String.valueOf(userId),
                String.valueOf(userId), String.valueOf(buddyId)};

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor pCursor = db.rawQuery(selectQuery, selectionArgs);

        if (pCursor != null && pCursor.moveToFirst()) {
            do {
                ChatHistoryResult info = new ChatHistoryResult();
                info.setSenderId(pCursor.getString(pCursor
                        .getColumnIndex(CHAT_TABLE_COLUMN_CHAT_FROM_USER_ID)));

                info.setReceiverId(pCursor.getString(pCursor
                        .getColumnIndex(CHAT_TABLE_COLUMN_CHAT_TO_USER_ID)));

                info.setMessage(pCursor.getString(pCursor
                        .getColumnIndex(CHAT_TABLE_COLUMN_MESSAGE)));

                info.setChatId(pCursor.getString(pCursor
                        .getColumnIndex(CHAT_TABLE_COLUMN_ID)));

                info.setIsMessageRead(pCursor.getString(pCursor
                        .getColumnIndex(CHAT_TABLE_COLUMN_READ_STATUS)));

                info.setCreateDate(pCursor.getString(pCursor.getColumnIndex(DISPLAY_DATE)));

                info.setChatId(pCursor.getString(pCursor
                        .getColumnIndex(CHAT_TABLE_COLUMN_ID)));

                pDataList.add(info);
            }
            while (pCursor.moveToNext());
        }
        if (pCursor != null) {
            pCursor.close();
        }
        if (db != null) {
            db.close();
        }
        return pDataList;
    }
}
