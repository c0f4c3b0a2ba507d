/*
 * Click handler for GroupActivity: mode 0 closes the screen, and any other mode sends the typed
 * message to the group. A send posts a JSON body with the text and the current groupId through
 * GroupChatRequest. The TaskDispatcher success listener then adds the message to the list locally,
 * and GroupChatResponseListener mode 0 toasts failures.
 */
package app.groupchat;

import util.TextFieldUtil;

import android.view.View;

import com.android.volley.toolbox.Volley;
import com.lanribex.topup.activities.group_chat.GroupActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class GroupClickListener implements View.OnClickListener {
    public final int mode;
    public final GroupActivity activity;

    public GroupClickListener(GroupActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                GroupActivity activity = this.activity;
                activity.finish();
                return;
            }
            default: {
                GroupActivity activity = this.activity;
                String messageText = TextFieldUtil.getText(activity.messageInput);

                // An empty field stops here with an inline error and focus on the input, so no
                // request is made.
                if (messageText.isEmpty()) {
                    activity.messageInput.setError("Message is required...");
                    activity.messageInput.requestFocus();
                    return;
                }

                JSONObject payload = new JSONObject();
                try {
                    payload.put("message", messageText);
                    payload.put("group_id", activity.groupId);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

                GroupChatRequest request = new GroupChatRequest(
                        activity,
                        activity.requestUrl,
                        payload,
                        new TaskDispatcher(0, (Object) activity, (Object) messageText),
                        new GroupChatResponseListener(activity, 0)
                );

                // A new request queue is created for every send and given only this request.
                Volley.newRequestQueue(activity).add(request);
            }
        }
    }
}
