package drivelisteners;

import adapters.ItemAdapter;

import android.util.Log;

import com.lanribex.topup.extras.DrivePurchase;
import com.lanribex.topup.extras.ResponseMsg;
import com.lanribex.topup.models.DriveModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import r0.l_2;

/**
 * What the four operator tabs share: fills the tab's list from the package reply
 * {success, data[]{id, title, subtitle, price, discount}} and, on a tap, opens the purchase popup
 * for that package. Each operator's listener says where its tab keeps these.
 */
public abstract class PackageListener implements l_2, ItemAdapter.OnItemClickListener {

    public abstract ArrayList items();

    public abstract ItemAdapter adapter();

    public abstract DrivePurchase drivePurchase();

    public abstract ResponseMsg responseMsg();

    @Override
    public final void i(JSONObject response) {
        try {
            Log.i("@@@", response.toString());
            if (!response.getBoolean("success")) {
                showError(response.optString("message", "No packages found"));
                return;
            }
            JSONArray data = response.getJSONArray("data");
            ArrayList items = items();
            items.clear();
            for (int i = 0; i < data.length(); i++) {
                JSONObject object = data.getJSONObject(i);
                DriveModel model = new DriveModel();
                model.id = object.getInt("id");
                model.title = object.getString("title");
                model.subtitle = object.getString("subtitle");
                model.price = object.getDouble("price");
                model.discount = object.optInt("discount", 0);
                items.add(model);
            }
            adapter().notifyDataSetChanged();
        } catch (JSONException e) {
            showError(e.getMessage());
        }
    }

    /**
     * The popup is shown first: its views exist only once it has been created.
     */
    @Override
    public final void onItemClick(int position) {
        DrivePurchase purchase = drivePurchase();
        purchase.show();
        purchase.selectItem(items(), position);
    }

    private void showError(String message) {
        ResponseMsg dialog = responseMsg();
        dialog.show();
        dialog.showMessage("Error", message);
        dialog.bindCloseListener();
    }
}
