// Stand-in server (see TopUpServer): the countries with their utilities (as each country's
// items) and the bill payment, seeded from data/utility.json.
package server;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

final class Utility {

    static void register(TopUpServer server) throws Exception {
        JSONArray countries = server.seed("utility").getJSONArray("countries");

        server.route("GET", "api/utility/countries", true, call -> new JSONObject().put("success", true)
                .put("data", countries));

        // ==== A BILL: amount in the country's currency, taken from the balance in the user's ==== //
        server.route("POST", "api/utility/pay", true, call -> {
            JSONObject country = null;
            for (int i = 0; i < countries.length(); i++) {
                if (countries.getJSONObject(i).getInt("id") == call.body.optInt("country_id")) {
                    country = countries.getJSONObject(i);
                }
            }
            boolean known = false;
            JSONArray items = country == null ? new JSONArray() : country.getJSONArray("items");
            for (int i = 0; i < items.length(); i++) {
                known |= items.getJSONObject(i).getString("name").equals(call.body.optString("utility"));
            }
            double amount = call.body.optDouble("amount", 0);
            String userCurrency = call.user.optString("currency", "BDT");
            String currency = country == null ? userCurrency : country.getString("currency");
            double debited = Rates.convert(server, amount, currency, userCurrency);
            String refusal = !known ? "Choose a utility of the country"
                    : call.body.optString("account_number").trim().isEmpty() ? "The account number field is required."
                    : !(amount > 0) ? "The amount must be more than 0"
                    : Double.isNaN(debited) ? "No exchange rate for " + currency
                    : !TopUpServer.debit(call.user, debited) ? "Insufficient balance" : null;
            if (refusal != null) {
                return TopUpServer.answer(false, refusal).put("error", refusal);
            }
            TopUpServer.record(call.user, "Utility Bill", debited, "Success", String.format(Locale.US,
                    "%s, account %s, %.2f %s", call.body.getString("utility"), call.body.getString("account_number"),
                    amount, currency));
            return TopUpServer.answer(true, "Bill paid");
        });
    }
}
