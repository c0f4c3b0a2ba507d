// Stand-in server (see TopUpServer): the exchange rates, public, which many screens load.
package server;

import org.json.JSONObject;

final class Rates {

    static void register(TopUpServer server) throws Exception {
        JSONObject seed = server.seed("rates");
        server.route("GET", "api/rates", false, call -> new JSONObject().put("success", true)
                .put("data", seed.getJSONArray("rates"))
                .put("user_currency_code", call.user == null ? "BDT" : call.user.optString("currency", "BDT")));
    }

    /** amount in from, converted to to with the rates table (directly, inversely or through USD, as
     * the app does); NaN when no rate joins them. */
    static double convert(TopUpServer server, double amount, String from, String to) throws Exception {
        if (from.equalsIgnoreCase(to)) {
            return amount;
        }
        org.json.JSONArray rates = server.seed("rates").getJSONArray("rates");
        for (int i = 0; i < rates.length(); i++) {
            JSONObject entry = rates.getJSONObject(i);
            if (entry.getString("base").equalsIgnoreCase(from) && entry.getJSONObject("rates").has(to)) {
                return amount * entry.getJSONObject("rates").getDouble(to);
            }
            if (entry.getString("base").equalsIgnoreCase(to) && entry.getJSONObject("rates").has(from)) {
                return amount / entry.getJSONObject("rates").getDouble(from);
            }
        }
        if (!from.equalsIgnoreCase("USD") && !to.equalsIgnoreCase("USD")) {
            return convert(server, convert(server, amount, from, "USD"), "USD", to);
        }
        return Double.NaN;
    }
}
