// Stand-in server (see TopUpServer): the app's configuration, sign-up and sign-in.
package server;

import org.json.JSONObject;

final class Auth {

    // ==== FIELDS NO TWO USERS SHARE; THE PHONE CHECK SENDS IT AS "number" ==== //
    private static final String[] UNIQUE = {"username", "email", "phone", "nid"};
    private static final String[] CHECKED_AS = {"username", "email", "number", "nid"};

    static void register(TopUpServer server) throws Exception {

        // ==== CONFIGURATION: A LICENCE SERVER'S STAND-IN, SO ITS KEYS ARE NEW AT EACH START AND NOTHING MATCHES ==== //
        JSONObject config = new JSONObject().put("name", TopUpServer.CODE_KEY)
                .put("secret_key", java.util.UUID.randomUUID().toString())
                .put("app_secret", java.util.UUID.randomUUID().toString());
        server.route("GET", "api/config", false, call -> new JSONObject().put("success", true).put("data", config));

        // ==== AVAILABILITY CHECKS: success true MEANS TAKEN ==== //
        for (int i = 0; i < UNIQUE.length; i++) {
            String field = UNIQUE[i], key = CHECKED_AS[i];
            server.route("POST", "api/check/" + key, false, call -> {
                String value = call.body.optString(key);
                JSONObject owner = findBy(server, field, value);
                return owner == null ? TopUpServer.answer(false, "Available")
                        : TopUpServer.answer(true, "This " + field + " is already taken");
            });
        }

        // ==== REGISTER ==== //
        server.route("POST", "api/register", false, call -> {
            for (String field : UNIQUE) {
                if (call.body.optString(field).isEmpty()) {
                    return TopUpServer.answer(false, "The " + field + " field is required.");
                }
                if (findBy(server, field, call.body.getString(field)) != null) {
                    return TopUpServer.answer(false, "This " + field + " is already taken");
                }
            }
            if (call.body.optString("password").length() < 6) {
                return TopUpServer.answer(false, "The password must be at least 6 characters.");
            }
            JSONObject user = new JSONObject(call.body.toString()).put("balance", 0.0).put("id", server.users.size() + 1);
            server.users.put(user.getString("username"), user);
            return TopUpServer.answer(true, "Registration successful")
                    .put("data", new JSONObject().put("token", server.issueToken(user)).put("user_id", user.getInt("id")));
        });

        // ==== LOGIN ==== //
        server.route("POST", "api/login", false, call -> {
            JSONObject user = server.users.get(call.body.optString("username"));
            if (user == null) {
                return TopUpServer.answer(false, new JSONObject().put("username", "No account with this username"));
            }
            if (!user.getString("password").equals(call.body.optString("password"))) {
                return TopUpServer.answer(false, new JSONObject().put("password", "Wrong password"));
            }
            return new JSONObject().put("success", true)
                    .put("data", new JSONObject().put("token", server.issueToken(user)).put("user_id", user.getInt("id")));
        });
    }

    static JSONObject findBy(TopUpServer server, String field, String value) {
        for (JSONObject user : server.users.values()) {
            if (!value.isEmpty() && value.equalsIgnoreCase(user.optString(field))) {
                return user;
            }
        }
        return null;
    }
}
