// Stand-in server (see TopUpServer): the withdraw gateways (banks, MFS) and withdrawals from the wallet.
package server;

import org.json.JSONArray;
import org.json.JSONObject;

final class Withdraw {

    // ==== WHAT EACH KIND OF WITHDRAWAL MUST CARRY ==== //
    private static final String[] BANK_FIELDS = {"ac_name", "number", "branch", "routing", "swift", "amount"};
    private static final String[] MFS_FIELDS = {"number", "amount"};

    static void register(TopUpServer server) throws Exception {
        JSONObject seed = server.seed("withdraw");

        // ==== THE BANKS AND WALLETS ONE CAN WITHDRAW TO: data[]{id, name, logo} ==== //
        server.route("GET", "api/withdraw/banks", true, call -> new JSONObject().put("success", true)
                .put("data", seed.getJSONArray("banks")));
        server.route("GET", "api/withdraw/mfs", true, call -> new JSONObject().put("success", true)
                .put("data", seed.getJSONArray("mfs")));

        // ==== WITHDRAW {id, type BANK or MFS, ...}: TAKEN FROM THE BALANCE AT ONCE, PAID OUT LATER ==== //
        server.route("POST", "api/withdraw", true, call -> {
            boolean bank = "BANK".equals(call.body.optString("type"));
            if (!bank && !"MFS".equals(call.body.optString("type"))) {
                return refusal("Unknown withdrawal type");
            }
            JSONObject method = AddMoney.find(seed.getJSONArray(bank ? "banks" : "mfs"), call.body.optInt("id"));
            if (method == null) {
                return refusal(bank ? "Unknown bank" : "Unknown wallet");
            }
            for (String field : bank ? BANK_FIELDS : MFS_FIELDS) {
                if (call.body.optString(field).trim().isEmpty()) {
                    return refusal("The " + field + " field is required.");
                }
            }
            double amount = call.body.optDouble("amount", 0);
            if (!(amount > 0)) {
                return refusal("Invalid amount");
            }
            if (!TopUpServer.debit(call.user, amount)) {
                return refusal("Insufficient balance");
            }
            String to = bank ? call.body.getString("ac_name") + ", A/C " + call.body.getString("number")
                    + ", " + call.body.getString("branch") : call.body.getString("number");
            TopUpServer.record(call.user, "Withdraw", amount, "Pending", method.getString("name") + ": " + to);
            return TopUpServer.answer(true, "Your withdrawal of " + call.body.getString("amount")
                    + " to " + method.getString("name") + " has been submitted.");
        });
    }

    /** Both withdraw screens read a refusal's text from "error". */
    private static JSONObject refusal(String text) throws Exception {
        return new JSONObject().put("success", false).put("error", text);
    }
}
