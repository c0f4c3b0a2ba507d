// Stand-in server (see TopUpServer): beneficiaries (kept on each user: list, add, delete by id) and fund
// transfers to them through a bank of a country, seeded from data/transfer.json.
package server;

import org.json.JSONArray;
import org.json.JSONObject;

final class Transfer {

    // ==== THE TEN FIELDS OF A BENEFICIARY, ALL REQUIRED ==== //
    private static final String[] FIELDS = {"account_number", "beneficiary_name", "bank_name", "country",
            "district_name", "branch_name", "routing_number", "phone_number", "email", "description"};

    static void register(TopUpServer server) throws Exception {
        JSONObject seed = server.seed("transfer");
        JSONObject seeded = seed.optJSONObject("beneficiaries") == null ? new JSONObject()
                : seed.getJSONObject("beneficiaries");
        int[] lastId = {0};
        for (java.util.Iterator<String> names = seeded.keys(); names.hasNext(); ) {
            String username = names.next();
            JSONArray list = new JSONArray(seeded.getJSONArray(username).toString());
            for (int i = 0; i < list.length(); i++) {
                lastId[0] = Math.max(lastId[0], list.getJSONObject(i).getInt("id"));
            }
            if (server.users.containsKey(username)) {
                server.users.get(username).put("beneficiaries", list);
            }
        }

        // ==== BENEFICIARIES ==== //
        server.route("GET", "api/beneficiary", true, call -> new JSONObject().put("success", true)
                .put("data", mine(call.user)));

        server.route("POST", "api/beneficiary", true, call -> {
            JSONObject beneficiary = new JSONObject().put("id", ++lastId[0]);
            for (String field : FIELDS) {
                if (call.body.optString(field).trim().isEmpty()) {
                    call.status = 422;
                    return TopUpServer.answer(false, "The " + field.replace('_', ' ') + " field is required.");
                }
                beneficiary.put(field, call.body.getString(field).trim());
            }
            mine(call.user).put(beneficiary);
            return TopUpServer.answer(true, "Beneficiary added");
        });

        server.route("DELETE", "api/beneficiary/*", true, call -> {
            JSONArray list = mine(call.user);
            int index = find(list, call.lastSegment());
            if (index < 0) {
                call.status = 404;
                return TopUpServer.answer(false, "No such beneficiary");
            }
            list.remove(index);
            return TopUpServer.answer(true, "Beneficiary deleted");
        });

        // ==== COUNTRIES AND THEIR BANKS ==== //
        server.route("GET", "api/fund/countries", true, call -> new JSONObject().put("success", true)
                .put("data", seed.getJSONArray("countries")));

        server.route("GET", "api/fund/banks/*", true, call -> new JSONObject().put("success", true)
                .put("data", seed.getJSONObject("banks").optJSONArray(call.lastSegment()) == null ? new JSONArray()
                        : seed.getJSONObject("banks").getJSONArray(call.lastSegment())));

        // ==== TRANSFER: amount in from_currency (the user's), paid out in to_currency ==== //
        server.route("POST", "api/fund/transfer", true, call -> {
            JSONObject bank = bank(seed, call.body.optInt("from_bank_id"));
            int index = find(mine(call.user), call.body.optString("beneficiary_id"));
            double amount = call.body.optDouble("amount", 0);
            String from = call.body.optString("from_currency", call.user.optString("currency", "BDT"));
            String to = call.body.optString("to_currency", from);
            double debited = Rates.convert(server, amount, from, call.user.optString("currency", "BDT"));
            double received = Rates.convert(server, amount, from, to);
            String refusal = bank == null ? "No such bank" : index < 0 ? "No such beneficiary"
                    : !(amount > 0) ? "The amount must be more than 0" : Double.isNaN(received) ? "No rate for " + to
                    : !TopUpServer.debit(call.user, debited) ? "Insufficient balance" : null;
            if (refusal != null) {
                return TopUpServer.answer(false, refusal).put("error", refusal);
            }
            JSONObject beneficiary = mine(call.user).getJSONObject(index);
            TopUpServer.record(call.user, "Fund Transfer", debited, "Success", String.format(java.util.Locale.US,
                    "%.2f %s to %s, %s (%s), received %.2f %s", amount, from, beneficiary.getString("beneficiary_name"),
                    beneficiary.getString("account_number"), bank.getString("name"), received, to));
            return TopUpServer.answer(true, "Fund transfer successful");
        });
    }

    /** The caller's beneficiaries, kept on the user; an empty list to begin with. */
    static JSONArray mine(JSONObject user) throws Exception {
        if (!user.has("beneficiaries")) {
            user.put("beneficiaries", new JSONArray());
        }
        return user.getJSONArray("beneficiaries");
    }

    /** The index of the entry with this id, or -1. */
    private static int find(JSONArray list, String id) throws Exception {
        for (int i = 0; i < list.length(); i++) {
            if (String.valueOf(list.getJSONObject(i).getInt("id")).equals(id)) {
                return i;
            }
        }
        return -1;
    }

    private static JSONObject bank(JSONObject seed, int id) throws Exception {
        JSONObject banks = seed.getJSONObject("banks");
        for (java.util.Iterator<String> countries = banks.keys(); countries.hasNext(); ) {
            JSONArray list = banks.getJSONArray(countries.next());
            for (int i = 0; i < list.length(); i++) {
                if (list.getJSONObject(i).getInt("id") == id) {
                    return list.getJSONObject(i);
                }
            }
        }
        return null;
    }
}
