// Stand-in server (see TopUpServer): the home screen's profile, the push token, logout, and the
// profile screen's updates (name, phone, photo, password).
package server;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

final class Profile {

    /**
     * The data file's promotions, each banner a path of the stand-in's own (its banners/ folder)
     * made a full address from the one the request came in on (its Host), so it holds on any port.
     */
    private static JSONArray banners(JSONObject seed, TopUpServer server, TopUpServer.Call call) throws Exception {
        String host = call.headers.getFirst("Host");
        String base = "http://" + (host == null ? "127.0.0.1:" + server.port() : host) + "/";
        JSONArray seeded = seed.getJSONArray("promotions"), banners = new JSONArray();
        for (int i = 0; i < seeded.length(); i++) {
            banners.put(new JSONObject().put("banner", base + seeded.getJSONObject(i).getString("banner")));
        }
        return banners;
    }

    static void register(TopUpServer server) throws Exception {
        JSONObject seed = server.seed("profile");

        // ==== THE HOME SCREEN: THE USER, AND WHAT THE DATA FILE SAYS FOR EVERYONE ==== //
        // "info" is what the home screen reads; "data" the same user as the drive purchase reads it.
        server.route("GET", "api/profile", true, call -> {
            JSONObject user = call.user;
            String balance = String.format(Locale.US, "%,.2f", TopUpServer.balance(user));
            String picture = user.optString("profile", seed.optString("profile"));
            JSONObject info = new JSONObject().put("name", user.optString("name"))
                    .put("number", user.optString("phone")).put("email", user.optString("email"))
                    .put("profile", picture).put("admin_id", seed.optInt("admin_id"))
                    .put("balance", balance).put("currency", user.optString("currency", "BDT"));
            return new JSONObject().put("success", true).put("info", info)
                    .put("data", new JSONObject().put("name", info.get("name")).put("balance", balance)
                            .put("profile", picture))
                    .put("notice", seed.getJSONObject("notice")).put("marquee", seed.getJSONObject("marquee"))
                    .put("privacy", seed.getJSONObject("privacy")).put("promotions", banners(seed, server, call))
                    .put("orders", seed.getJSONArray("orders")).put("module", seed.getJSONObject("module"));
        });

        // ==== PUSH TOKEN ==== //
        server.route("PUT", "api/fcm-token", true, call -> {
            if (call.body.optString("fcm_token").isEmpty()) {
                call.status = 422;
                return TopUpServer.answer(false, "The fcm token field is required.");
            }
            call.user.put("fcm_token", call.body.getString("fcm_token"));
            return new JSONObject().put("status", true).put("message", "Token updated");
        });

        // ==== LOGOUT: THE USER'S TOKENS STOP WORKING ==== //
        server.route("GET", "api/logout", true, call -> {
            server.tokens.values().removeIf(call.user.getString("username")::equals);
            return TopUpServer.answer(true, "Logged out");
        });

        // ==== PROFILE UPDATE: NAME, PHONE (NO TWO USERS SHARE ONE), PHOTO ==== //
        server.route("POST", "api/profile/update", true, call -> {
            String name = call.body.optString("name").trim(), phone = call.body.optString("phone").trim();
            JSONObject errors = new JSONObject();
            if (name.isEmpty()) {
                errors.put("name", new org.json.JSONArray().put("The name field is required."));
            }
            JSONObject owner = Auth.findBy(server, "phone", phone);
            if (phone.isEmpty()) {
                errors.put("phone", new org.json.JSONArray().put("The phone field is required."));
            } else if (owner != null && owner != call.user) {
                errors.put("phone", new org.json.JSONArray().put("The phone has already been taken."));
            }
            if (errors.length() > 0) {
                return new JSONObject().put("success", false).put("errors", errors);
            }
            call.user.put("name", name).put("phone", phone);
            if (!call.body.optString("profile").isEmpty()) {
                call.user.put("profile", "data:image/jpeg;base64," + call.body.getString("profile").replace("\n", ""));
            }
            return TopUpServer.answer(true, "Profile updated successfully");
        });

        // ==== PASSWORD CHANGE: A REFUSAL CARRIES "errors" AND NO "message" ==== //
        server.route("POST", "api/password/change", true, call -> {
            if (!call.user.getString("password").equals(call.body.optString("old_password"))) {
                return new JSONObject().put("success", false).put("errors", "The old password is incorrect.");
            }
            if (call.body.optString("new_password").length() < 6) {
                return new JSONObject().put("success", false)
                        .put("errors", "The new password must be at least 6 characters.");
            }
            call.user.put("password", call.body.getString("new_password"));
            return TopUpServer.answer(true, "Password changed successfully");
        });
    }
}
