/*
 * Loads and sends support chat messages. Each onResume fetches the whole conversation and
 * showMessages replaces the list, then scrolls to the newest message unless the user is reading
 * older ones. send checks the text, posts it, and leaves adding it to TaskDispatcher kind 1 once
 * the server accepts it. ChatScrollListener kind 1 keeps isAtBottom and userScrollingDown up to
 * date from the list's scrolling.
 */
package com.lanribex.topup.activities.live_chat;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.CaseListener;
import app.groupchat.ChatScrollListener;
import app.groupchat.TaskDispatcher;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.Volley;
import com.lanribex.topup.R;
import com.lanribex.topup.adapters.ChatAdapter;
import com.lanribex.topup.extras.AuthRequest;
import com.lanribex.topup.extras.SharedPreferenceManager;
import com.lanribex.topup.models.Chats;
import com.lanribex.topup.utils.Base;
import com.lanribex.topup.utils.ErrorMessage;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Chat with support. The conversation loads each time the screen shows; a sent message is added
 * by TaskDispatcher kind 1 once the server took it.
 */
public class LiveChatActivity extends AppCompatActivity {
    static {
        // liveMessages and liveSend are native and are called in onCreate, so the library has to
        // be loaded before then.
        System.loadLibrary("native-lib");
    }

    public final ArrayList<Chats> messages = new ArrayList<>();
    public ChatAdapter adapter;
    public RecyclerView chatList;
    public EditText messageInput;
    public boolean isAtBottom = true, userScrollingDown;
    public SharedPreferenceManager session;
    public String messagesUrl, sendUrl;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_live_chat);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new CaseListener(22));

        messagesUrl = Base.endpoint(liveMessages());
        sendUrl = Base.endpoint(liveSend());
        session = new SharedPreferenceManager(this);

        messageInput = findViewById(R.id.message_input);
        chatList = findViewById(R.id.chat_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // The list fills from the bottom, so a few messages sit next to the input box.
        layoutManager.setStackFromEnd(true);
        chatList.setLayoutManager(layoutManager);
        // The stored user_id, or 0 when missing, is handed to the adapter with the list.
        adapter = new ChatAdapter(this, messages, session.prefs.getInt("user_id", 0));
        chatList.setAdapter(adapter);
        // Kind 1 is the live-chat case of the shared scroll listener; it writes the two scroll
        // flags on this activity.
        chatList.addOnScrollListener(new ChatScrollListener(1, this));

        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.send_button).setOnClickListener(v -> send());
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refetching on each resume brings in replies that arrived while the screen was hidden; a
        // failure shows only a short toast and leaves the current list in place.
        Volley.newRequestQueue(this).add(new AuthRequest(this, 0, messagesUrl, null,
                this::showMessages,
                error -> Toast.makeText(this, ErrorMessage.of(error), Toast.LENGTH_SHORT).show()));
    }

    /** Fills the list from {"success", "messages": [{"user_id", "message"}]}, oldest first. */
    public final void showMessages(JSONObject response) {
        try {
            // A false or missing success leaves the shown messages untouched.
            if (!response.optBoolean("success")) {
                return;
            }
            JSONArray list = response.getJSONArray("messages");
            // The list is replaced rather than appended to, so reloading never duplicates
            // messages.
            messages.clear();
            for (int index = 0; index < list.length(); index++) {
                JSONObject item = list.getJSONObject(index);
                Chats chat = new Chats();
                // user_id and message are required; a missing one stops the loop with
                // JSONException and a toast, leaving only the rows read so far.
                chat.userId = item.getInt("user_id");
                chat.message = item.getString("message");
                messages.add(chat);
            }
            adapter.notifyDataSetChanged();
            // Scrolls unless the user is both away from the bottom and scrolling down; for
            // example, isAtBottom false with userScrollingDown true keeps the position. The empty
            // check keeps scrollToPosition from getting -1.
            if ((isAtBottom || !userScrollingDown) && !messages.isEmpty()) {
                chatList.scrollToPosition(messages.size() - 1);
            }
        } catch (JSONException e) {
            Toast.makeText(this, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public final void send() {
        String message = messageInput.getText().toString().trim();
        // Whitespace-only text trims to empty and is refused without a request.
        if (message.isEmpty()) {
            messageInput.setError("Message is required...");
            messageInput.requestFocus();
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("message", message);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // The trimmed text goes to TaskDispatcher as well as in the body, so the message that is
        // added is the one that was sent.
        Volley.newRequestQueue(this).add(new AuthRequest(this, 1, sendUrl, body,
                new TaskDispatcher(this, 1, message),
                error -> Toast.makeText(this, "Network error: " + ErrorMessage.of(error), Toast.LENGTH_SHORT).show()));
    }

    private native String liveMessages();

    private native String liveSend();
}
