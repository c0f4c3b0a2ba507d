package M3;

import tasks.DelayedTask;

import A1.AlertDialogBuilder;
import A1.EditTextHelper;

import B.StorageUtils;
import B1.ClipDataCompat;

import C4.DiskLruCache;
import C4.HttpCacheBuilder;
import C4.HttpCacheClient;

import M.ViewCompat;

import N.FragmentContainer;
import N.ItemSource;
import N.NotificationCompatApi;
import N.NotificationCompatApi26;

import R.ClipDataCompatApi;

import V3.MemoryCache;
import V3.PicassoLogs;

import Y.TextViewHelper;

import Y3.PatternRequest;

import Z1.ErrorReporter;

import Z3.LruPatternCache;

import android.app.ActivityManager;
import android.content.ClipDescription;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.s_2;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.lanribex.topup.activities.savings.SavingsStatementActivity;
import com.lanribex.topup.activities.savings.SavingsTermsActivity;
import com.lanribex.topup.activities.savings.SavingsTypeActivity;
import com.lanribex.topup.activities.utility.UtilityCountryActivity;
import com.lanribex.topup.extras.ResponseMsg;
import com.lanribex.topup.fragments.addMoney.BankAddMoneyFragment;
import com.lanribex.topup.fragments.addMoney.MfsAddMoneyFragment;
import com.lanribex.topup.fragments.savingsStatement.CancelledFragment;
import com.lanribex.topup.fragments.savingsStatement.MaturedFragment;
import com.lanribex.topup.fragments.savingsStatement.RunningFragment;
import com.lanribex.topup.fragments.wtihdraw.BankFragment;
import com.lanribex.topup.fragments.wtihdraw.MFSFragment;
import com.lanribex.topup.models.BankGateway;
import com.lanribex.topup.models.BankWithdraw;
import com.lanribex.topup.models.Country;
import com.lanribex.topup.models.MobileGateway;
import com.lanribex.topup.models.MobileWithdraw;
import com.lanribex.topup.models.SavingBanks;
import com.lanribex.topup.models.SoModel;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.MissingFormatArgumentException;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import r0.ApiResponseListener;

import s2.OnSwipeListener;

import u2.ProgressUpdater;
import u2.TabItem;

/**
 * One class plays many unrelated roles. kind picks the role and fixes the runtime type of target,
 * and each method casts target to the type its role expects. Calling a method meant for another
 * kind fails with a ClassCastException.
 */
public class FcmPayloadHandler implements r0.ApiResponseListener, N.ItemSource, Z1.ErrorReporter {

    // kind selects which role this instance plays; target is the object that role works on
    public final int kind;
    public final Object target;

    /**
     * The pair is stored as given, so the caller must pass a target whose type matches what the
     * methods for that kind cast it to.
     */
    public FcmPayloadHandler(int i, Object o) {
        kind = i;
        target = o;
    }

    /**
     * A payload counts as local only when the flag value is exactly "1", under either the short
     * "gcm.n." key or its "gcm.notification." form.
     */
    public static boolean isLocalNotification(Bundle bundle) {
        String str = "gcm.n.e";
        if ("1".equals(bundle.getString(str))) {
            return true;
        }
        return "1".equals(bundle.getString(str.replace("gcm.n.", "gcm.notification.")));
    }

    /**
     * This is used only to shorten keys in log messages, so "gcm.n.event_time" becomes
     * "event_time". Keys with the long prefix are returned unchanged.
     */
    public static String stripNotificationPrefix(String str) {
        return str.startsWith("gcm.n.") ? str.substring(6) : str;
    }



    /**
     * Always returns null, whatever the index.
     */
    public N.FragmentContainer lookupSlot(int i) {
        return null;
    }

    @Override
    public boolean onChildAction(View view) {
        boolean z;

        switch (kind) {
            case 17:
                // This acts only when the drawer is open and its lock mode is not 2 (locked
                // open). Otherwise the view is left alone, and false is returned.
                DrawerLayout drawerLayout = (DrawerLayout) target;
                if (drawerLayout.isDrawerOpen(view) && drawerLayout.getDrawerLockMode(view) != 2) {
                    drawerLayout.closeDrawer(view, true);
                    return true;
                }
                return false;
            default:
                // Every kind other than 17 lands here, so target must be a SwipeDismissBehavior.
                SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) target;

                if (swipeDismissBehavior.canSwipeDismissView(view)) {
                    WeakHashMap weakHashMap = M.ViewCompat.viewMap;
                    // Layout direction 1 is right-to-left.
                    z = view.getLayoutDirection() == 1;
                    int i2 = com.google.android.material.behavior.SwipeDismissFields.direction(swipeDismissBehavior);
                    // Direction j of 0 in right-to-left layout, or j of 1 in left-to-right, slides
                    // the view one full width to the left. Every other combination slides it one
                    // width to the right. For example, a 300 px view in left-to-right layout with
                    // j of 1 moves by -300.
                    view.offsetLeftAndRight((i2 == 0 && z) || (i2 == 1 && !z) ? -view.getWidth() : view.getWidth());
                    // After the offset the view stays attached but invisible.
                    view.setAlpha(0.0f);
                    s2.OnSwipeListener onSwipeListener = com.google.android.material.behavior.SwipeDismissFields.listener(swipeDismissBehavior);
                    // The listener is optional. Without one, the dismissal still happens and true
                    // is returned.
                    if (onSwipeListener != null) {
                        onSwipeListener.onDismiss(view);
                    }
                    return true;
                }
                return false;
        }
    }

    /**
     * Like lookupSlot, this returns null for every index.
     */
    public N.FragmentContainer lookupSlotAt(int i) {
        return null;
    }

    public boolean getBooleanParam(String str) {
        String rawParam = getRawParam(str);
        // This accepts "1" or any case of "true". A missing key gives null, which parseBoolean
        // maps to false.
        return "1".equals(rawParam) || Boolean.parseBoolean(rawParam);
    }

    public Integer getIntegerParam(String str) {
        String rawParam = getRawParam(str);
        // Missing, empty and unparsable values all give null, so callers cannot tell them apart.
        if (TextUtils.isEmpty(rawParam)) {
            return null;
        }
        try {
            return Integer.parseInt(rawParam);
        } catch (NumberFormatException unused) {
            Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix(str) + "(" + rawParam + ") into an int");
            return null;
        }
    }

    public JSONArray getJsonArrayParam(String str) {
        String rawParam = getRawParam(str);
        if (TextUtils.isEmpty(rawParam)) {
            return null;
        }
        try {
            return new JSONArray(rawParam);
        } catch (JSONException unused) {
            Log.w("NotificationParams", "Malformed JSON for key " + stripNotificationPrefix(str) + ": " + rawParam + ", falling back to default");
            return null;
        }
    }

    /**
     * Exactly three entries are expected: a color string and two integers. Any failure, whether a
     * wrong length, an unknown color or the rejected color, is logged and gives null instead of
     * throwing.
     */
    public int[] getLightSettings() {
        JSONArray jsonArrayParam = getJsonArrayParam("gcm.n.light_settings");
        if (jsonArrayParam == null) {
            return null;
        }
        int[] iArr = new int[3];
        try {
            if (jsonArrayParam.length() != 3) {
                throw new JSONException("lightSettings don't have all three fields");
            }

            int parseColor = Color.parseColor(jsonArrayParam.optString(0));
            // -16777216 is 0xFF000000. That color is rejected, and the whole setting is skipped.
            if (parseColor == -16777216) {
                throw new IllegalArgumentException("Transparent color is invalid");
            }
            iArr[0] = parseColor;
            // optInt gives 0 for an entry that is not a number, rather than failing.
            iArr[1] = jsonArrayParam.optInt(1);
            iArr[2] = jsonArrayParam.optInt(2);

        } catch (JSONException e) {
            Log.w("NotificationParams", "LightSettings is invalid: " + jsonArrayParam + ". Skipping setting LightSettings");
            return null;
        } catch (IllegalArgumentException e2) {
            Log.w("NotificationParams", "LightSettings is invalid: " + jsonArrayParam + ". " + e2.getMessage() + ". Skipping setting LightSettings");
            return null;
        }
        return iArr;
    }

    /**
     * This reads the key with "_loc_args" appended, so "gcm.n.body" reads "gcm.n.body_loc_args".
     * Every element is turned into its string form, so the returned array always holds Strings.
     */
    public Object[] getLocalizedArgs(String str) {
        JSONArray jsonArrayParam = getJsonArrayParam(str.concat("_loc_args"));
        if (jsonArrayParam == null) {
            return null;
        }
        int length = jsonArrayParam.length();
        String[] strArr = new String[length];
        for (int i = 0; i < length; i++) {
            strArr[i] = jsonArrayParam.optString(i);
        }
        return strArr;
    }

    @Override
    public void onResponse(JSONObject jSONObject) {

        // Each kind casts target to the screen that made the request. Any kind without a case of
        // its own falls to default, where target must be an MFSFragment.
        switch (kind) {
            case 0:

                SavingsStatementActivity activity;

                // Unlike most cases, this one has no null guard. A null response throws inside the
                // try and is logged and shown.
                try {
                    Log.i("@@@", jSONObject.toString());
                    boolean success = jSONObject.getBoolean("success");

                    activity = (SavingsStatementActivity) target;

                    if(success){

                        if (jSONObject.has("data")) {
                            JSONObject data = jSONObject.getJSONObject("data");


                            // Indexes 0 to 2 must line up with tabTitles, since the loop below
                            // pairs tabTitles[i] with tabCounts[i] by position.
                            activity.tabCounts[0] = data.getInt("pendingSavings");
                            activity.tabCounts[1] = data.getInt("maturedSavings");
                            activity.tabCounts[2] = data.getInt("cancelledSavings");

                            // Each tab's custom view is rebuilt from the new counts, and then its
                            // view is told to update.
                            for (int i = 0; i < activity.tabLayout.getTabCount(); i++) {
                                u2.TabItem tab = u2.TabItem.of(activity.tabLayout.getTabAt(i));
                                if (tab != null) {
                                    tab.customView = activity.createTabView(
                                            activity.tabTitles[i],
                                            activity.tabCounts[i]
                                    );
                                    u2.ProgressUpdater tabView = tab.view;
                                    if (tabView != null) {
                                        tabView.update();
                                    }
                                }
                            }
                        }

                    } else {
                        Toast.makeText(activity, "Data not found", Toast.LENGTH_SHORT).show();
                    }

                    // The task is posted 400 ms later whether or not success was true, but it is
                    // skipped when parsing throws first. new Handler() binds to the calling
                    // thread's Looper, so this must run on a thread that has one.
                    new Handler().postDelayed(
                            new DelayedTask(8, this),
                            400
                    );



                } catch (Exception e) {
                    Log.e("@@@", "Error 1 " + e.getMessage());
                    e.printStackTrace();
                    ResponseMsg message = ((SavingsStatementActivity) target).msg;
                    message.show();
                    message.b("Error", e.getMessage());
                    message.a();
                }

                break;
            case 1:
                SavingsTermsActivity termsActivity = (SavingsTermsActivity) target;

                if(jSONObject == null) return;

                try {
                    if(jSONObject.getBoolean("success")){
                        JSONObject dataObject = jSONObject.getJSONObject("data");
                        termsActivity.pendingValue = dataObject.getString("balance");
                        String symbol = dataObject.getString("currency");
                        termsActivity.balanceText.setText("Usable Balance: " + termsActivity.pendingValue + " " + symbol);
                    }
                } catch (JSONException e) {
                    // The dialog is shown, then b is called with a title and the message, then a.
                    // Every error path below repeats this order.
                    termsActivity.msg.show();
                    termsActivity.msg.b("Error", e.getMessage());
                    termsActivity.msg.a();
                }
                break;

            case 2:

                SavingsTypeActivity savingsTypeActivity = (SavingsTypeActivity) target;

                if (jSONObject == null) return;

                Log.i("@@@", jSONObject.toString());

                try {
                    boolean successful = jSONObject.getBoolean("success");

                    if(successful){

                        JSONArray dataArray = jSONObject.getJSONArray("data");
                        // The list is cleared before parsing. A bad element partway through leaves
                        // the entries parsed so far in the list, and the error path notifies the
                        // adapter of them.
                        savingsTypeActivity.banks.clear();

                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject dataObject = dataArray.getJSONObject(i);
                            int bankId = dataObject.getInt("id");
                            String name = dataObject.getString("name");
                            String logo = dataObject.getString("logo");
                            String profit = dataObject.getString("profit");
                            SavingBanks savingBanks = new SavingBanks();
                            savingBanks.id = bankId;
                            savingBanks.name = name;
                            savingBanks.logo = logo;
                            savingBanks.profit = profit;
                            savingsTypeActivity.banks.add(savingBanks);
                        }

                        savingsTypeActivity.bankAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    savingsTypeActivity.bankAdapter.notifyDataSetChanged();
                    savingsTypeActivity.responseMsg.show();
                    savingsTypeActivity.responseMsg.b("Error", e.getMessage());
                    savingsTypeActivity.responseMsg.a();
                }

                break;

            case 5:
                UtilityCountryActivity utilityCountryActivity = (UtilityCountryActivity) target;

                if(jSONObject == null) return;

                try {
                    boolean success = jSONObject.getBoolean("success");
                    if(success){
                        JSONArray jsonArray = jSONObject.getJSONArray("data");
                        // Here too the list is cleared first, but the adapter is notified only after
                        // every entry parses.
                        utilityCountryActivity.countries.clear();
                        for (int i=0; i<jsonArray.length(); i++) {
                            JSONObject jObject = jsonArray.getJSONObject(i);
                            int id = jObject.getInt("id");
                            String flag = jObject.getString("flag");
                            String countryName = jObject.getString("country");
                            String currencyName = jObject.getString("currency");
                            String items = jObject.getString("items");
                            Country utilityCountry = new Country(id, countryName, currencyName, flag, items);
                            utilityCountryActivity.countries.add(utilityCountry);
                        }
                        utilityCountryActivity.countryAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    utilityCountryActivity.responseMsg.show();
                    utilityCountryActivity.responseMsg.b("Error", e.getMessage());
                    utilityCountryActivity.responseMsg.a();
                }

                break;

            case 6:

                // This case has no null guard. A JSONException refreshes the list and is shown to
                // the user.
                BankAddMoneyFragment bankAddMoneyFragment = (BankAddMoneyFragment) target;

                try {

                    // When success is false, neither the list nor the empty and list views are
                    // touched.
                    if(jSONObject.getBoolean("success")){

                        if(jSONObject.has("data")){
                            // Gateways are cleared only when "data" is present. An absent key
                            // keeps the old entries but still shows the empty text.
                            bankAddMoneyFragment.gateways.clear();

                            JSONArray jsonArray = jSONObject.getJSONArray("data");

                            // An empty array shows the empty text and hides the list, but the
                            // adapter is not notified that the list was cleared.
                            if(jsonArray.length() > 0){
                                for (int i=0; i<jsonArray.length(); i++) {
                                    JSONObject jObject = jsonArray.getJSONObject(i);
                                    BankGateway bankGateway = new BankGateway();
                                    bankGateway.id = jObject.getInt("id");
                                    bankGateway.name = jObject.getString("name");
                                    bankGateway.holderName = jObject.getString("holder_name");
                                    bankGateway.holderNumber = jObject.getString("holder_number");
                                    bankGateway.ibn = jObject.getString("ibn");
                                    bankGateway.branch = jObject.getString("branch");
                                    bankGateway.country = jObject.getString("country");
                                    bankGateway.logo = jObject.getString("logo");

                                    bankAddMoneyFragment.gateways.add(bankGateway);
                                }

                                bankAddMoneyFragment.adapter.notifyDataSetChanged();
                                bankAddMoneyFragment.emptyText.setVisibility(View.GONE);
                                bankAddMoneyFragment.recyclerView.setVisibility(View.VISIBLE);

                            } else{
                                bankAddMoneyFragment.emptyText.setVisibility(View.VISIBLE);
                                bankAddMoneyFragment.recyclerView.setVisibility(View.GONE);
                            }
                        } else{
                            bankAddMoneyFragment.emptyText.setVisibility(View.VISIBLE);
                            bankAddMoneyFragment.recyclerView.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    bankAddMoneyFragment.adapter.notifyDataSetChanged();
                    bankAddMoneyFragment.responseDialog.show();
                    bankAddMoneyFragment.responseDialog.b("Error", e.getMessage());
                    bankAddMoneyFragment.responseDialog.a();
                }

                break;

            case 7:
                MfsAddMoneyFragment mfsAddMoneyFragment = (MfsAddMoneyFragment) target;

                if(jSONObject == null) return;

                try {

                    boolean success = jSONObject.getBoolean("success");

                    if(success){
                        // The list is cleared before "data" is read, so a missing key leaves it
                        // empty and reaches the error dialog, which first refreshes the list.
                        mfsAddMoneyFragment.methods.clear();
                        JSONArray jsonArray = jSONObject.getJSONArray("data");

                        if(jsonArray.length() > 0){

                            for (int i=0; i<jsonArray.length(); i++) {

                                JSONObject jObject = jsonArray.getJSONObject(i);
                                int id = jObject.getInt("id");
                                String name = jObject.getString("name");
                                String number = jObject.getString("number");
                                String type = jObject.getString("type");
                                String logo = jObject.getString("logo");

                                MobileGateway mobileGateway = new MobileGateway();
                                mobileGateway.id = id;
                                mobileGateway.name = name;
                                mobileGateway.number = number;
                                mobileGateway.type = type;
                                mobileGateway.logo = logo;

                                mfsAddMoneyFragment.methods.add(mobileGateway);

                            }

                            mfsAddMoneyFragment.adapter.notifyDataSetChanged();
                            mfsAddMoneyFragment.emptyText.setVisibility(View.GONE);
                            mfsAddMoneyFragment.recyclerView.setVisibility(View.VISIBLE);
                        } else{
                            mfsAddMoneyFragment.emptyText.setVisibility(View.VISIBLE);
                            mfsAddMoneyFragment.recyclerView.setVisibility(View.GONE);
                        }


                    } else{
                        mfsAddMoneyFragment.emptyText.setVisibility(View.VISIBLE);
                        mfsAddMoneyFragment.recyclerView.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    Log.i("@@@", e.getMessage());
                    mfsAddMoneyFragment.adapter.notifyDataSetChanged();
                    mfsAddMoneyFragment.responseMsg.show();
                    mfsAddMoneyFragment.responseMsg.b("Error", e.getMessage());
                    mfsAddMoneyFragment.responseMsg.a();
                }

                break;

            case 9:

                CancelledFragment cancelledFragment = (CancelledFragment) target;
                if(jSONObject == null) return;

                try {
                    Log.i("@@@", jSONObject.toString());
                    boolean success = jSONObject.getBoolean("success");

                    if(success){
                        JSONArray jsonArray = jSONObject.getJSONArray("data");

                        // Cancelled items carry only id, logo, status and reason, and the other
                        // SoModel fields stay unset.
                        cancelledFragment.items.clear();

                        for (int i=0; i<jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            SoModel soModel = new SoModel();
                            soModel.id = object.getInt("id");
                            soModel.logo = object.getString("logo");
                            soModel.status = object.getString("status");
                            soModel.reason = object.getString("reason");
                            cancelledFragment.items.add(soModel);
                        }

                        cancelledFragment.adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    cancelledFragment.responseMsg.show();
                    cancelledFragment.responseMsg.b("Error", e.getMessage());
                    cancelledFragment.responseMsg.a();
                }

                break;

            case 10:
                MaturedFragment maturedFragment = (MaturedFragment) target;
                if(jSONObject == null) return;

                try {
                    Log.i("@@@", jSONObject.toString());
                    boolean success = jSONObject.getBoolean("success");

                    if(success){
                        JSONArray jsonArray = jSONObject.getJSONArray("data");

                        // Matured items and running items share the same fields; only the screen
                        // they fill differs.
                        maturedFragment.items.clear();

                        for (int i=0; i<jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            SoModel soModel = new SoModel();
                            soModel.id = object.getInt("id");
                            soModel.applicationDate = object.getString("application_date");
                            soModel.bankName = object.getString("bank_name");
                            soModel.logo = object.getString("logo");
                            soModel.perInstallment = object.getString("per_installment");
                            soModel.savingsTerm = object.getString("savings_term");
                            soModel.savingsType = object.getString("savings_type");
                            soModel.matureDate = object.getString("mature_date");
                            soModel.status = object.getString("status");
                            maturedFragment.items.add(soModel);
                        }

                        maturedFragment.adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    maturedFragment.responseMsg.show();
                    maturedFragment.responseMsg.b("Error", e.getMessage());
                    maturedFragment.responseMsg.a();
                }

                break;

            case 11:

                RunningFragment runningFragment = (RunningFragment) target;
                if(jSONObject == null) return;

                try {
                    Log.i("@@@", jSONObject.toString());
                    boolean success = jSONObject.getBoolean("success");

                    if(success){
                        JSONArray jsonArray = jSONObject.getJSONArray("data");

                        runningFragment.items.clear();

                        for (int i=0; i<jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            SoModel soModel = new SoModel();
                            soModel.id = object.getInt("id");
                            soModel.applicationDate = object.getString("application_date");
                            soModel.bankName = object.getString("bank_name");
                            soModel.logo = object.getString("logo");
                            soModel.perInstallment = object.getString("per_installment");
                            soModel.savingsTerm = object.getString("savings_term");
                            soModel.savingsType = object.getString("savings_type");
                            soModel.matureDate = object.getString("mature_date");
                            soModel.status = object.getString("status");
                            runningFragment.items.add(soModel);
                        }

                        runningFragment.adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    runningFragment.responseMsg.show();
                    runningFragment.responseMsg.b("Error", e.getMessage());
                    runningFragment.responseMsg.a();
                }

                break;

            case 13:

                BankFragment bankFragment = (BankFragment) target;
                if(jSONObject == null) return;

                try {
                    Log.i("@@@", jSONObject.toString());
                    boolean success = jSONObject.getBoolean("success");

                    if(success){

                        // The list is cleared before "data" is read, as in the add-money case.
                        bankFragment.banks.clear();
                        JSONArray jsonArray = jSONObject.getJSONArray("data");
                        if(jsonArray.length() > 0){

                            for (int i=0; i<jsonArray.length(); i++) {
                                JSONObject jObject = jsonArray.getJSONObject(i);
                                int id = jObject.getInt("id");
                                String name = jObject.getString("name");
                                String logo = jObject.getString("logo");
                                BankWithdraw bankWithdraw = new BankWithdraw();
                                bankWithdraw.id = id;
                                bankWithdraw.name = name;
                                bankWithdraw.logo = logo;
                                bankFragment.banks.add(bankWithdraw);
                            }

                            bankFragment.adapter.notifyDataSetChanged();
                            bankFragment.emptyText.setVisibility(View.GONE);
                            bankFragment.recyclerView.setVisibility(View.VISIBLE);

                        } else{
                            bankFragment.emptyText.setVisibility(View.VISIBLE);
                            bankFragment.recyclerView.setVisibility(View.GONE);
                        }
                    } else{
                        bankFragment.emptyText.setVisibility(View.VISIBLE);
                        bankFragment.recyclerView.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    Log.i("@@@", e.getMessage());
                    bankFragment.responseMsg.show();
                    bankFragment.responseMsg.b("Error", e.getMessage());
                    bankFragment.responseMsg.a();
                }
                break;

            default:
                MFSFragment mFSFragment = (MFSFragment) target;

                if(jSONObject == null) return;

                try {
                    Log.i("@@@", jSONObject.toString());
                    boolean success = jSONObject.getBoolean("success");

                    if(success){

                        mFSFragment.methods.clear();
                        JSONArray jsonArray = jSONObject.getJSONArray("data");

                        if(jsonArray.length() > 0){

                            for (int i=0; i<jsonArray.length(); i++) {

                                JSONObject jObject = jsonArray.getJSONObject(i);
                                int id = jObject.getInt("id");
                                String name = jObject.getString("name");
                                String logo = jObject.getString("logo");

                                MobileWithdraw mobileWithdraw = new MobileWithdraw();
                                mobileWithdraw.id = id;
                                mobileWithdraw.name = name;
                                mobileWithdraw.logo = logo;

                                mFSFragment.methods.add(mobileWithdraw);

                            }

                            mFSFragment.adapter.notifyDataSetChanged();
                            mFSFragment.emptyText.setVisibility(View.GONE);
                            mFSFragment.recyclerView.setVisibility(View.VISIBLE);

                        } else {
                            mFSFragment.emptyText.setVisibility(View.VISIBLE);
                            mFSFragment.recyclerView.setVisibility(View.GONE);
                        }
                    } else{
                        mFSFragment.emptyText.setVisibility(View.VISIBLE);
                        mFSFragment.recyclerView.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    Log.i("@@@", e.getMessage());
                    mFSFragment.responseMsg.show();
                    mFSFragment.responseMsg.b("Error", e.getMessage());
                    mFSFragment.responseMsg.a();
                }
                break;
        }
    }

    /**
     * "_loc_key" is appended, so "gcm.n.title" reads "gcm.n.title_loc_key", with the same
     * long-prefix fallback as any raw lookup.
     */
    public String getLocKey(String str) {
        return getRawParam(str.concat("_loc_key"));
    }

    /**
     * Returns null when the key is missing or empty, or when the value is not a whole number in
     * long range.
     */
    public Long getEventTime() {
        String rawParam = getRawParam("gcm.n.event_time");
        if (TextUtils.isEmpty(rawParam)) {
            return null;
        }
        try {
            return Long.valueOf(Long.parseLong(rawParam));
        } catch (NumberFormatException unused) {
            Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix("gcm.n.event_time") + "(" + rawParam + ") into a long");
            return null;
        }
    }

    /**
     * The lock is held only for the lookup and the insert, and compiling happens outside it. Two
     * threads missing on the same string may both compile it, and the later put replaces an
     * equivalent Pattern.
     */
    public Pattern getCompiledPattern(String str) {
        Pattern pattern;
        synchronized (((AlertDialogBuilder) target)) {
            pattern = (Pattern) ((LruPatternCache) ((AlertDialogBuilder) target).cache).get(str);
        }
        if (pattern == null) {
            pattern = Pattern.compile(str);
            AlertDialogBuilder alertDialogBuilder = (AlertDialogBuilder) target;
            synchronized (alertDialogBuilder) {
                ((LruPatternCache) alertDialogBuilder.cache).put(str, pattern);
            }
        }
        return pattern;
    }

    /**
     * Precedence runs as follows: first the literal value under str2, then the string resource
     * named by str2's "_loc_key" in package str, formatted with "_loc_args" when present. It
     * returns null when neither yields text, when the resource name is unknown, or when the args
     * are too few for the format.
     */
    public String getLocalizedText(Resources resources, String str, String str2) {
        String rawParam = getRawParam(str2);
        if (!TextUtils.isEmpty(rawParam)) {
            return rawParam;
        }
        String locKey = getLocKey(str2);
        if (!TextUtils.isEmpty(locKey)) {
            int identifier = resources.getIdentifier(locKey, "string", str);
            // getIdentifier returns 0 when no such resource exists.
            if (identifier == 0) {
                Log.w("NotificationParams", stripNotificationPrefix(str2.concat("_loc_key")) + " resource not found: " + str2 + " Default value will be used.");
            } else {
                Object[] localizedArgs = getLocalizedArgs(str2);
                if (localizedArgs == null) {
                    return resources.getString(identifier);
                }
                try {
                    return resources.getString(identifier, localizedArgs);
                } catch (MissingFormatArgumentException e) {
                    Log.w("NotificationParams", "Missing format argument for " + stripNotificationPrefix(str2) + ": " + Arrays.toString(localizedArgs) + " Default value will be used.", e);
                }
            }
        }
        return null;
    }

    /**
     * The key is tried as given first. Only when it is absent and has the short prefix is the
     * "gcm.notification." form tried, and that form is used only if it exists. For example,
     * "gcm.n.title" falls back to "gcm.notification.title". A key absent in both forms gives null.
     */
    public String getRawParam(String str) {
        Bundle bundle = (Bundle) target;
        if (!bundle.containsKey(str) && str.startsWith("gcm.n.")) {
            String replace = !str.startsWith("gcm.n.") ? str : str.replace("gcm.n.", "gcm.notification.");
            if (bundle.containsKey(replace)) {
                str = replace;
            }
        }
        return bundle.getString(str);
    }

    public long[] getVibrateTimings() {
        JSONArray jsonArrayParam = getJsonArrayParam("gcm.n.vibrate_timings");
        if (jsonArrayParam == null) {
            return null;
        }
        try {
            // At least two entries are required, so a single value or an empty array is rejected.
            if (jsonArrayParam.length() <= 1) {
                throw new JSONException("vibrateTimings have invalid length");
            }
            int length = jsonArrayParam.length();
            long[] jArr = new long[length];
            for (int i = 0; i < length; i++) {
                // optLong gives 0 for an entry that is not a number, so such entries become zero
                // timings rather than errors.
                jArr[i] = jsonArrayParam.optLong(i);
            }
            return jArr;
        } catch (JSONException | NumberFormatException unused) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + jsonArrayParam + ". Skipping setting vibrateTimings.");
            return null;
        }
    }

    /**
     * This runs on the kind 23 instance, whose target is a kind 24 pattern cache. An empty pattern
     * never matches.
     */
    public boolean matchesPattern(CharSequence charSequence, PatternRequest patternRequest) {
        String str = patternRequest.pattern;
        if (str.length() == 0) {
            return false;
        }
        Matcher matcher = ((FcmPayloadHandler) target).getCompiledPattern(str).matcher(charSequence);
        // Calling lookingAt and then matches means the whole input has to match the pattern, not
        // just a prefix.
        if (matcher.lookingAt()) {
            return matcher.matches();
        }
        return false;
    }

    public void flushPending() {
        ((s_2) target).i.M();
    }

    /**
     * Always returns false.
     */
    public boolean onExtraCallback(int i, int i2, Bundle bundle) {
        return false;
    }

    /**
     * Builds the kind 24 pattern cache. The capacity passed on is maxSize*4/3+1 in integer
     * arithmetic, so 100 gives 134.
     */
    public FcmPayloadHandler(int i1) {
        kind = 24;
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder();
        alertDialogBuilder.maxSize = i1;
        alertDialogBuilder.cache = new LruPatternCache(alertDialogBuilder, (i1 * 4 / 3) + 1);
        target = alertDialogBuilder;
    }

    /**
     * Kind 26 wraps notification data. The bundle is copied, so later changes the caller makes to
     * its own bundle's keys do not reach this copy.
     */
    public FcmPayloadHandler(Bundle bundle) {
        kind = 26;

        if (bundle == null) {
            throw new NullPointerException("data");
        }

        target = new Bundle(bundle);
    }

    public FcmPayloadHandler(Context context, int i) {
        kind = i;
        switch (i) {
            // The disk cache is sized at one fiftieth of the volume holding the cache dir, clamped
            // to between 5242880 and 52428800 bytes. For example, a 16 GiB volume gives about 343
            // million bytes, clamped down to 52428800. A 128 MiB volume gives about 2.7 million,
            // raised to 5242880.
            case 16:
                StringBuilder sb = V3.PicassoLogs.builder;
                File file = new File(context.getApplicationContext().getCacheDir(), "picasso-cache");
                // mkdirs runs before StatFs so that the path exists when it is measured.
                if (!file.exists()) {
                    file.mkdirs();
                }
                long j = 5242880;
                try {
                    StatFs statFs = new StatFs(file.getAbsolutePath());
                    j = (statFs.getBlockCountLong() * statFs.getBlockSizeLong()) / 50;
                } catch (IllegalArgumentException unused) {
                }
                long max = Math.max(Math.min(j, 52428800L), 5242880L);
                HttpCacheBuilder httpCacheBuilder = new HttpCacheBuilder();
                httpCacheBuilder.cache = new DiskLruCache(file, max);
                target = new HttpCacheClient(httpCacheBuilder);
                return;
            case 27:

                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                target = sharedPreferences;
                File noBackupDir = StorageUtils.getNoBackupDir(context);
                File file2 = new File(noBackupDir, "com.google.android.gms.appid-no-backup");
                // The marker file lives in the no-backup dir, which backups never restore, while
                // the preferences can be restored. A freshly created marker next to non-empty
                // preferences therefore means the data came from a restore, and it is wiped.
                if (!file2.exists()) {
                    try {
                        if (file2.createNewFile()) {
                            boolean isEmpty;
                            synchronized (this) {
                                isEmpty = sharedPreferences.getAll().isEmpty();
                            }
                            // Empty preferences are left as they are, since there is nothing to
                            // clear.
                            if (isEmpty) {
                                return;
                            }
                            Log.i("FirebaseMessaging", "App restored, clearing state");
                            synchronized (this) {
                                // commit writes synchronously, so the clear is stored before the
                                // constructor returns.
                                sharedPreferences.edit().clear().commit();
                            }
                        }
                    } catch (IOException e) {
                        // Level 3 is DEBUG. The failure is only logged, never thrown, and the
                        // preferences are kept.
                        if (Log.isLoggable("FirebaseMessaging", 3)) {
                            Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                            return;
                        }
                        return;
                    }
                }
                return;
            // Any kind other than 16 and 27 builds the memory cache.
            default:
                StringBuilder sb2 = V3.PicassoLogs.builder;
                ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
                // The cache gets one seventh of the per-app heap, in bytes. Flag 1048576 is
                // FLAG_LARGE_HEAP, which selects the large memory class. For example, a class of
                // 256 gives 268435456 / 7 = 38347922 bytes. The product is taken as a long before
                // the cast to int.
                int memoryClass = (int) (1048576L * ((context.getApplicationInfo().flags & 1048576) != 0 ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass()) / 7);
                target = new MemoryCache(memoryClass);
                return;
        }
    }

    /**
     * Despite the name, this keeps only the "from" key and keys starting with "google.c.a."; every
     * other key is removed. It iterates the original's keys while removing from the copy, so the
     * set being iterated is never changed.
     */
    public Bundle copyWithoutGoogleKeys() {
        Bundle bundle = (Bundle) target;
        Bundle bundle2 = new Bundle(bundle);
        for (String str : bundle.keySet()) {
            if (!str.startsWith("google.c.a.") && !str.equals("from")) {
                bundle2.remove(str);
            }
        }
        return bundle2;
    }

    public FcmPayloadHandler(EditText editText) {
        kind = 20;
        target = new EditTextHelper(editText);
    }

    public FcmPayloadHandler(TextView textView) {
        kind = 21;
        target = new TextViewHelper(textView);
    }

    public FcmPayloadHandler(Uri uri, ClipDescription clipDescription, Uri uri2) {
        kind = 8;
        // From API 25, ClipDataCompatApi is used; below that, ClipDataCompat.
        if (Build.VERSION.SDK_INT >= 25) {
            target = new ClipDataCompatApi(uri, clipDescription, uri2);
        } else {
            target = new ClipDataCompat(uri, clipDescription, uri2, 9);
        }
    }

    /**
     * The byte argument only tells this overload apart from FcmPayloadHandler(int, Object) and is
     * otherwise ignored.
     */
    public FcmPayloadHandler(int i2, byte b2) {
        kind = i2;
        switch (i2) {
            case 23:
                // Kind 23 holds a pattern cache of 100 entries, which matchesPattern uses.
                target = new FcmPayloadHandler(100);
                return;
            default:
                // Every other kind takes the API 26 notification helper on API 26 and later. Both
                // helpers are given this instance.
                if (Build.VERSION.SDK_INT >= 26) {
                    target = new NotificationCompatApi26(this);
                    return;
                } else {
                    target = new NotificationCompatApi(this);
                    return;
                }
        }
    }
}
