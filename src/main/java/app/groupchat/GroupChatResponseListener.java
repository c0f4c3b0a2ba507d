/*
 * Handles Volley results for a GroupActivity: successful responses replace the shown chat with the
 * server's message list, and failures show a toast. mode only affects the error path, where 0
 * shows the error's message and other values report the HTTP status code or a generic network
 * error. On success it also sets the group name and id and locks the input when the group is
 * inactive. It then scrolls to the newest message when the list is at the bottom or the last
 * vertical scroll was not downward, using flags kept by ChatScrollListener.
 */
package app.groupchat;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanribex.topup.activities.group_chat.GroupActivity;
import com.lanribex.topup.models.GroupChat;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GroupChatResponseListener implements Response.ErrorListener, Response.Listener<JSONObject> {
    public final int mode;
    public final GroupActivity activity;

    public GroupChatResponseListener(GroupActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        GroupActivity activity = this.activity;
        switch (mode) {
            default:

                NetworkResponse response = error.networkResponse;

                // Volley leaves networkResponse null when no HTTP response arrived, such as on a
                // timeout or no connection, and only then is the generic message shown.
                if (response != null) {
                    try {
                        byte[] data = response.data;
                        String errorMsg = new String(data, "UTF-8");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    int sc = response.statusCode;
                    Log.e("@@@", "Status Code: " + sc);
                    Toast.makeText(activity, "Server error: " + sc, Toast.LENGTH_SHORT).show();
                } else {
                    Log.e("@@@", "Unknown network error", error);
                    Toast.makeText(activity, "Network error occurred.", Toast.LENGTH_SHORT).show();
                }
                return;
            case 0:
                Toast.makeText(activity, "Network error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                return;
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        GroupActivity activity = this.activity;
        try {
            // getBoolean throws JSONException when the key is missing or not a boolean, which
            // lands in the catch and leaves the screen unchanged.
            boolean success = response.getBoolean("success");

            if (response.has("success") && success) {
                // The list is cleared before parsing, so a JSONException on a later entry leaves
                // it holding only the entries parsed so far, with no reverse and no adapter
                // refresh.
                activity.messages.clear();
                JSONArray jsonArray = response.getJSONArray("messages");

                activity.groupNameView.setText(response.getString("group_name"));
                activity.groupId = response.getInt("group_id");

                int active = response.getInt("is_active");

                if (active == 0) {
                    activity.messageInput.setEnabled(false);
                    activity.messageInput.setHint("Group is currently off");
                    activity.sendButton.setEnabled(false);
                    activity.sendButton.setText("OFF");
                }

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    GroupChat chat = new GroupChat();
                    int id = obj.getInt("id");
                    chat.userId = obj.getInt("user_id");
                    chat.name = obj.getString("name");
                    chat.date = obj.getString("date");
                    chat.message = obj.getString("message");
                    activity.messages.add(chat);
                }
                // Reversing puts the server array's first entry last, at the position the scroll
                // below targets; for example, server order c, b, a is shown as a, b, c.
                Collections.reverse(activity.messages);
                activity.adapter.notifyDataSetChanged();

                if (activity.isAtBottom || !activity.userScrollingDown) {
                    activity.chatList.scrollToPosition(activity.messages.size() - 1);
                }
            } else {
                String groupName = response.getString("group_name");
                activity.groupNameView.setText(groupName);
                int groupId = response.getInt("group_id");
                activity.groupId = groupId;
                String message = response.getString("message");
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
