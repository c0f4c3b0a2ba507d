// Stand-in server (see TopUpServer): the user's statement: the history entries between two dates.
package server;

import org.json.JSONArray;
import org.json.JSONObject;

final class Statement {

    static void register(TopUpServer server) throws Exception {
        // The user's history between from_date and to_date (yyyy-MM-dd, both days included), in
        // the shape CallbackTask reads; an empty period is refused with "errors".
        server.route("GET", "api/statement", true, call -> {
            String from = call.body.optString("from_date"), to = call.body.optString("to_date");
            if (!from.matches("\\d{4}-\\d{2}-\\d{2}") || !to.matches("\\d{4}-\\d{2}-\\d{2}")) {
                return new JSONObject().put("success", false).put("errors", "Choose a valid period.");
            }
            JSONArray history = call.user.optJSONArray("history");
            JSONArray data = new JSONArray();
            for (int i = 0; history != null && i < history.length(); i++) {
                JSONObject entry = history.getJSONObject(i);
                String day = entry.getString("created_at").substring(0, 10);
                if (day.compareTo(from) >= 0 && day.compareTo(to) <= 0) {
                    String details = entry.optString("details");
                    data.put(new JSONObject().put("id", entry.getInt("id"))
                            .put("history_type", entry.getString("type"))
                            .put("amount", String.format(java.util.Locale.US, "%.2f", entry.getDouble("amount")))
                            .put("status", entry.getString("status"))
                            .put("created_at", entry.getString("created_at"))
                            .put("details", details.startsWith("{") ? new JSONObject(details)
                                    : new JSONObject().put("Details", details)));
                }
            }
            if (data.length() == 0) {
                return new JSONObject().put("success", false)
                        .put("errors", "No transactions from " + from + " to " + to + ".");
            }
            return new JSONObject().put("success", true).put("data", data);
        });
    }
}
