// Stand-in server (see TopUpServer): the loan interest rate and each user's loans with their
// installments, kept on the user and seeded from data/loans.json.
package server;

import org.json.JSONArray;
import org.json.JSONObject;

final class Loans {

    static void register(TopUpServer server) throws Exception {
        JSONObject seed = server.seed("loans");
        JSONObject seeded = seed.has("loans") ? seed.getJSONObject("loans") : new JSONObject();
        for (java.util.Iterator<String> names = seeded.keys(); names.hasNext(); ) {
            String username = names.next();
            if (server.users.containsKey(username)) {
                server.users.get(username).put("loans", new JSONArray(seeded.getJSONArray(username).toString()));
            }
        }

        server.route("GET", "api/loan", true, call -> new JSONObject().put("success", true)
                .put("data", new JSONObject().put("interest", seed.optString("interest", "0"))));

        // ==== THE USER'S LOANS, AND THE INSTALLMENTS OF ALL OF THEM (THE APP NAMES NO LOAN) ==== //
        server.route("GET", "api/loan/records", true, call -> {
            JSONArray loans = loans(call.user), data = new JSONArray();
            for (int i = 0; i < loans.length(); i++) {
                JSONObject record = new JSONObject(loans.getJSONObject(i).toString());
                record.remove("schedule");
                data.put(record);
            }
            return new JSONObject().put("success", true).put("data", data);
        });

        server.route("GET", "api/loan/installments", true, call -> {
            JSONArray loans = loans(call.user), data = new JSONArray();
            for (int i = 0; i < loans.length(); i++) {
                JSONArray schedule = loans.getJSONObject(i).optJSONArray("schedule");
                for (int j = 0; schedule != null && j < schedule.length(); j++) {
                    data.put(schedule.getJSONObject(j));
                }
            }
            return new JSONObject().put("status", true).put("data", data);
        });
    }

    private static JSONArray loans(JSONObject user) throws Exception {
        return user.has("loans") ? user.getJSONArray("loans") : new JSONArray();
    }
}
