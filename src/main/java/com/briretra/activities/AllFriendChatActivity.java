/*
 * Lists the people the user has chats with and lets the user open a conversation or delete it.
 * onCreate attaches an adapter to a list that is later filled in place, then getChatList sends a
 * GET tagged 51. deleteChat shows a confirm dialog whose OK button calls hitDeleteChat, which
 * posts a request tagged 56. onResponse handles both replies and tells them apart by that tag. The
 * delete branch relies on deletePos and userId being set before its reply arrives, and coming back
 * from a chat opened with openChat reloads the list.
 */
package com.briretra.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.loopj.android.http.RequestParams;
import com.briretra.DataBase.SqliteDatabaseManager;
import com.briretra.R;
import com.briretra.adapters.AllMsgListAdapter;
import com.briretra.bean.RespAllChat;
import com.briretra.bean.RespDeleteChat;
import com.briretra.bean.ResultChat;
import com.briretra.network.NetworkConnection;
import com.briretra.network.NetworkConnectionCheck;
import com.briretra.network.NetworkResponseListener;
import com.briretra.utils.AppSharedPreferences;
import com.briretra.utils.Utils;

import java.util.ArrayList;

public class AllFriendChatActivity extends HelperActivity implements NetworkResponseListener {

    @BindView(R.id.chat_list)
    ListView mLvChat;

    @BindView(R.id.tv_no_chat_found)
    TextView tvNoChatFound;

    /**
     * Built once in onCreate over chatList, so chatList must be changed in place with clear,
     * addAll or remove rather than reassigned, or the adapter keeps showing the old list.
     */
    private AllMsgListAdapter chatListAdapter;
    private RespAllChat chatBean;
    private ArrayList<ResultChat> chatList;
    private boolean loading = true;
    /**
     * Row index taken in deleteChat when a dialog opens and removed from chatList when a tag-56
     * reply succeeds; it always holds the row of the most recently opened dialog.
     */
    private int deletePos;
    private SqliteDatabaseManager db;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        setToolbarTitle(getResources().getString(R.string.he_chat));

        // Used only after a successful delete, to drop that receiver's locally stored chat.
        db = new SqliteDatabaseManager(getApplicationContext());
        chatList = new ArrayList<>();
        chatListAdapter = new AllMsgListAdapter(AllFriendChatActivity.this, chatList);
        mLvChat.setAdapter(chatListAdapter);
        // The list stays empty until the tag-51 reply arrives.
        getChatList();
    }



    @OnClick({R.id.img_backarrow})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_backarrow:
                finishActivity();
                break;
        }

    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }

    private void finishActivity() {
        // Result code 10 goes to whatever activity started this one for a result; both the back
        // arrow and the system back key finish through here.
        setResult(10);
        finish();
    }


    private void getChatList() {

        if (NetworkConnectionCheck.isConnectingToInternet(this)) {
            Utils.startLoader(this);
            // The query carries the user id stored in preferences, e.g. a stored id 42 gives
            // userId=42.
            String params = "userId=" + AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID);
            // Tag 51 is how onResponse recognises this reply as the chat list.
            NetworkConnection.getInstance(this).hitGETServiceWithAccessToken(this,
                    "https://backend.example/api/chatusers?" + params,
                    AllFriendChatActivity.this,
                    51);
        } else {
            Toast.makeText(this, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onError(String errorMsg, int reqCode) {
        // Only the loader is stopped; the list keeps what it showed and no message appears.
        Utils.stopLoader(this);
    }

    @Override
    public void onResponse(String response, int reqCode) {
        Log.e("REsponse", "" + response);
        // The loader is stopped before any check, so null or unparsable replies still clear it.
        Utils.stopLoader(this);
        if (response != null) {
            try {
                if (reqCode == 51) {
                    chatBean = new ObjectMapper().readValue(response, RespAllChat.class);
                    // Any code other than 200 is shown as no chats: the list is hidden and the
                    // empty-state text appears.
                    if (chatBean.getCODE() == 200) {
                        mLvChat.setVisibility(View.VISIBLE);
                        tvNoChatFound.setVisibility(View.GONE);
                        loading = true;
                        // Cleared and then refilled, so a reload after returning from a chat
                        // replaces the rows instead of appending to them, and the adapter's
                        // reference stays valid.
                        chatList.clear();
                        chatList.addAll(chatBean.getRESULT());
                        chatListAdapter.notifyDataSetChanged();
                    } else {
                        mLvChat.setVisibility(View.GONE);
                        tvNoChatFound.setVisibility(View.VISIBLE);
                    }
                } else if (reqCode == 56) {


                    RespDeleteChat deleteBean = new ObjectMapper().readValue(response, RespDeleteChat.class);

                    if (deleteBean.getCODE() == 200) {

                        // userId is the receiver saved by hitDeleteChat; it is null only if no
                        // delete was ever sent.
                        if (userId != null) {
                            db.deleteChat(userId);
                        }

                        Utils.printToast(deleteBean.getMESSAGE(), AllFriendChatActivity.this);
                        // Removes the row saved by deleteChat; when that was the last row, the
                        // empty-state text takes the list's place.
                        chatList.remove(deletePos);
                        chatListAdapter.notifyDataSetChanged();
                        if (chatList.size() == 0) {
                            mLvChat.setVisibility(View.GONE);
                            tvNoChatFound.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Utils.printToast(deleteBean.getMESSAGE(), AllFriendChatActivity.this);
                    }

                }
            } catch (Exception e) {
                // Parse failures from either request end here with a generic toast; the loader was
                // already stopped above.
                e.printStackTrace();
                Utils.printToast("Exception Occured", AllFriendChatActivity.this);
            }
        }
    }



    /**
     * Starts ChatActivity with request code 1 and From set to AllChat, so that screen returns a
     * result and onActivityResult reloads this list; the key fiendId must match the one
     * ChatActivity reads.
     */
    public void openChat(String friendId, String displayName, String picName) {
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("fiendId", friendId);
        intent.putExtra("display_name", displayName);
        intent.putExtra("ProfilePic", picName);
        intent.putExtra("From", "AllChat");
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code for request 1 triggers a reload, including a plain finish with no result
        // set.
        if (requestCode == 1) {
            getChatList();
        }
    }

    /**
     * Receiver id of the delete in flight, set in hitDeleteChat and read when the tag-56 reply
     * arrives.
     */
    private String userId = null;

    public void deleteChat(int pos, final String uid, String displayName) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.alert_delete_chat, null);
        final AlertDialog deleteChatDialog = new AlertDialog.Builder(this).create();
        deleteChatDialog.setView(v);

        // Stored as soon as the dialog opens; Cancel leaves it set, but nothing reads it unless a
        // delete is sent.
        deletePos = pos;
        TextView textView = (TextView) v.findViewById(R.id.textview_custom_popup_message_2);
        // The USERNAME placeholder in the string resource becomes the possessive display name, so
        // a name D shows as D's.
        String deleteMsg = getResources().getString(R.string.tv_delete_chat)
                .replace("USERNAME", displayName + "'s");
        textView.setText(deleteMsg);
        TextView cancelButton = (TextView) v.findViewById(R.id.btn_cancel);
        TextView OKButton = (TextView) v.findViewById(R.id.btn_ok);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteChatDialog.dismiss();
            }
        });

        OKButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes first; the row is only removed later, once the server replies
                // with code 200.
                deleteChatDialog.dismiss();
                hitDeleteChat(uid);
            }
        });
        deleteChatDialog.show();
    }


    public void hitDeleteChat(String uid) {
        if (NetworkConnectionCheck.isConnectingToInternet(this)) {
            Utils.startLoader(this);
            RequestParams params = new RequestParams();
            params.put("userId", AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));
            params.put("receiverId", uid);
            params.put("action", "deletechat");
            // Saved before sending so the reply handler can clear this receiver's local chat.
            userId = uid;
            // Tag 56 routes the reply to the delete branch of onResponse.
            NetworkConnection.getInstance(this).serviceHitHeaderAccessToken(
                    this,
                    "https://backend.example/api/settings",
                    params,
                    AllFriendChatActivity.this,
                    56);
        } else {
            // When offline nothing is sent, and userId keeps its earlier value.
            Toast.makeText(this, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }

    }

}
