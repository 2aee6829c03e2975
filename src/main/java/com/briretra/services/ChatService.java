package com.briretra.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.briretra.DataBase.SqliteDatabaseManager;
import com.briretra.bean.ChatHistory.ChatHistory;
import com.briretra.bean.ChatHistory.ChatHistoryResult;
import com.briretra.network.NetworkConnection;
import com.briretra.network.NetworkConnectionCheck;
import com.briretra.network.NetworkResponseListener;
import com.briretra.utils.AppSharedPreferences;

import java.io.IOException;
import java.util.List;

/**
 * Keeps the local chat table in step with the server while HomeActivity lives: every 3 s it fetches
 * the user's chat history and stores the messages. Rows already stored are skipped by the
 * database, since chatId is the key. The next fetch is planned only after the previous one has
 * answered, so requests never overlap.
 */
public class ChatService extends Service implements NetworkResponseListener {

    private static final long SYNC_INTERVAL = 3 * 1000;

    private Handler handler;
    private boolean running = false;

    private final Runnable syncRunnable = new Runnable() {
        @Override
        public void run() {
            chatHistoryService();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler(Looper.getMainLooper());
        running = true;
        handler.post(syncRunnable);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Polling starts in onCreate, so a repeated start does not add a second loop.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        running = false;
        handler.removeCallbacks(syncRunnable);
        super.onDestroy();
    }

    private void scheduleNextSync() {
        if (running) {
            handler.postDelayed(syncRunnable, SYNC_INTERVAL);
        }
    }

    //==============================================================================
    //Chat History Service
    //==============================================================================
    private void chatHistoryService() {
        String userId = AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID);
        if (userId != null && NetworkConnectionCheck.isConnectingToInternet(this)) {
            NetworkConnection.getInstance(this).hitGETServiceWithAccessToken(this, "https://manage.app.example/api/chathistory?userId=" + userId, this, 52);
        } else {
            scheduleNextSync();
        }
    }

    @Override
    public void onResponse(String response, int requestCode) {
        if (running && response != null && requestCode == 52) {
            try {
                ChatHistory chatHistory = new ObjectMapper().readValue(response, ChatHistory.class);
                List<ChatHistoryResult> list = chatHistory.getRESULT();
                // An empty answer stores nothing.
                if (chatHistory.getCODE() != null && chatHistory.getCODE() == 200 && list != null && !list.isEmpty()) {
                    new SqliteDatabaseManager(this).insertMessages(list);
                }
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("ChatService", "Chat history not parsed");
            }
        }
        scheduleNextSync();
    }

    @Override
    public void onError(String error, int requestCode) {
        scheduleNextSync();
    }
}
