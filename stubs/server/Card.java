// Stand-in server (see TopUpServer): the user's card, from the data file.
package server;

import org.json.JSONObject;

final class Card {

    static void register(TopUpServer server) throws Exception {
        JSONObject cards = server.seed("card").optJSONObject("cards");

        // ==== THE USER'S CARD; A USER WITHOUT ONE GETS 404 AND A MESSAGE ==== //
        server.route("GET", "api/card", true, call -> {
            JSONObject card = cards == null ? null : cards.optJSONObject(call.user.getString("username"));
            if (card == null) {
                call.status = 404;
                return TopUpServer.answer(false, "You have no card yet.");
            }
            return new JSONObject().put("success", true).put("data", card);
        });
    }
}
