// Stand-in server (see TopUpServer): mobile recharge, paid from the wallet.
package server;

import java.util.Arrays;
import java.util.Locale;

import org.json.JSONObject;

final class TopUp {

    private static final java.util.List<String> TYPES = Arrays.asList("Prepaid", "Postpaid", "Skitto");

    static void register(TopUpServer server) throws Exception {

        // ==== RECHARGE: THE AMOUNT IS IN THE CHOSEN CURRENCY, THE WALLET IN THE USER'S ==== //
        // A refusal answers "error", which the top-up screen shows.
        server.route("POST", "api/topup", true, call -> {
            JSONObject user = call.user;
            String number = call.body.optString("number").trim();
            String type = call.body.optString("connection_type");
            String walletCurrency = user.optString("currency", "BDT");
            String currency = call.body.optString("currency", walletCurrency);
            double amount = call.body.optDouble("amount", Double.NaN);
            if (!number.matches("\\+?[0-9]{11,14}")) {
                return refuse("The number must have 11 to 14 digits.");
            }
            if (!TYPES.contains(type)) {
                return refuse("Choose prepaid, postpaid or Skitto.");
            }
            if (Double.isNaN(amount) || amount <= 0) {
                return refuse("The amount must be a positive number.");
            }
            double cost = Rates.convert(server, amount, currency, walletCurrency);
            if (Double.isNaN(cost)) {
                return refuse("No rate for " + currency + ".");
            }
            if (!TopUpServer.debit(user, cost)) {
                return refuse("Insufficient balance.");
            }
            String details = String.format(Locale.US, "%s recharge of %.2f %s to %s", type, amount, currency, number);
            TopUpServer.record(user, "Recharge", cost, "Success", details);
            return TopUpServer.answer(true, "Recharge successful: " + details);
        });
    }

    private static JSONObject refuse(String error) throws Exception {
        return new JSONObject().put("success", false).put("error", error);
    }
}
