// Stand-in server (see TopUpServer): each operator's drive (data/minute) packs and their purchase from the wallet.
package server;

import org.json.JSONArray;
import org.json.JSONObject;

final class Drive {

    static final String[] OPERATORS = {"airtel", "banglalink", "grameen", "robi"};

    static void register(TopUpServer server) throws Exception {
        JSONObject seed = server.seed("drive");

        // ==== EACH OPERATOR'S PACKAGES: data[]{id, title, subtitle, price, discount} IN BDT ==== //
        for (String operator : OPERATORS) {
            server.route("GET", "api/drive/" + operator, true, call -> new JSONObject().put("success", true)
                    .put("data", seed.optJSONArray(operator) == null ? new JSONArray() : seed.getJSONArray(operator)));
        }

        // ==== THE PURCHASE POPUP'S HEADER: data{balance, name, profile} ==== //
        server.route("GET", "api/drive/wallet", true, call -> new JSONObject().put("success", true)
                .put("data", new JSONObject()
                        .put("balance", String.format(java.util.Locale.US, "%.2f", TopUpServer.balance(call.user)))
                        .put("name", call.user.optString("name"))
                        .put("profile", call.user.optString("profile"))));

        // ==== PURCHASE {package_id, number, amount}: THE PACKAGE'S PRICE LESS ITS DISCOUNT ==== //
        server.route("POST", "api/drive/purchase", true, call -> {
            JSONObject pack = find(seed, call.body.optInt("package_id"));
            if (pack == null) {
                return refusal("Unknown package");
            }
            if (call.body.optString("number").length() != 11) {
                return refusal("The number must be 11 digits");
            }
            double price = pack.getDouble("price") - pack.optInt("discount", 0);
            double cost = Rates.convert(server, price, "BDT", call.user.optString("currency", "BDT"));
            if (Double.isNaN(cost)) {
                return refusal("No rate for " + call.user.optString("currency"));
            }
            if (!TopUpServer.debit(call.user, cost)) {
                return refusal("Insufficient balance");
            }
            TopUpServer.record(call.user, "Drive", cost, "Success",
                    pack.getString("title") + " " + pack.getString("subtitle") + " to " + call.body.getString("number"));
            return TopUpServer.answer(true, pack.getString("title") + " package sent to " + call.body.getString("number"));
        });
    }

    private static JSONObject find(JSONObject seed, int id) {
        for (String operator : OPERATORS) {
            JSONArray packages = seed.optJSONArray(operator);
            for (int i = 0; packages != null && i < packages.length(); i++) {
                if (packages.optJSONObject(i).optInt("id") == id) {
                    return packages.optJSONObject(i);
                }
            }
        }
        return null;
    }

    /** The purchase listener reads a refusal's text from "errors". */
    private static JSONObject refusal(String text) throws Exception {
        return new JSONObject().put("success", false).put("errors", text);
    }
}
