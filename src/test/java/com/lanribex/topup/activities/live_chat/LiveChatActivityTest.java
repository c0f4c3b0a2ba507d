/*
 * Tests the live support chat against the user's "live_chat" thread on the test server. The token
 * and user id are stored before opening, so the adapter marks support replies as type 2 and the
 * user's own messages as type 1. A sent message is checked in the server thread and again after
 * reopening, when it is read back.
 */
package com.lanribex.topup.activities.live_chat;

import static org.junit.Assert.assertEquals;

import com.lanribex.topup.R;
import com.lanribex.topup.ServerTest;
import com.lanribex.topup.extras.SharedPreferenceManager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LiveChatActivityTest extends ServerTest {

    private LiveChatActivity open() throws Exception {
        LiveChatActivity activity = Robolectric.buildActivity(LiveChatActivity.class).setup().get();
        // The seeded thread has a greeting, so a non-empty list means the load finished.
        waitUntil(() -> !activity.messages.isEmpty());
        return activity;
    }

    @Test
    public void aMessageToSupportIsKeptInTheConversation() throws Exception {
        JSONObject rahim = server.users.get("rahim");
        new SharedPreferenceManager(RuntimeEnvironment.getApplication()).editor
                .putString("auth_token", server.issueToken(rahim)).putInt("user_id", rahim.getInt("id")).commit();
        LiveChatActivity activity = open();
        assertEquals("Hello! How can we help you today?", activity.messages.get(0).message);
        assertEquals(2, activity.adapter.getItemViewType(0));

        activity.messageInput.setText("My top-up did not arrive");
        activity.findViewById(R.id.send_button).performClick();
        waitUntil(() -> "Message sent".equals(ShadowToast.getTextOfLatestToast()));

        // The greeting plus the sent message make two, and the server appends the message at index
        // 1.
        assertEquals(2, activity.messages.size());
        assertEquals("My top-up did not arrive",
                rahim.getJSONArray("live_chat").getJSONObject(1).getString("message"));

        LiveChatActivity again = open();
        assertEquals(2, again.messages.size());
        assertEquals(1, again.adapter.getItemViewType(1));
    }
}
