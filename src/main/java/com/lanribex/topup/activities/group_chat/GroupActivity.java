/*
 * Shows the group chat and sends messages to it. onCreate builds both URLs, sets up a
 * bottom-anchored list whose adapter knows the signed-in user's id, and hands scrolling, the back
 * button and sending to helper listeners that work on this activity's public fields. Every
 * onResume fetches the messages again through GroupChatRequest, and GroupChatResponseListener kind
 * 1 handles both its answer and its error.
 */
package com.lanribex.topup.activities.group_chat;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.CaseListener;
import app.groupchat.ChatScrollListener;
import app.groupchat.GroupChatRequest;
import app.groupchat.GroupChatResponseListener;
import app.groupchat.GroupClickListener;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.Volley;
import com.lanribex.topup.R;
import com.lanribex.topup.adapters.GroupChatAdapter;
import com.lanribex.topup.extras.SharedPreferenceManager;
import com.lanribex.topup.models.GroupChat;
import com.lanribex.topup.utils.Base;

import java.util.ArrayList;

/**
 * The users' group chat. The messages load each time the screen shows (GroupChatResponseListener),
 * and a message goes out through GroupClickListener; the list follows new messages unless the user
 * scrolled up to read.
 */
public class GroupActivity extends AppCompatActivity {
    static {
        // Loaded before onCreate calls groupMessages and groupSend, which are native.
        System.loadLibrary("native-lib");
    }

    public final ArrayList<GroupChat> messages = new ArrayList<>();
    public GroupChatAdapter adapter;
    public RecyclerView chatList;
    public TextView groupNameView;
    public EditText messageInput;
    public Button sendButton;
    public int groupId;
    /**
     * Scroll state kept by ChatScrollListener kind 0, which starts out as if the view is at the
     * bottom so the first load follows the newest message.
     */
    public boolean isAtBottom = true, userScrollingDown;
    public SharedPreferenceManager session;
    /** Where a message is sent; messagesUrl is where the messages are read. */
    public String requestUrl, messagesUrl;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_group);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new CaseListener(17));

        messagesUrl = Base.endpoint(groupMessages());
        requestUrl = Base.endpoint(groupSend());
        session = new SharedPreferenceManager(this);

        groupNameView = findViewById(R.id.group_name);
        messageInput = findViewById(R.id.message_input);
        sendButton = findViewById(R.id.send_button);
        chatList = findViewById(R.id.chat_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // Stacking from the end keeps a short conversation against the input box and shows the
        // newest message first when the list opens.
        layoutManager.setStackFromEnd(true);
        chatList.setLayoutManager(layoutManager);
        // A missing user_id preference gives 0, which the adapter receives as the current user's
        // id.
        adapter = new GroupChatAdapter(this, messages, session.prefs.getInt("user_id", 0));
        chatList.setAdapter(adapter);
        // The listener receives the activity itself and writes isAtBottom and userScrollingDown on
        // it.
        chatList.addOnScrollListener(new ChatScrollListener(0, this));

        findViewById(R.id.back).setOnClickListener(new GroupClickListener(this, 0));
        // One listener class serves both buttons: kind 0 for back and kind 1 for send.
        sendButton.setOnClickListener(new GroupClickListener(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The same listener object is passed as both the success and the error callback; a new
        // queue is built for each resume.
        GroupChatResponseListener listener = new GroupChatResponseListener(this, 1);
        Volley.newRequestQueue(this).add(new GroupChatRequest(this, messagesUrl, listener, listener));
    }

    private native String groupMessages();

    private native String groupSend();
}
