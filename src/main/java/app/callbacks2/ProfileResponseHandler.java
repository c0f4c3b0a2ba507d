/*
 * Handles two Volley JSON responses for the main screen, picked by mode. Mode 0 clears the stored
 * session when the server reports success and runs DelayedTask 24 600 ms later. Any other mode
 * loads the dashboard: user fields, balance, notice, marquee, policy texts, banners, orders and
 * feature toggles are copied into MainActivity's views and fields in that order, and the order
 * marquee loop is restarted when enabled. A null response is ignored. A missing key or bad number
 * stops at that point and opens the error dialog, and the steps already done stay in place.
 */
package app.callbacks2;

import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.lanribex.topup.MainActivity;
import com.lanribex.topup.R;
import com.lanribex.topup.extras.NoticeDialog;
import com.lanribex.topup.models.OrderModel;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks.ClickHandler;
import handlers.MarqueeTask;
import main.HeaderRevealer;
import tasks.DelayedTask;
import slider.Banner;

public final class ProfileResponseHandler implements Response.Listener<JSONObject> {

    /**
     * 0 for the session-clearing response; every other value takes the dashboard branch.
     */
    public final int mode;
    public final MainActivity activity;

    public ProfileResponseHandler(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void onResponse(JSONObject response) {
        MainActivity mainActivity = this.activity;
        switch (this.mode) {
            case 0:
                if (response != null) {
                    try {
                        // getBoolean throws when "success" is missing or not a boolean, which
                        // lands in the catch and shows the error; an explicit false does nothing
                        // at all.
                        if (response.getBoolean("success")) {
                            // The session is cleared before the delayed task is posted, so that
                            // task runs with no stored session.
                            mainActivity.session.clearSession();
                            // new Handler() binds to the calling thread's Looper, which for a
                            // Volley listener is the main thread.
                            new Handler().postDelayed(new DelayedTask(24, this), 600);
                            return;
                        }
                        return;
                    } catch (JSONException e) {
                        mainActivity.errorDialog.show();
                        mainActivity.errorDialog.showMessage("Error", e.getMessage());
                        mainActivity.errorDialog.bindCloseListener();
                        return;
                    }
                }
                return;
            default:
                if (response != null) {
                    try {
                        Log.i("@@@", response.toString());
                        // Only the user, balance, notice, marquee, privacy and promotion steps
                        // depend on success; the balance button, orders and module toggles below
                        // run even when success is false, and their keys must still be present.
                        if (response.getBoolean("success")) {
                            JSONObject info = response.getJSONObject("info");
                            mainActivity.nameText.setText(info.getString("name"));
                            // These fields are static, so the values are shared by every
                            // MainActivity instance and stay set after this response is handled.
                            MainActivity.userName = info.getString("name");
                            MainActivity.userNumber = info.getString("number");
                            MainActivity.userEmail = info.getString("email");
                            MainActivity.profileUrl = info.getString("profile");
                            MainActivity.adminId = info.getInt("admin_id");
                            mainActivity.navNameText.setText(MainActivity.userName);
                            mainActivity.navNumberText.setText(MainActivity.userNumber);
                            mainActivity.navEmailText.setText(MainActivity.userEmail);
                            // Glide shows the avatar placeholder while the image loads.
                            Glide.with(mainActivity).load(MainActivity.profileUrl).placeholder(R.drawable.avatar_placeholder).into(mainActivity.profileImageView);
                            // Commas are dropped before parsing, so "1,250.50" becomes 1250.5; an
                            // empty or non-numeric string throws NumberFormatException, which the
                            // catch below turns into the error dialog.
                            MainActivity.balance = Double.valueOf(info.getString("balance").replace(",", ""));
                            MainActivity.currency = info.getString("currency");
                            // What a tap on the balance shows: the currency and the balance as sent.
                            MainActivity.headerPrefix = MainActivity.currency;
                            MainActivity.headerSuffix = info.getString("balance");
                            // The balance is shown masked, with at most seven asterisks
                            String maskedBalance;
                            if (MainActivity.balance <= 0.0) {
                                maskedBalance = "****";
                            } else {
                                // The asterisk count is the balance rounded up and capped at
                                // seven: 0.5 gives one star, 3.2 gives ceil 4 so "****", and 125
                                // gives seven, so every balance above 6 shows the same seven
                                // stars.
                                int length = (int) Math.min(Math.ceil(MainActivity.balance.doubleValue()), 7.0);
                                // A new char array holds only '\0', so replacing '\0' with '*'
                                // yields a string of exactly length asterisks.
                                maskedBalance = new String(new char[length]).replace('\0', '*');
                            }
                            mainActivity.balanceText.setText(MainActivity.currency + " " + maskedBalance);
                            JSONObject notice = response.getJSONObject("notice");
                            // Anything shaped like an HTML tag is stripped. Entities such as &amp;
                            // are left as they are.
                            String noticeText = notice.getString("notice").replaceAll("<[^>]*>", "");
                            // The default is true, so the notice shows on the first dashboard
                            // load; the flag is then stored as false and later loads skip the
                            // dialog for as long as the preference stays false.
                            if (mainActivity.session.prefs.getBoolean("showNoticeDialog", true)) {
                                mainActivity.noticeDialog.show();
                                NoticeDialog noticeDialog = mainActivity.noticeDialog;
                                String noticeTitle = notice.getString("notice_title");
                                noticeDialog.messageText.setText(noticeText);
                                noticeDialog.titleText.setText(noticeTitle);
                                SharedPreferences.Editor editor = mainActivity.session.editor;
                                editor.putBoolean("showNoticeDialog", false);
                                // apply writes to disk asynchronously but updates the in-memory
                                // value at once, so a second response right after this one already
                                // sees false.
                                editor.apply();
                            }
                            JSONObject marquee = response.getJSONObject("marquee");
                            String marqueeNotice = marquee.getString("m_notice");
                            // Both are kept as strings here; notify is compared and the delay
                            // parsed only at the end of this method.
                            mainActivity.orderNotify = marquee.getString("notify");
                            mainActivity.orderDisplayDelay = marquee.getString("orderDisplayDelay");
                            String marqueeText = marqueeNotice.replaceAll("<[^>]*>", "");
                            mainActivity.marqueeText.setText(marqueeText);
                            JSONObject privacy = response.getJSONObject("privacy");
                            mainActivity.privacy = privacy.getString("privacy");
                            mainActivity.terms = privacy.getString("terms");
                            // Cleared before filling, so each response replaces the old banners
                            // instead of adding to them.
                            mainActivity.bannerList.clear();
                            // get throws if "promotions" is absent. An object is read value by
                            // value in key order, an array in index order; any other value, such
                            // as a string or JSON null, leaves the list empty and the slider gets
                            // no images.
                            Object promotions = response.get("promotions");
                            if (promotions instanceof JSONObject) {
                                JSONObject promotionObject = (JSONObject) promotions;
                                Iterator<String> keys = promotionObject.keys();
                                while (keys.hasNext()) {
                                    mainActivity.bannerList.add(new Banner(promotionObject.getJSONObject(keys.next()).getString("banner")));
                                }
                            } else if (promotions instanceof JSONArray) {
                                JSONArray promotionArray = (JSONArray) promotions;
                                for (int index = 0; index < promotionArray.length(); index++) {
                                    mainActivity.bannerList.add(new Banner(promotionArray.getJSONObject(index).getString("banner")));
                                }
                            }
                            mainActivity.bannerSlider.setImageList(mainActivity.bannerList);
                        }
                        // Replaced on each response that gets this far, including when success is
                        // false.
                        mainActivity.balanceButton.setOnClickListener(new ClickHandler(27, new HeaderRevealer(mainActivity)));
                        JSONArray orders = response.getJSONArray("orders");
                        // orderList is cleared first, so each response replaces the entries already
                        // there. A missing "user" or "product" becomes an empty string.
                        mainActivity.orderList.clear();
                        for (int index = 0; index < orders.length(); index++) {
                            JSONObject order = orders.getJSONObject(index);
                            mainActivity.orderList.add(new OrderModel(order.optString("user"), order.optString("product")));
                        }
                        // All eleven keys must exist, or the error dialog opens. A layout is shown
                        // only for "yes" in any letter case, and every other value hides it.
                        JSONObject module = response.getJSONObject("module");
                        String recharges = module.getString("recharges");
                        String drive = module.getString("drive");
                        String fundTransfer = module.getString("fund_transfer");
                        String mfs = module.getString("mfs");
                        String utility = module.getString("utility");
                        String savings = module.getString("savings");
                        String loan = module.getString("loan");
                        String exchange = module.getString("exchange");
                        String withdraw = module.getString("withdraw");
                        String liveChat = module.getString("live_chat");
                        String groupChat = module.getString("group_chat");
                        if (recharges.equalsIgnoreCase("yes")) {
                            mainActivity.rechargeLayout.setVisibility(View.VISIBLE);
                        } else {
                            mainActivity.rechargeLayout.setVisibility(View.GONE);
                        }
                        if (drive.equalsIgnoreCase("yes")) {
                            mainActivity.driveLayout.setVisibility(View.VISIBLE);
                        } else {
                            mainActivity.driveLayout.setVisibility(View.GONE);
                        }
                        if (fundTransfer.equalsIgnoreCase("yes")) {
                            mainActivity.fundTransferLayout.setVisibility(View.VISIBLE);
                        } else {
                            mainActivity.fundTransferLayout.setVisibility(View.GONE);
                        }
                        if (mfs.equalsIgnoreCase("yes")) {
                            mainActivity.mfsLayout.setVisibility(View.VISIBLE);
                        } else {
                            mainActivity.mfsLayout.setVisibility(View.GONE);
                        }
                        if (utility.equalsIgnoreCase("yes")) {
                            mainActivity.utilityLayout.setVisibility(View.VISIBLE);
                        } else {
                            mainActivity.utilityLayout.setVisibility(View.GONE);
                        }
                        if (savings.equalsIgnoreCase("yes")) {
                            mainActivity.savingsLayout.setVisibility(View.VISIBLE);
                        } else {
                            mainActivity.savingsLayout.setVisibility(View.GONE);
                        }
                        if (loan.equalsIgnoreCase("yes")) {
                            mainActivity.loanLayout.setVisibility(View.VISIBLE);
                        } else {
                            mainActivity.loanLayout.setVisibility(View.GONE);
                        }
                        if (exchange.equalsIgnoreCase("yes")) {
                            mainActivity.exchangeLayout.setVisibility(View.VISIBLE);
                        } else {
                            mainActivity.exchangeLayout.setVisibility(View.GONE);
                        }
                        if (withdraw.equalsIgnoreCase("yes")) {
                            mainActivity.withdrawLayout.setVisibility(View.VISIBLE);
                        } else {
                            mainActivity.withdrawLayout.setVisibility(View.GONE);
                        }
                        if (liveChat.equalsIgnoreCase("yes")) {
                            mainActivity.liveChatLayout.setVisibility(View.VISIBLE);
                        } else {
                            mainActivity.liveChatLayout.setVisibility(View.GONE);
                        }
                        if (groupChat.equalsIgnoreCase("yes")) {
                            mainActivity.groupChatLayout.setVisibility(View.VISIBLE);
                        } else {
                            mainActivity.groupChatLayout.setVisibility(View.GONE);
                        }
                        // Unlike the module flags this test is case-sensitive, so only exactly
                        // "yes" starts the loop; for any other value a loop scheduled by an
                        // earlier response is not removed.
                        if (mainActivity.orderNotify.equals("yes")) {
                            // Parsed before the handler is touched, so a non-numeric delay throws
                            // into the catch with the old runnable still scheduled.
                            int delay = Integer.parseInt(mainActivity.orderDisplayDelay);
                            Runnable runnable = mainActivity.orderRunnable;
                            Handler handler = mainActivity.orderHandler;
                            // The old runnable is removed first so only the new MarqueeTask stays
                            // queued from this response; on the first response there is none to
                            // remove.
                            if (runnable != null) {
                                handler.removeCallbacks(runnable);
                            }
                            // Stored in orderRunnable before posting so the next response can find
                            // and cancel it.
                            MarqueeTask marqueeTask = new MarqueeTask(mainActivity, delay, 5);
                            mainActivity.orderRunnable = marqueeTask;
                            handler.post(marqueeTask);
                            return;
                        }
                        return;
                    } catch (JSONException | NumberFormatException e) {
                        mainActivity.errorDialog.show();
                        mainActivity.errorDialog.showMessage("Error", e.getMessage());
                        mainActivity.errorDialog.bindCloseListener();
                        return;
                    }
                }
                return;
        }
    }
}
