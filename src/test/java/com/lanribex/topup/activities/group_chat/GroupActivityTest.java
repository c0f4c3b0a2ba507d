/*
 * Tests the group chat screen against the group stored in the test server's "chat" data, as the
 * seeded user. The stored "user_id" lets the adapter mark the user's own messages apart from
 * others'. Sends are checked both in the open activity and by reopening the screen, which loads
 * the messages again from the server.
 */
package com.lanribex.topup.activities.group_chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.lanribex.topup.ServerTest;
import com.lanribex.topup.extras.SharedPreferenceManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class GroupActivityTest extends ServerTest {
    /**
     * The server's own user and group objects, kept so tests can change them before opening and
     * read them after sending.
     */
    private JSONObject rahim, group;

    @Before
    public void signIn() throws Exception {
        rahim = server.users.get("rahim");
        // The user id is stored with the token; without it the adapter could not tell the user's
        // messages from others'.
        new SharedPreferenceManager(RuntimeEnvironment.getApplication()).editor
                .putString("auth_token", server.issueToken(rahim)).putInt("user_id", rahim.getInt("id")).commit();
        group = server.data.getJSONObject("chat").getJSONObject("group");
    }

    private GroupActivity open() throws Exception {
        GroupActivity activity = Robolectric.buildActivity(GroupActivity.class).setup().get();
        waitUntil(() -> !activity.messages.isEmpty());
        return activity;
    }

    @Test
    public void aSentMessageJoinsTheGroupAndComesBackOnTheNextLoad() throws Exception {
        GroupActivity activity = open();
        assertEquals("TopUp Community", activity.groupNameView.getText().toString());
        assertEquals("Hello everyone!", activity.messages.get(0).message);

        activity.messageInput.setText("Hi all");
        activity.sendButton.performClick();
        waitUntil(() -> "Message sent".equals(ShadowToast.getTextOfLatestToast()));

        // The two seeded messages plus the sent one make three, and the input is cleared after a
        // send.
        assertEquals(3, activity.messages.size());
        assertEquals("", activity.messageInput.getText().toString());
        JSONArray kept = group.getJSONArray("messages");
        assertEquals("Hi all", kept.getJSONObject(2).getString("message"));
        assertEquals("Rahim Uddin", kept.getJSONObject(2).getString("name"));

        GroupActivity again = open();
        assertEquals(3, again.messages.size());
        assertEquals("Hi all", again.messages.get(2).message);
        // View type 1 is the user's own message at index 2, and type 2 the seeded message from
        // someone else at index 0.
        assertEquals(1, again.adapter.getItemViewType(2));
        assertEquals(2, again.adapter.getItemViewType(0));
    }

    @Test
    public void anInactiveGroupTurnsTheInputOff() throws Exception {
        // Setting is_active to 0 before opening disables the input and relabels the send button as
        // "OFF".
        group.put("is_active", 0);
        GroupActivity activity = open();

        assertFalse(activity.messageInput.isEnabled());
        assertFalse(activity.sendButton.isEnabled());
        assertEquals("OFF", activity.sendButton.getText().toString());
    }

    @Test
    public void anEmptyMessageIsNotSent() throws Exception {
        GroupActivity activity = open();

        // Only spaces count as empty, so the message is checked after trimming.
        activity.messageInput.setText("   ");
        activity.sendButton.performClick();

        assertEquals("Message is required...", activity.messageInput.getError().toString());
        // The server still has its two seeded messages, so nothing was sent.
        assertEquals(2, group.getJSONArray("messages").length());
    }
}
