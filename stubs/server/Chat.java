// Stand-in server (see TopUpServer): the users' group chat and each user's live chat with support.
package server;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

final class Chat {

    static void register(TopUpServer server) throws Exception {
        JSONObject seed = server.seed("chat");
        server.data.put("chat", seed);
        JSONObject group = seed.getJSONObject("group");
        JSONObject support = seed.getJSONObject("support");

        // ==== GROUP CHAT: THE NEWEST MESSAGE FIRST, AS GroupChatResponseListener TURNS THE LIST ==== //
        server.route("GET", "api/group/messages", true, call -> {
            JSONArray kept = group.getJSONArray("messages");
            JSONArray newestFirst = new JSONArray();
            for (int i = kept.length() - 1; i >= 0; i--) {
                newestFirst.put(kept.get(i));
            }
            return new JSONObject().put("success", true).put("group_name", group.getString("group_name"))
                    .put("group_id", group.getInt("group_id")).put("is_active", group.getInt("is_active"))
                    .put("messages", newestFirst);
        });
        server.route("POST", "api/group/send", true, call -> {
            String message = call.body.optString("message").trim();
            if (call.body.optInt("group_id") != group.getInt("group_id")) {
                return TopUpServer.answer(false, "No such group.");
            }
            if (group.getInt("is_active") == 0) {
                return TopUpServer.answer(false, "Group is currently off");
            }
            if (message.isEmpty()) {
                return TopUpServer.answer(false, "Message is required.");
            }
            JSONArray kept = group.getJSONArray("messages");
            kept.put(new JSONObject().put("id", kept.length() + 1).put("user_id", call.user.getInt("id"))
                    .put("name", call.user.optString("name")).put("date", now()).put("message", message));
            return TopUpServer.answer(true, "Message sent");
        });

        // ==== LIVE CHAT: EACH USER'S CONVERSATION WITH SUPPORT, OLDEST FIRST ==== //
        server.route("GET", "api/live-chat/messages", true, call -> new JSONObject().put("success", true)
                .put("messages", conversation(call.user, support)));
        server.route("POST", "api/live-chat/send", true, call -> {
            String message = call.body.optString("message").trim();
            if (message.isEmpty()) {
                return TopUpServer.answer(false, "Message is required.");
            }
            conversation(call.user, support).put(new JSONObject().put("user_id", call.user.getInt("id"))
                    .put("message", message).put("date", now()));
            return TopUpServer.answer(true, "Message sent");
        });
    }

    /** The user's conversation, begun by support's greeting. */
    private static JSONArray conversation(JSONObject user, JSONObject support) throws Exception {
        JSONArray chat = user.optJSONArray("live_chat");
        if (chat == null) {
            chat = new JSONArray().put(new JSONObject().put("user_id", support.getInt("user_id"))
                    .put("message", support.getString("greeting")).put("date", now()));
            user.put("live_chat", chat);
        }
        return chat;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
    }
}
