// Stand-in server (see TopUpServer): mobile-banking transfers (countries, each country's services,
// the transfer) and the currency exchange paid out through a provider, seeded from
// data/mbanking.json. Amounts are taken from the balance in the user's currency.
package server;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

final class MobileBanking {

    static void register(TopUpServer server) throws Exception {
        JSONObject seed = server.seed("mbanking");

        // ==== COUNTRIES AND THEIR SERVICES ==== //
        server.route("GET", "api/mbanking/countries", true, call -> new JSONObject().put("success", true)
                .put("data", seed.getJSONArray("countries")));

        server.route("GET", "api/mbanking/services/*", true, call -> new JSONObject().put("success", true)
                .put("data", seed.getJSONObject("services").has(call.lastSegment())
                        ? seed.getJSONObject("services").getJSONArray(call.lastSegment()) : new JSONArray()));

        // ==== A TRANSFER TO A MOBILE-BANKING NUMBER ==== //
        server.route("POST", "api/mbanking/send", true, call -> {
            JSONObject service = service(seed, call.body.optInt("m_bank_id"));
            String refusal = service == null ? "No such mobile banking service"
                    : call.body.optString("number").trim().isEmpty() ? "The number field is required." : null;
            return pay(server, call, refusal, "Mobile Banking",
                    (service == null ? "" : service.getString("name")) + " " + call.body.optString("number")
                            + (call.body.optString("notes").isEmpty() ? "" : ", " + call.body.optString("notes")));
        });

        // ==== CURRENCY EXCHANGE, PAID OUT THROUGH A PROVIDER ==== //
        server.route("POST", "api/exchange", true, call -> {
            String provider = call.body.optString("selected");
            boolean known = false;
            for (int i = 0; i < seed.getJSONArray("providers").length(); i++) {
                known |= seed.getJSONArray("providers").getString(i).equals(provider);
            }
            String refusal = !known ? "Choose a provider"
                    : call.body.optString("number").trim().isEmpty() ? "The number field is required." : null;
            return pay(server, call, refusal, "Currency Exchange",
                    provider + " " + call.body.optString("number"));
        });
    }

    /**
     * Takes send_amount (in from_currency) from the balance and records what to_currency
     * receives; refused with "error" when short, when no rate joins the currencies or for refusal.
     */
    private static JSONObject pay(TopUpServer server, TopUpServer.Call call, String refusal, String type,
                                  String details) throws Exception {
        double amount = call.body.optDouble("send_amount", 0);
        String userCurrency = call.user.optString("currency", "BDT");
        String from = call.body.optString("from_currency", userCurrency);
        String to = call.body.optString("to_currency", from);
        double debited = Rates.convert(server, amount, from, userCurrency);
        double received = Rates.convert(server, amount, from, to);
        if (refusal == null) {
            refusal = !(amount > 0) ? "The amount must be more than 0"
                    : Double.isNaN(debited) || Double.isNaN(received) ? "No exchange rate for " + from + " to " + to
                    : !TopUpServer.debit(call.user, debited) ? "Insufficient balance" : null;
        }
        if (refusal != null) {
            return TopUpServer.answer(false, refusal).put("error", refusal);
        }
        TopUpServer.record(call.user, type, debited, "Success", String.format(Locale.US,
                "%.2f %s to %s, received %.2f %s", amount, from, details, received, to));
        return TopUpServer.answer(true, type + " successful");
    }

    private static JSONObject service(JSONObject seed, int id) throws Exception {
        JSONObject services = seed.getJSONObject("services");
        for (java.util.Iterator<String> countries = services.keys(); countries.hasNext(); ) {
            JSONArray list = services.getJSONArray(countries.next());
            for (int i = 0; i < list.length(); i++) {
                if (list.getJSONObject(i).getInt("id") == id) {
                    return list.getJSONObject(i);
                }
            }
        }
        return null;
    }
}
