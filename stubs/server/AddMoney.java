// Stand-in server (see TopUpServer): money added from a mobile (MFS) wallet or a bank account, kept pending.
package server;

import org.json.JSONArray;
import org.json.JSONObject;

final class AddMoney {

    static void register(TopUpServer server) throws Exception {
        JSONObject seed = server.seed("add_money");

        // ==== THE WALLETS AND BANK ACCOUNTS TO PAY INTO ==== //
        server.route("GET", "api/gateways/mfs", true, call -> new JSONObject().put("success", true)
                .put("data", seed.getJSONArray("mfs")));
        server.route("GET", "api/gateways/bank", true, call -> new JSONObject().put("success", true)
                .put("data", seed.getJSONArray("bank")));

        // ==== DEPOSIT REQUESTS: KEPT PENDING IN THE HISTORY UNTIL SOMEBODY CHECKS THE PAYMENT ==== //
        server.route("POST", "api/deposit/mfs", true, call -> {
            JSONObject wallet = find(seed.getJSONArray("mfs"), call.body.optInt("id"));
            return wallet == null ? refusal("Unknown wallet")
                    : deposit(server, call, "senderNumber", "trxID",
                            wallet.getString("name") + " from " + call.body.optString("senderNumber")
                                    + ", TrxID " + call.body.optString("trxID"));
        });
        server.route("POST", "api/deposit/bank", true, call -> {
            JSONObject bank = find(seed.getJSONArray("bank"), call.body.optInt("id"));
            return bank == null ? refusal("Unknown bank account")
                    : deposit(server, call, "accNumber", "accName",
                            bank.getString("name") + " from " + call.body.optString("accName")
                                    + " (" + call.body.optString("accNumber") + "), receipt attached");
        });
    }

    /** Records the request as pending, in the user's currency; refuses a missing field or rate. */
    private static JSONObject deposit(TopUpServer server, TopUpServer.Call call, String first, String second,
                                      String details) throws Exception {
        for (String field : new String[]{first, second, "send_amount", "from_currency", "to_currency"}) {
            if (call.body.optString(field).trim().isEmpty() || call.body.optString(field).equals("null")) {
                return refusal("The " + field + " field is required.");
            }
        }
        if (call.path.endsWith("bank") && call.body.optString("screenshot").isEmpty()) {
            return refusal("The screenshot field is required.");
        }
        double sent = call.body.optDouble("send_amount", 0);
        double received = Rates.convert(server, sent, call.body.getString("from_currency"),
                call.body.getString("to_currency"));
        if (!(sent > 0) || Double.isNaN(received)) {
            return refusal("Invalid amount");
        }
        TopUpServer.record(call.user, "Add Money", received, "Pending", details);
        return TopUpServer.answer(true, "Your add money request has been submitted and is pending review.");
    }

    static JSONObject find(JSONArray list, int id) {
        for (int i = 0; i < list.length(); i++) {
            if (list.optJSONObject(i).optInt("id") == id) {
                return list.optJSONObject(i);
            }
        }
        return null;
    }

    /** Both deposit screens read a refusal's text from "error". */
    private static JSONObject refusal(String text) throws Exception {
        return new JSONObject().put("success", false).put("error", text);
    }
}
