/*
 * Volley JSON request for the group chat that sends the user's bearer token and the app package
 * name as headers. The first constructor builds a POST with a JSON body whose success goes to a
 * TaskDispatcher. The second builds a body-less GET whose success and failure both go to
 * GroupChatResponseListener.
 */
package app.groupchat;

import com.android.volley.toolbox.JsonObjectRequest;
import com.lanribex.topup.activities.group_chat.GroupActivity;

import java.util.HashMap;

import org.json.JSONObject;

public final class GroupChatRequest extends JsonObjectRequest {
    public final int variant;
    public final GroupActivity activity;

    public GroupChatRequest(GroupActivity activity, String requestUrl, JSONObject requestBody, TaskDispatcher successListener, GroupChatResponseListener errorListener) {
        super(1, requestUrl, requestBody, successListener, errorListener);
        this.variant = 0;
        this.activity = activity;
    }

    public GroupChatRequest(GroupActivity secondary, String requestUrl, GroupChatResponseListener successListener, GroupChatResponseListener errorListener) {
        super(0, requestUrl, null, successListener, errorListener);
        this.variant = 1;
        this.activity = secondary;
    }

    @Override
    public final HashMap getHeaders() {
        // Both variants return the same two headers; the token is read each time Volley asks for
        // headers, not when the request is built.
        switch (this.variant) {
            default:
                HashMap headers = new HashMap();
                GroupActivity activity = this.activity;
                headers.put("Authorization", "Bearer " + activity.session.getAuthToken());
                headers.put("code-key", activity.getPackageName());
                return headers;
            case 0:
                HashMap headers_2 = new HashMap();
                GroupActivity secondary = this.activity;
                headers_2.put("Authorization", "Bearer " + secondary.session.getAuthToken());
                headers_2.put("code-key", secondary.getPackageName());
                return headers_2;
        }
    }
}
