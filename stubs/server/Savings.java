// Stand-in server (see TopUpServer): savings schemes (DPS): the usable balance, the banks with
// their profit rates, each user's applications and each application's installment schedule.
package server;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

final class Savings {

    static void register(TopUpServer server) throws Exception {
        JSONObject seed = server.seed("savings");
        JSONArray banks = seed.getJSONArray("banks");
        int[] nextId = {1000};

        // ==== THE HOME'S COUNTS AND THE STATEMENT'S TAB COUNTS ==== //
        server.route("GET", "api/savings/overview", true, call -> {
            JSONArray all = applications(call.user, seed);
            return new JSONObject().put("success", true).put("data", new JSONObject()
                    .put("pendingSavings", count(all, "Running")).put("maturedSavings", count(all, "Matured"))
                    .put("cancelledSavings", count(all, "Cancelled")));
        });

        server.route("GET", "api/balance", true, call -> new JSONObject().put("success", true)
                .put("data", new JSONObject()
                        .put("balance", String.format(Locale.US, "%.2f", TopUpServer.balance(call.user)))
                        .put("currency", call.user.optString("currency", "BDT"))));

        server.route("GET", "api/savings/banks", true, call -> new JSONObject().put("success", true)
                .put("data", banks));

        // ==== A NEW APPLICATION: THE FIRST INSTALLMENT IS PAID AT ONCE AND IT STARTS RUNNING ==== //
        server.route("POST", "api/savings", true, call -> {
            JSONObject bank = null;
            for (int i = 0; i < banks.length(); i++) {
                if (banks.getJSONObject(i).getInt("id") == call.body.optInt("fromBankId")) {
                    bank = banks.getJSONObject(i);
                }
            }
            double perInstallment = call.body.optDouble("per_installment", 0);
            int installments = call.body.optInt("installments");
            String type = call.body.optString("savings_type");
            if (bank == null) {
                return TopUpServer.answer(false, "Choose a bank for your savings.");
            }
            if (!(perInstallment > 0) || installments <= 0 || !type.matches("(?i)weekly|monthly")) {
                return TopUpServer.answer(false, "Choose the deposit amount, savings type and duration.");
            }
            if (!TopUpServer.debit(call.user, perInstallment)) {
                return TopUpServer.answer(false, "Insufficient balance to make deposit");
            }
            int id = nextId[0]++;
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Calendar due = Calendar.getInstance();
            JSONArray schedule = new JSONArray();
            for (int k = 1; k <= installments; k++) {
                schedule.put(new JSONObject().put("id", k).put("installment_id", "DPS" + id + "-" + k)
                        .put("due_date", day.format(due.getTime())).put("next_pay", (int) perInstallment)
                        .put("status", k == 1 ? "Paid" : "Due"));
                due.add(type.equalsIgnoreCase("weekly") ? Calendar.DAY_OF_MONTH : Calendar.MONTH,
                        type.equalsIgnoreCase("weekly") ? 7 : 1);
            }
            applications(call.user, seed).put(new JSONObject().put("id", id)
                    .put("application_date", day.format(Calendar.getInstance().getTime()))
                    .put("bank_name", bank.getString("name")).put("logo", bank.getString("logo"))
                    .put("per_installment", call.body.getString("per_installment"))
                    .put("savings_term", call.body.optString("savings_term")).put("savings_type", type)
                    .put("mature_date", call.body.optString("mature_date")).put("status", "Running").put("reason", "")
                    .put("savings_reason", call.body.optString("savings_reason"))
                    .put("deposit_amount", call.body.optDouble("deposit_amount"))
                    .put("total_payout", call.body.optDouble("total_payout")).put("schedule", schedule));
            TopUpServer.record(call.user, "Savings", perInstallment, "Success", new JSONObject()
                    .put("Bank", bank.getString("name")).put("Installment", "1 of " + installments).toString());
            return TopUpServer.answer(true, "Your savings scheme is open and its first installment is paid.");
        });

        // ==== THE STATEMENT'S THREE LISTS ==== //
        String[][] lists = {{"running", "Running"}, {"matured", "Matured"}, {"cancelled", "Cancelled"}};
        for (String[] list : lists) {
            server.route("GET", "api/savings/" + list[0], true, call -> {
                JSONArray all = applications(call.user, seed);
                JSONArray data = new JSONArray();
                for (int i = 0; i < all.length(); i++) {
                    JSONObject application = all.getJSONObject(i);
                    if (application.getString("status").equals(list[1])) {
                        JSONObject item = new JSONObject(application.toString());
                        item.remove("schedule");
                        data.put(item);
                    }
                }
                return new JSONObject().put("success", true).put("data", data);
            });
        }

        // ==== ONE APPLICATION'S INSTALLMENTS, NAMED BY THE application_id HEADER ==== //
        server.route("GET", "api/savings/installments", true, call -> {
            String wanted = call.headers.getFirst("application_id");
            JSONArray all = applications(call.user, seed);
            for (int i = 0; i < all.length(); i++) {
                if (String.valueOf(all.getJSONObject(i).getInt("id")).equals(wanted)) {
                    return new JSONObject().put("status", true).put("data", all.getJSONObject(i).getJSONArray("schedule"));
                }
            }
            return new JSONObject().put("status", false).put("message", "No such savings application.");
        });
    }

    /** The user's applications, begun from the seed the first time they are asked for. */
    private static JSONArray applications(JSONObject user, JSONObject seed) throws Exception {
        if (!user.has("savings")) {
            JSONArray seeded = seed.getJSONObject("applications").optJSONArray(user.getString("username"));
            user.put("savings", seeded == null ? new JSONArray() : new JSONArray(seeded.toString()));
        }
        return user.getJSONArray("savings");
    }

    private static int count(JSONArray applications, String status) throws Exception {
        int count = 0;
        for (int i = 0; i < applications.length(); i++) {
            count += applications.getJSONObject(i).getString("status").equals(status) ? 1 : 0;
        }
        return count;
    }
}
