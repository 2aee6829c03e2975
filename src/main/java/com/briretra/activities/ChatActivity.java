/*
 * Shows one conversation with a friend and sends new messages to the server. The messages on
 * screen come from the local database: fetchChatMessages reloads them whenever the stored count
 * for this friend changes, and a Handler repeats that check every 3 seconds until onDestroy.
 * Sending posts the typed text with tag 53. onResponse appends the message the server returns to
 * the shown list, and onError shows the error and puts the unsent text back. Intent extras set the
 * friend, the header and the From value that decides where leaving the screen goes.
 */
package com.briretra.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.loopj.android.http.RequestParams;
import com.briretra.DataBase.SqliteDatabaseManager;
import com.briretra.R;
import com.briretra.adapters.ChatRecyclerViewAdapter;
import com.briretra.bean.ChatHistory.ChatHistoryResult;
import com.briretra.bean.SendMessage.SendMessageMainBean;
import com.briretra.bean.SendMessage.SendMessageResultBean;
import com.briretra.network.NetworkConnection;
import com.briretra.network.NetworkConnectionCheck;
import com.briretra.network.NetworkResponseListener;
import com.briretra.utils.AppSharedPreferences;
import com.briretra.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

public class ChatActivity extends AppCompatActivity implements NetworkResponseListener {

    @BindView(R.id.img_backarrow)
    ImageView imgBackarrow;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_image)
    CircleImageView userImage;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edt_text_to_be_send)
    EditText edtTextToBeSend;
    @BindView(R.id.img_send)
    ImageView imgSend;
    @BindView(R.id.ll_send_message)
    LinearLayout llSendMessage;
    @BindView(R.id.rv_chat)
    RecyclerView rvChat;
    /**
     * Runs the 3-second database poll; it is cleared in onDestroy.
     */
    private Handler handler;

    /**
     * Message count seen at the last reload. Because it starts at 0, a friend with no stored
     * messages causes no reload, while any stored messages load on the first check.
     */
    int allMessageCount = 0;
    private SqliteDatabaseManager db;
    /**
     * Static, so it is shared by every instance and can be read without one; it is true only
     * between onStart and onStop.
     */
    public static boolean active;
    @Override
    public void onStart() {
        super.onStart();
        active = true;

    }


    @Override
    public void onStop() {
        super.onStop();
        active = false;
    }



    private String friendId;
    private String from;
    private String profilePic;
    private String displayName;

    private ChatRecyclerViewAdapter chatRecyclerViewAdapter;
    private LinearLayoutManager mLayoutManager;

    private boolean isLoadingChat = true;

    private SendMessageMainBean sendMessageMainBean;
    // The text of the message in flight, put back in the input if sending it fails.
    private String sentMessage;
    /**
     * Replaced by the list the database returns on each reload, so the adapter receives each new
     * list through notifyData.
     */
    private ArrayList<ChatHistoryResult> chatList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_one_to_one);
        ButterKnife.bind(this);
        db = new SqliteDatabaseManager(getApplicationContext());

        // These keys must match the ones the caller puts; fiendId is the key
        // AllFriendChatActivity.openChat uses.
        friendId = getIntent().getStringExtra("fiendId");
        displayName = getIntent().getStringExtra("display_name");
        profilePic = getIntent().getStringExtra("ProfilePic");
        from = getIntent().getStringExtra("From");

        Utils.loadImagesUsingGlide(ChatActivity.this,
                profilePic,
                userImage,
                getResources().getDrawable(R.drawable.signup_placeholder));

        userName.setText(displayName);

        // The adapter and layout manager are set up before the first database read fills the list.
        setListeners();
        fetchChatMessages();
        // Poll the local database for new messages every 3 seconds
        handler = new Handler();
        handler.postDelayed(new Runnable()
        {
            public void run()
            {
                // Reposts itself before fetching, so the check repeats every 3000 ms until
                // onDestroy removes the callbacks.
                handler.postDelayed(this, 3000);
                fetchChatMessages();
            }
        }, 3000);
    }


    private void fetchChatMessages() {
        // Counting first means the full list is read only when the count changed; e.g. 12 stored
        // against 12 known does nothing, while 13 reloads all 13.
        int newSize = db.fetchAllMessagesCount(friendId);
        if(newSize!=allMessageCount){
            allMessageCount = newSize;
            chatList = db.fetchAllMessages(friendId);
            if(chatRecyclerViewAdapter==null){
                chatRecyclerViewAdapter = new ChatRecyclerViewAdapter(ChatActivity.this, chatList);
                rvChat.setAdapter(chatRecyclerViewAdapter);
                // Jumps to the newest message, at index size minus one.
                rvChat.scrollToPosition(chatList.size() - 1);

            }else{
               chatRecyclerViewAdapter.notifyData(chatList);
                rvChat.scrollToPosition(chatList.size() - 1);

            }
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    private void setListeners() {

        edtTextToBeSend.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Once there are more than two messages, touching the input scrolls to the newest
                // one.
                if (chatList != null &&
                        chatList.size() > 2)
                    rvChat.scrollToPosition(chatList.size() - 1);

                // Returning false lets the touch still reach the EditText, so focus and the cursor
                // work as normal.
                return false;
            }
        });

        chatRecyclerViewAdapter = new ChatRecyclerViewAdapter(ChatActivity.this, chatList);
        rvChat.setAdapter(chatRecyclerViewAdapter);

        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvChat.setLayoutManager(mLayoutManager);

    }


    @OnClick({R.id.img_backarrow, R.id.img_send, R.id.user_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_backarrow:
                exitScreen();
                break;
            case R.id.img_send:
                // Input that is only whitespace counts as empty and shows a prompt instead of
                // sending.
                if (edtTextToBeSend.getText().toString().trim().equalsIgnoreCase("")) {
                    Utils.printToast(getResources().getString(R.string.pls_enter_message), ChatActivity.this);
                } else {
                    sendMessageService();
                }
                break;
            case R.id.user_image:
                Intent intent = new Intent(ChatActivity.this, FriendProfileActivity.class);
                // Each value is joined to an empty string, so a null extra is passed on as the
                // text null.
                intent.putExtra("userId", "" + friendId);
                intent.putExtra("fullName", "" + displayName);
                intent.putExtra("profilePic", "" + profilePic);
                startActivity(intent);
                break;
        }
    }

    private void exitScreen() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        // With no From extra the screen just closes. AllChat returns result 1 so the list screen
        // reloads. Push starts HomeActivity with NEW_TASK and CLEAR_TASK, replacing the existing
        // task. Any other value leaves the screen open.
        if (from == null) {
            finish();
        } else if (from.equalsIgnoreCase("AllChat")) {
            setResult(1);
            finish();
        } else if (from.equalsIgnoreCase("Push")) {
            Intent intentStay = new Intent(ChatActivity.this, HomeActivity.class);
            intentStay.putExtra("ChatActivity", "PushMessage");
            intentStay.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intentStay);
        }

    }

    @Override
    public void onBackPressed() {
        exitScreen();
    }


    private void sendMessageService() {
        // Java escaping turns a line break into backslash-n and a quote into backslash-quote
        // before the text is sent.
        String escapedMessage = StringEscapeUtils.escapeJava(edtTextToBeSend.getText().toString());
        Utils.hideKeyBoard(this);
        if (NetworkConnectionCheck.isConnectingToInternet(ChatActivity.this)) {
            RequestParams params = new RequestParams();
            params.put("userId", AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));
            params.put("receiverId", friendId);
            params.put("message", escapedMessage);

            // Sent with the application context and tag 53; the reply comes back to onResponse or
            // onError.
            NetworkConnection.getInstance(getApplicationContext()).serviceHitHeaderAccessToken(
                    getApplicationContext(),
                    "https://backend.example/api/chat",
                    params,
                    ChatActivity.this, 53);
            // The raw, unescaped text is saved only after the request is started, so onError can
            // put back exactly what was typed; the input is then cleared.
            sentMessage = edtTextToBeSend.getText().toString();
            edtTextToBeSend.setText("");

        } else {
            // When offline nothing is sent and the typed text stays in the input.
            Toast.makeText(ChatActivity.this, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onResponse(String response, int reqCode) {
        // reqCode is not checked, so every reply is parsed as the result of sending a message.
        Log.e("Resp:::::::::::", "" + response);

        if (response != null) {
            try {
                sendMessageMainBean = new ObjectMapper().readValue(response, SendMessageMainBean.class);
                // A code other than 200 passes the server's MESSAGE to onError, which also puts
                // the text back.
                if (sendMessageMainBean.getCODE() == 200) {
                    if (sendMessageMainBean != null) {
                        SendMessageResultBean sendMessageBean = sendMessageMainBean.getRESULT();

                        // The sent message is copied into a ChatHistoryResult so it can sit in the
                        // same list as the rows from the database; the empty-string joins turn
                        // each value into a string.
                        ChatHistoryResult chBean =  new ChatHistoryResult();
                        chBean.setCreateDate(sendMessageBean.getCreateDate());
                        chBean.setMessage(""+sendMessageBean.getMessage());
                        chBean.setIsMessageRead(""+sendMessageBean.getIsMessageRead());
                        chBean.setSenderId(""+sendMessageBean.getSenderId());
                        chBean.setReceiverId(""+sendMessageBean.getReceiverId());
                        chBean.setChatId(""+sendMessageBean.getChatId());

                        // Added to the list on screen only; the next poll replaces chatList with
                        // the database contents if the stored count has changed.
                        chatList.add(chBean);
                        chatRecyclerViewAdapter.notifyData(chatList);
                    }
                    rvChat.scrollToPosition(chatList.size() - 1);
                } else {
                    onError(sendMessageMainBean.getMESSAGE(), reqCode);
                }

            } catch (Exception e) {
                e.printStackTrace();
                // A reply that cannot be parsed is handled like a server error, with a generic
                // message.
                onError(getResources().getString(R.string.something_went_wrong), reqCode);
            }
        }
    }

    /**
     * Called when a request fails; hides the keyboard, shows the error and puts the unsent text
     * back in an empty input.
     *
     * @param errorMessage
     * @param reqCode
     */
    @Override
    public void onError(String errorMessage, int reqCode) {
        Utils.hideKeyBoard(this);
        Utils.printToast("" + errorMessage, ChatActivity.this);
        if (edtTextToBeSend.getText().length() == 0) {
            edtTextToBeSend.setText(sentMessage);
        }
    }


    @Override
    protected void onDestroy() {
        // Removes the self-reposting Runnable; otherwise the poll keeps running after the activity
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
