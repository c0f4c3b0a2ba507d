/*
 * Turns a package reply into DriveModel rows in the tab's list and refreshes its adapter, and
 * turns a row tap into the tab's purchase popup opened on that row. A reply with success false, or
 * one that fails to parse, goes to showError, which opens the tab's ResponseMsg with the title
 * "Error". The four suppliers are the only state; each is called at use, so every reply and tap
 * works on whatever the fragment holds at that moment.
 */
package drivelisteners;

import adapters.ItemAdapter;

import android.util.Log;

import com.android.volley.Response;
import com.lanribex.topup.extras.DrivePurchase;
import com.lanribex.topup.extras.ResponseMsg;
import com.lanribex.topup.models.DriveModel;

import java.util.ArrayList;
import java.util.function.Supplier;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the four operator tabs share: fills the tab's list from the package reply
 * {success, data[]{id, title, subtitle, price, discount}} and, on a tap, opens the purchase popup
 * for that package. Each operator's listener says where its tab keeps these (read when needed,
 * as the tab sets them after creating its listeners).
 */
public abstract class PackageListener implements Response.Listener<JSONObject>, ItemAdapter.OnItemClickListener {

    private final Supplier<ArrayList> items;
    private final Supplier<ItemAdapter> adapter;
    private final Supplier<DrivePurchase> drivePurchase;
    private final Supplier<ResponseMsg> responseMsg;

    protected PackageListener(Supplier<ArrayList> items, Supplier<ItemAdapter> adapter,
                              Supplier<DrivePurchase> drivePurchase, Supplier<ResponseMsg> responseMsg) {
        this.items = items;
        this.adapter = adapter;
        this.drivePurchase = drivePurchase;
        this.responseMsg = responseMsg;
    }

    @Override
    public final void onResponse(JSONObject response) {
        try {
            Log.i("@@@", response.toString());
            // getBoolean throws JSONException when "success" is missing or not boolean-like, so
            // such a reply ends in the catch with the parser's message.
            if (!response.getBoolean("success")) {
                showError(response.optString("message", "No packages found"));
                return;
            }
            JSONArray data = response.getJSONArray("data");
            ArrayList list = items.get();
            // Cleared before parsing: if the second of three rows lacks "title", the list keeps
            // only the first row, the catch shows the error and the adapter is not notified.
            list.clear();
            for (int i = 0; i < data.length(); i++) {
                JSONObject object = data.getJSONObject(i);
                DriveModel model = new DriveModel();
                model.id = object.getInt("id");
                model.title = object.getString("title");
                model.subtitle = object.getString("subtitle");
                // id, title, subtitle and price are required and throw when absent; discount alone
                // falls back to 0.
                model.price = object.getDouble("price");
                model.discount = object.optInt("discount", 0);
                list.add(model);
            }
            // Notified once after all rows are in, rather than once per row.
            adapter.get().notifyDataSetChanged();
        } catch (JSONException e) {
            showError(e.getMessage());
        }
    }

    /**
     * The popup is shown first: its views exist only once it has been created.
     */
    @Override
    public final void onItemClick(int position) {
        DrivePurchase purchase = drivePurchase.get();
        purchase.show();
        purchase.selectItem(items.get(), position);
    }

    private void showError(String message) {
        ResponseMsg dialog = responseMsg.get();
        dialog.show();
        dialog.showMessage("Error", message);
        dialog.bindCloseListener();
    }
}
