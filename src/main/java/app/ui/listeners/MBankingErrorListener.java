package app.ui.listeners;

import android.util.Log;

import com.lanribex.topup.activities.mbanking.MBankingActivity;
import com.lanribex.topup.adapters.mBankingAdapter;

import org.json.JSONObject;

import r0.k_2;
import r0.m_2;

public final class MBankingErrorListener implements k_2, mBankingAdapter.OnClickListeners {
    public final MBankingActivity activity;

    public MBankingErrorListener(MBankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void h(m_2 error) {
        int flag = MBankingActivity.DEFAULT_FLAG;
        MBankingActivity activity = this.activity;
        String string = "Something went wrong";
        // Keeps the generic text when there is no response body, when the body is not JSON, or
        // when it has no "message" key.
        if (error.f != null && error.f.b != null) {
            try {
                final JSONObject jSONObject = new JSONObject(new String(error.f.b, "UTF-8"));
                if (jSONObject.has("message")) string = jSONObject.getString("message");
            }  catch (Exception e) {
                e.printStackTrace();
            }
        }
        activity.responseMsg.show();
        activity.responseMsg.setContent("Error", string);
        activity.responseMsg.setupButtons();
        // Logs the same text that the dialog shows.
        Log.e("@@@", string);

    }
}
