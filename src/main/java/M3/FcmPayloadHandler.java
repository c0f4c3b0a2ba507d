/*
 * Combines several unrelated roles in one class, chosen by the kind field and carried out on the
 * target object that each constructor builds or receives. As a Volley listener, onResponse parses
 * a JSON reply with a "success" flag and a "data" payload into the lists, adapters and empty-state
 * views of savings, utility-country, add-money and withdraw screens, and shows errors in their
 * message dialogs. As an accessibility view command, perform closes an open drawer or
 * swipe-dismisses a view. Over a copied Bundle, the param getters read notification values whose
 * keys use the short "gcm.n." prefix, falling back to the long "gcm.notification." form. Other
 * constructors build a regex pattern cache, an OkHttp client with a disk cache, a memory cache,
 * emoji and input-content helpers, or clear restored preferences. Each method casts target to the
 * type its role expects, so a method called on an instance built for another role fails with a
 * ClassCastException.
 */
package M3;

import tasks.DelayedTask;

import A1.LRUCache;

import B1.InputContentInfoCompatBaseImpl;

import N.AccessibilityNodeProviderCompat;
import N.AccessibilityNodeProviderApi19;
import N.AccessibilityNodeProviderApi26;

import R.InputContentInfoCompatApi25Impl;

import Z3.LruPatternCache;

import android.app.ActivityManager;
import android.content.ClipDescription;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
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

import androidx.core.content.ContextCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.emoji2.viewsintegration.EmojiEditTextHelper;
import androidx.emoji2.viewsintegration.EmojiTextViewHelper;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;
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
import com.squareup.picasso.LruCache;

import io.michaelrocks.libphonenumber.android.Phonemetadata;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.MissingFormatArgumentException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import u2.TabView;
import u2.Tab;

/**
 * Response.Listener supplies onResponse and AccessibilityViewCommand supplies perform, while
 * createAccessibilityNodeInfo, findFocus and performAction form a provider that exposes no virtual
 * nodes and handles no actions.
 */
public class FcmPayloadHandler implements Response.Listener<JSONObject>, N.AccessibilityNodeProviderCompat, AccessibilityViewCommand {

    // kind selects which role this instance plays; target is the object that role works on
    public final int kind;
    public final Object target;

    /**
     * Any kind is accepted without checks. In perform, 17 is the drawer case and every other value
     * is swipe-dismiss; in onResponse, only 0, 1, 2, 5, 6, 7, 9, 10, 11 and 13 have their own
     * branches, and every other value reaches the default branch, which expects an MFSFragment.
     */
    public FcmPayloadHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only the exact string "1" counts, so "true" returns false here, unlike getBooleanParam. The
     * short key is checked first and the long "gcm.notification.e" form second. The bundle is read
     * directly rather than through getRawParam, so any bundle can be passed, and a null one
     * throws.
     */
    public static boolean isLocalNotification(Bundle bundle) {
        String key = "gcm.n.e";
        if ("1".equals(bundle.getString(key))) {
            return true;
        }
        return "1".equals(bundle.getString(key.replace("gcm.n.", "gcm.notification.")));
    }

    /**
     * Removes only the six-character short prefix, so "gcm.n.title" becomes "title", while
     * "gcm.notification.title" comes back unchanged. It is used only to shorten key names in log
     * messages.
     */
    public static String stripNotificationPrefix(String key) {
        return key.startsWith("gcm.n.") ? key.substring(6) : key;
    }



    /**
     * There are no virtual views, so no node is built for any id.
     */
    public AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int virtualViewId) {
        return null;
    }

    /**
     * The arguments are ignored. The result tells the accessibility framework whether the command
     * was handled.
     */
    @Override
    public boolean perform(View view, CommandArguments arguments) {
        boolean isRtl;

        switch (kind) {
            case 17:
                // This acts only when the drawer is open and not locked open. Otherwise the view
                // is left alone, and false is returned.
                DrawerLayout drawerLayout = (DrawerLayout) target;
                if (drawerLayout.isDrawerOpen(view) && drawerLayout.getDrawerLockMode(view) != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
                    // The second argument animates the close.
                    drawerLayout.closeDrawer(view, true);
                    return true;
                }
                return false;
            default:
                SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) target;

                // When the behavior refuses this view, nothing is moved or hidden and false is
                // returned.
                if (swipeDismissBehavior.canSwipeDismissView(view)) {
                    // The layout direction is read from the view itself, not the parent, so the
                    // sign of the offset below follows the view's own direction.
                    isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
                    // The configured direction is read from the behavior and compared only with
                    // the two directional constants below. Any other value, such as any-direction,
                    // falls to the positive offset.
                    int swipeDirection = com.google.android.material.behavior.SwipeDismissFields.direction(swipeDismissBehavior);
                    // Start-to-end in right-to-left layout, or end-to-start in left-to-right, slides
                    // the view one full width to the left. Every other combination slides it one
                    // width to the right. For example, a 300 px view in left-to-right layout with
                    // end-to-start swiping moves by -300.
                    view.offsetLeftAndRight((swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && isRtl) || (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !isRtl) ? -view.getWidth() : view.getWidth());
                    // Once the view is shifted a full width, it is also made fully transparent, so
                    // it vanishes at once without an animation.
                    view.setAlpha(0.0f);
                    // The dismiss listener is optional. When none is set, the view is still moved
                    // and hidden, and true is still returned.
                    SwipeDismissBehavior.OnDismissListener dismissListener = com.google.android.material.behavior.SwipeDismissFields.listener(swipeDismissBehavior);
                    if (dismissListener != null) {
                        dismissListener.onDismiss(view);
                    }
                    return true;
                }
                return false;
        }
    }

    /**
     * Like createAccessibilityNodeInfo, this returns null for every index.
     */
    public AccessibilityNodeInfoCompat findFocus(int focus) {
        return null;
    }

    /**
     * A missing key gives null, and both tests reject null, so the result is false. "1" and "true"
     * in any letter case give true, while "yes" or "0" give false.
     */
    public boolean getBooleanParam(String key) {
        String rawParam = getRawParam(key);
        return "1".equals(rawParam) || Boolean.parseBoolean(rawParam);
    }

    /**
     * Absent or empty values return null without logging. A value that is not a plain decimal int,
     * such as "12a" or "3000000000", which overflows, is logged and also returns null, so callers
     * cannot tell absent from malformed.
     */
    public Integer getIntegerParam(String key) {
        String rawParam = getRawParam(key);
        if (TextUtils.isEmpty(rawParam)) {
            return null;
        }
        try {
            return Integer.parseInt(rawParam);
        } catch (NumberFormatException unused) {
            // The log shows the key without its short prefix, together with the raw text that
            // failed.
            Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix(key) + "(" + rawParam + ") into an int");
            return null;
        }
    }

    /**
     * Null means absent, empty or unparsable. A JSON object such as "{}" is not an array, so it
     * also ends in the warning and null. Every array-valued getter below builds on this.
     */
    public JSONArray getJsonArrayParam(String key) {
        String rawParam = getRawParam(key);
        if (TextUtils.isEmpty(rawParam)) {
            return null;
        }
        try {
            return new JSONArray(rawParam);
        } catch (JSONException unused) {
            Log.w("NotificationParams", "Malformed JSON for key " + stripNotificationPrefix(key) + ": " + rawParam + ", falling back to default");
            return null;
        }
    }

    /**
     * Expects exactly [colorString, int, int]. For example, ["#FF0000", 100, 200] gives
     * {0xFFFF0000, 100, 200}. Any failure, whether a wrong length, an unknown color name or the
     * rejected color, logs and returns null, so partial settings are never returned.
     */
    public int[] getLightSettings() {
        JSONArray jsonArrayParam = getJsonArrayParam("gcm.n.light_settings");
        if (jsonArrayParam == null) {
            return null;
        }
        int[] lightSettings = new int[3];
        try {
            if (jsonArrayParam.length() != 3) {
                // The wrong length is thrown as a JSONException so that it shares the first catch
                // and its log message.
                throw new JSONException("lightSettings don't have all three fields");
            }

            // Color.parseColor throws IllegalArgumentException for an unrecognised color string,
            // and the second catch turns that into a logged null.
            int color = Color.parseColor(jsonArrayParam.optString(0));
            // Opaque black (0xFF000000) is rejected, and the whole setting is skipped.
            if (color == Color.BLACK) {
                throw new IllegalArgumentException("Transparent color is invalid");
            }
            lightSettings[0] = color;
            // optInt gives 0 for a non-numeric element instead of failing, so ["#FF0000", "x",
            // 200] yields {0xFFFF0000, 0, 200}.
            lightSettings[1] = jsonArrayParam.optInt(1);
            lightSettings[2] = jsonArrayParam.optInt(2);

        } catch (JSONException e) {
            Log.w("NotificationParams", "LightSettings is invalid: " + jsonArrayParam + ". Skipping setting LightSettings");
            return null;
        } catch (IllegalArgumentException e2) {
            Log.w("NotificationParams", "LightSettings is invalid: " + jsonArrayParam + ". " + e2.getMessage() + ". Skipping setting LightSettings");
            return null;
        }
        return lightSettings;
    }

    /**
     * Reads key + "_loc_args", so "gcm.n.body" reads "gcm.n.body_loc_args" with the usual
     * long-prefix fallback. Each element becomes text through optString, so [5, "x"] gives {"5",
     * "x"}. An empty array gives a zero-length array, not null, and null means the arguments are
     * absent or malformed.
     */
    public Object[] getLocalizedArgs(String key) {
        JSONArray jsonArrayParam = getJsonArrayParam(key.concat("_loc_args"));
        if (jsonArrayParam == null) {
            return null;
        }
        int length = jsonArrayParam.length();
        String[] args = new String[length];
        for (int i = 0; i < length; i++) {
            args[i] = jsonArrayParam.optString(i);
        }
        return args;
    }

    /**
     * Each branch casts target to its own screen type and then reads "success". A missing
     * "success" key throws a JSONException, which reaches that branch's error dialog. Nothing
     * checks that the host screen is still attached before views and adapters are touched.
     */
    @Override
    public void onResponse(JSONObject response) {

        switch (kind) {
            case 0:

                SavingsStatementActivity activity;

                // Unlike most cases, this one has no null guard. A null response throws inside the
                // try and is logged and shown.
                try {
                    Log.i("@@@", response.toString());
                    // Read before target is cast, so a reply without "success" goes straight to
                    // the catch block, which casts target itself.
                    boolean success = response.getBoolean("success");

                    activity = (SavingsStatementActivity) target;

                    if(success){

                        if (response.has("data")) {
                            JSONObject data = response.getJSONObject("data");


                            // Counts are kept by index: 0 pending, 1 matured, 2 cancelled. The
                            // loop below pairs them with tabTitles by tab position, so the array
                            // order must match the tab order.
                            activity.tabCounts[0] = data.getInt("pendingSavings");
                            activity.tabCounts[1] = data.getInt("maturedSavings");
                            activity.tabCounts[2] = data.getInt("cancelledSavings");

                            for (int i = 0; i < activity.tabLayout.getTabCount(); i++) {
                                // Tab.of may return null, and such a tab keeps its old custom
                                // view.
                                u2.Tab tab = u2.Tab.of(activity.tabLayout.getTabAt(i));
                                if (tab != null) {
                                    // A new custom view with the title and count replaces the old
                                    // one, then the tab's view, when present, is told to update so
                                    // the new count is drawn.
                                    tab.customView = activity.createTabView(
                                            activity.tabTitles[i],
                                            activity.tabCounts[i]
                                    );
                                    u2.TabView tabView = tab.view;
                                    if (tabView != null) {
                                        tabView.update();
                                    }
                                }
                            }
                        }

                    } else {
                        // Only the failure flag shows this toast. The counts and tabs keep their
                        // previous values.
                        Toast.makeText(activity, "Data not found", Toast.LENGTH_SHORT).show();
                    }

                    // The task is scheduled 400 ms later whether or not "success" was true. It is
                    // skipped only when an exception was thrown before this point. The no-argument
                    // Handler posts to the looper of the thread running this callback.
                    new Handler().postDelayed(
                            new DelayedTask(8, this),
                            400
                    );



                } catch (Exception e) {
                    // Any exception is caught here, not only JSONException, so a failed cast or a
                    // bad tab index also ends in the error dialog, whose message may be null.
                    Log.e("@@@", "Error 1 " + e.getMessage());
                    e.printStackTrace();
                    ResponseMsg message = ((SavingsStatementActivity) target).msg;
                    message.show();
                    message.showMessage("Error", e.getMessage());
                    message.bindCloseListener();
                }

                break;
            case 1:
                // The cast comes before the null check, so a null reply still requires the right
                // target type.
                SavingsTermsActivity termsActivity = (SavingsTermsActivity) target;

                if(response == null) return;

                try {
                    if(response.getBoolean("success")){
                        JSONObject dataObject = response.getJSONObject("data");
                        // The balance is kept as the raw string and shown with the currency. For
                        // example, balance "150.00" and currency "USD" give "Usable Balance:
                        // 150.00 USD". When success is false, both the field and the label keep
                        // their old values.
                        termsActivity.pendingValue = dataObject.getString("balance");
                        String symbol = dataObject.getString("currency");
                        termsActivity.balanceText.setText("Usable Balance: " + termsActivity.pendingValue + " " + symbol);
                    }
                } catch (JSONException e) {
                    // The dialog is shown, then given a title and the message, then its close
                    // button is bound. Every error path below repeats this order.
                    termsActivity.msg.show();
                    termsActivity.msg.showMessage("Error", e.getMessage());
                    termsActivity.msg.bindCloseListener();
                }
                break;

            case 2:

                SavingsTypeActivity savingsTypeActivity = (SavingsTypeActivity) target;

                if (response == null) return;

                Log.i("@@@", response.toString());

                try {
                    boolean successful = response.getBoolean("success");

                    if(successful){

                        JSONArray dataArray = response.getJSONArray("data");
                        // The list is cleared before parsing. A bad element partway through leaves
                        // the entries parsed so far in the list, and the error path notifies the
                        // adapter of them.
                        savingsTypeActivity.banks.clear();

                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject dataObject = dataArray.getJSONObject(i);
                            // Every one of the four keys is required. A missing one throws, and
                            // the error path below shows the entries parsed before it.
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
                    savingsTypeActivity.responseMsg.showMessage("Error", e.getMessage());
                    savingsTypeActivity.responseMsg.bindCloseListener();
                }

                break;

            case 5:
                // As in the other branches that test for null, a null reply returns silently with
                // no dialog.
                UtilityCountryActivity utilityCountryActivity = (UtilityCountryActivity) target;

                if(response == null) return;

                try {
                    boolean success = response.getBoolean("success");
                    if(success){
                        JSONArray jsonArray = response.getJSONArray("data");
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
                            // The constructor takes id, country, currency, flag, items, which is
                            // not the order the values are read in, so keep this argument order
                            // when changing either side.
                            Country utilityCountry = new Country(id, countryName, currencyName, flag, items);
                            utilityCountryActivity.countries.add(utilityCountry);
                        }
                        utilityCountryActivity.countryAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    // The adapter is not notified here, so after a failed parse the cleared or
                    // partly filled list is not redrawn until something else notifies it.
                    utilityCountryActivity.responseMsg.show();
                    utilityCountryActivity.responseMsg.showMessage("Error", e.getMessage());
                    utilityCountryActivity.responseMsg.bindCloseListener();
                }

                break;

            case 6:

                // This case has no null guard. A JSONException refreshes the list and is shown to
                // the user.
                BankAddMoneyFragment bankAddMoneyFragment = (BankAddMoneyFragment) target;

                try {

                    if(response.getBoolean("success")){

                        if(response.has("data")){
                            // Clearing happens only when "data" is present. When it is absent, the
                            // old gateways stay in the list, but the list is hidden behind the
                            // empty text.
                            bankAddMoneyFragment.gateways.clear();

                            JSONArray jsonArray = response.getJSONArray("data");

                            // For an empty array, the list is cleared but the adapter is not
                            // notified. Hiding the recycler view keeps stale rows from being seen.
                            if(jsonArray.length() > 0){
                                for (int i=0; i<jsonArray.length(); i++) {
                                    JSONObject jObject = jsonArray.getJSONObject(i);
                                    BankGateway bankGateway = new BankGateway();
                                    bankGateway.id = jObject.getInt("id");
                                    bankGateway.name = jObject.getString("name");
                                    bankGateway.holderName = jObject.getString("holder_name");
                                    bankGateway.holderNumber = jObject.getString("holder_number");
                                    // The key is spelled "ibn" and is required like every other
                                    // gateway field.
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
                                // An empty array and a missing "data" key both show the empty
                                // text. A false "success" changes neither view.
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
                    bankAddMoneyFragment.responseDialog.showMessage("Error", e.getMessage());
                    bankAddMoneyFragment.responseDialog.bindCloseListener();
                }

                break;

            case 7:
                MfsAddMoneyFragment mfsAddMoneyFragment = (MfsAddMoneyFragment) target;

                if(response == null) return;

                try {

                    boolean success = response.getBoolean("success");

                    if(success){
                        // The list is cleared before "data" is read, so a missing key leaves it
                        // empty and reaches the error dialog, which first refreshes the list.
                        mfsAddMoneyFragment.methods.clear();
                        // Unlike the add-money bank branch, a missing key here is an error, not an
                        // empty state.
                        JSONArray jsonArray = response.getJSONArray("data");

                        // An empty array leaves the list cleared, and the adapter is not notified,
                        // while the recycler view is hidden.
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
                        // Here a false "success" shows the empty state, unlike the add-money bank
                        // branch, where it leaves the views unchanged.
                        mfsAddMoneyFragment.emptyText.setVisibility(View.VISIBLE);
                        mfsAddMoneyFragment.recyclerView.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    // Log.i needs a non-null message, so this line assumes the exception carries
                    // one.
                    Log.i("@@@", e.getMessage());
                    mfsAddMoneyFragment.adapter.notifyDataSetChanged();
                    mfsAddMoneyFragment.responseMsg.show();
                    mfsAddMoneyFragment.responseMsg.showMessage("Error", e.getMessage());
                    mfsAddMoneyFragment.responseMsg.bindCloseListener();
                }

                break;

            case 9:

                CancelledFragment cancelledFragment = (CancelledFragment) target;
                if(response == null) return;

                try {
                    Log.i("@@@", response.toString());
                    boolean success = response.getBoolean("success");

                    if(success){
                        // "data" is read before the list is cleared, so a missing key keeps the
                        // previous items. A bad element partway through leaves the list cleared
                        // and partly filled without notifying the adapter.
                        JSONArray jsonArray = response.getJSONArray("data");

                        cancelledFragment.items.clear();

                        for (int i=0; i<jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            SoModel soModel = new SoModel();
                            // Cancelled entries need only id, logo, status and reason. The matured
                            // and running branches below require the full set of savings fields
                            // instead.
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
                    cancelledFragment.responseMsg.showMessage("Error", e.getMessage());
                    cancelledFragment.responseMsg.bindCloseListener();
                }

                break;

            case 10:
                MaturedFragment maturedFragment = (MaturedFragment) target;
                if(response == null) return;

                try {
                    Log.i("@@@", response.toString());
                    boolean success = response.getBoolean("success");

                    if(success){
                        // The keys and steps match the running branch below. Only the target
                        // fragment differs, so a change to the reply format has to be made in
                        // both.
                        JSONArray jsonArray = response.getJSONArray("data");

                        maturedFragment.items.clear();

                        for (int i=0; i<jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            SoModel soModel = new SoModel();
                            // All nine keys are required, and one missing key ends the loop in the
                            // error dialog.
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
                    maturedFragment.responseMsg.showMessage("Error", e.getMessage());
                    maturedFragment.responseMsg.bindCloseListener();
                }

                break;

            case 11:

                RunningFragment runningFragment = (RunningFragment) target;
                if(response == null) return;

                try {
                    Log.i("@@@", response.toString());
                    boolean success = response.getBoolean("success");

                    if(success){
                        // As in the matured branch, the old items survive a missing "data" key
                        // because clearing happens after the read.
                        JSONArray jsonArray = response.getJSONArray("data");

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
                    runningFragment.responseMsg.showMessage("Error", e.getMessage());
                    runningFragment.responseMsg.bindCloseListener();
                }

                break;

            case 13:

                BankFragment bankFragment = (BankFragment) target;
                if(response == null) return;

                try {
                    Log.i("@@@", response.toString());
                    boolean success = response.getBoolean("success");

                    if(success){

                        // Clearing comes before the read, so a missing "data" key leaves the list
                        // empty. The error path does not notify the adapter, so old rows can stay
                        // on screen.
                        bankFragment.banks.clear();
                        JSONArray jsonArray = response.getJSONArray("data");
                        // An empty array shows the empty text and hides the list. A false
                        // "success" has the same effect.
                        if(jsonArray.length() > 0){

                            for (int i=0; i<jsonArray.length(); i++) {
                                JSONObject jObject = jsonArray.getJSONObject(i);
                                int id = jObject.getInt("id");
                                String name = jObject.getString("name");
                                String logo = jObject.getString("logo");
                                // Each withdraw bank needs only id, name and logo.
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
                    bankFragment.responseMsg.showMessage("Error", e.getMessage());
                    bankFragment.responseMsg.bindCloseListener();
                }
                break;

            default:
                // Every kind without its own case ends up here, so the target must be an
                // MFSFragment for any such kind.
                MFSFragment mFSFragment = (MFSFragment) target;

                if(response == null) return;

                try {
                    Log.i("@@@", response.toString());
                    boolean success = response.getBoolean("success");

                    if(success){

                        // Clearing before the read mirrors the bank withdraw branch. A missing
                        // "data" key leaves an empty list and reaches the dialog without an
                        // adapter refresh.
                        mFSFragment.methods.clear();
                        JSONArray jsonArray = response.getJSONArray("data");

                        if(jsonArray.length() > 0){

                            for (int i=0; i<jsonArray.length(); i++) {

                                JSONObject jObject = jsonArray.getJSONObject(i);
                                int id = jObject.getInt("id");
                                String name = jObject.getString("name");
                                String logo = jObject.getString("logo");

                                // Each withdraw method needs id, name and logo. Other fields in
                                // the reply are ignored.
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
                    mFSFragment.responseMsg.showMessage("Error", e.getMessage());
                    mFSFragment.responseMsg.bindCloseListener();
                }
                break;
        }
    }

    /**
     * Goes through getRawParam, so "gcm.n.title" looks up "gcm.n.title_loc_key" and then
     * "gcm.notification.title_loc_key".
     */
    public String getLocKey(String key) {
        return getRawParam(key.concat("_loc_key"));
    }

    /**
     * Absent or empty gives null silently. A value such as "12.5" or "abc" is logged and also
     * gives null. "1234" gives 1234L.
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

    public Pattern getCompiledPattern(String regex) {
        Pattern pattern;
        // The cache itself is the lock, so lookups and stores are serialised with any other code
        // that synchronises on the same LRUCache.
        synchronized ((LRUCache) target) {
            pattern = (Pattern) ((LRUCache) target).cache.get(regex);
        }
        // Compiling happens outside the lock. Two threads that miss on the same regex may both
        // compile it, and the later put replaces the earlier one, while each caller still gets a
        // working pattern. A bad regex throws PatternSyntaxException, and nothing is cached.
        if (pattern == null) {
            pattern = Pattern.compile(regex);
            LRUCache lruCache = (LRUCache) target;
            synchronized (lruCache) {
                lruCache.cache.put(regex, pattern);
            }
        }
        return pattern;
    }

    /**
     * Precedence runs as follows: first the literal value under key, then the string resource
     * named by key's "_loc_key" in package packageName, formatted with "_loc_args" when present. It
     * returns null when neither yields text, when the resource name is unknown, or when the args
     * are too few for the format.
     */
    public String getLocalizedText(Resources resources, String packageName, String key) {
        String rawParam = getRawParam(key);
        if (!TextUtils.isEmpty(rawParam)) {
            return rawParam;
        }
        String locKey = getLocKey(key);
        if (!TextUtils.isEmpty(locKey)) {
            // getIdentifier returns 0 when no string resource has that name in the package, and
            // that case falls through to the null result.
            int identifier = resources.getIdentifier(locKey, "string", packageName);
            if (identifier == 0) {
                Log.w("NotificationParams", stripNotificationPrefix(key.concat("_loc_key")) + " resource not found: " + key + " Default value will be used.");
            } else {
                Object[] localizedArgs = getLocalizedArgs(key);
                if (localizedArgs == null) {
                    // Without arguments, the resource text is returned as written, with no
                    // formatting pass.
                    return resources.getString(identifier);
                }
                try {
                    // Extra arguments beyond what the format uses are ignored by the formatter.
                    // Only too few arguments throw, and that case is logged below.
                    return resources.getString(identifier, localizedArgs);
                } catch (MissingFormatArgumentException e) {
                    Log.w("NotificationParams", "Missing format argument for " + stripNotificationPrefix(key) + ": " + Arrays.toString(localizedArgs) + " Default value will be used.", e);
                }
            }
        }
        return null;
    }

    /**
     * Target must be a Bundle. The short key is tried first. Only when it is missing, and the key
     * starts with "gcm.n.", is the long "gcm.notification." form tried, so the short form wins
     * when both are present. A key that is absent in both forms, or whose value is not a String,
     * gives null.
     */
    public String getRawParam(String key) {
        Bundle bundle = (Bundle) target;
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            // Inside this branch the key always starts with the short prefix, so longKey is its
            // long-prefix form, for example "gcm.n.sound" to "gcm.notification.sound".
            String longKey = !key.startsWith("gcm.n.") ? key : key.replace("gcm.n.", "gcm.notification.");
            if (bundle.containsKey(longKey)) {
                // The long key is used only when it exists. Otherwise the short key is kept, and
                // getString returns null for it.
                key = longKey;
            }
        }
        return bundle.getString(key);
    }

    /**
     * At least two entries are required. For example, [0, 200, 100] gives {0, 200, 100}, while
     * [500] or [] is logged and gives null. optLong turns a non-numeric element into 0 instead of
     * rejecting the array.
     */
    public long[] getVibrateTimings() {
        JSONArray jsonArrayParam = getJsonArrayParam("gcm.n.vibrate_timings");
        if (jsonArrayParam == null) {
            return null;
        }
        try {
            if (jsonArrayParam.length() <= 1) {
                throw new JSONException("vibrateTimings have invalid length");
            }
            int length = jsonArrayParam.length();
            long[] timings = new long[length];
            for (int i = 0; i < length; i++) {
                timings[i] = jsonArrayParam.optLong(i);
            }
            return timings;
        } catch (JSONException | NumberFormatException unused) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + jsonArrayParam + ". Skipping setting vibrateTimings.");
            return null;
        }
    }

    /**
     * Target must be another FcmPayloadHandler built over an LRUCache, as the kind-23 constructor
     * provides, so compiled patterns are reused across calls. An empty national pattern never
     * matches.
     */
    public boolean matchesPattern(CharSequence number, Phonemetadata.PhoneNumberDesc phoneNumberDesc) {
        String regex = phoneNumberDesc.getNationalNumberPattern();
        if (regex.length() == 0) {
            return false;
        }
        Matcher matcher = ((FcmPayloadHandler) target).getCompiledPattern(regex).matcher(number);
        // lookingAt rejects a number whose start does not fit before the full test runs. The
        // result is true only when the whole number matches. With pattern "\d{3}", "1234" passes
        // lookingAt but fails matches, and "12" fails at once.
        if (matcher.lookingAt()) {
            return matcher.matches();
        }
        return false;
    }

    /**
     * Target must be a FragmentActivity, and the call is passed straight to it.
     */
    public void noteStateNotSaved() {
        ((FragmentActivity) target).onStateNotSaved();
    }

    /**
     * No actions are handled for any virtual view, matching the provider's lack of nodes.
     */
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    /**
     * Builds the regex cache used by getCompiledPattern. The capacity handed to the pattern cache
     * is maxSize * 4 / 3 + 1 in integer arithmetic, so 100 gives 400 / 3 = 133, plus 1, which is
     * 134.
     */
    public FcmPayloadHandler(int maxSize) {
        kind = 24;
        LRUCache lruCache = new LRUCache();
        lruCache.maxSize = maxSize;
        lruCache.cache = new LruPatternCache(lruCache, (maxSize * 4 / 3) + 1);
        target = lruCache;
    }

    /**
     * Payload-reader role. A null bundle is refused at once. The mappings are copied, so keys
     * added to or removed from the caller's bundle later are not seen by the getters.
     */
    public FcmPayloadHandler(Bundle bundle) {
        kind = 26;

        if (bundle == null) {
            throw new NullPointerException("data");
        }

        target = new Bundle(bundle);
    }

    public FcmPayloadHandler(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 16:
                // The directory is created when missing, and the result of mkdirs is not checked
                // before StatFs reads it.
                File cacheDir = new File(context.getApplicationContext().getCacheDir(), "picasso-cache");
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs();
                }
                // A default of 5 MB applies when StatFs rejects the path.
                long cacheSize = 5242880;
                try {
                    StatFs statFs = new StatFs(cacheDir.getAbsolutePath());
                    // Two percent of the filesystem's total bytes, computed in long arithmetic.
                    // For example, a 100 MB volume gives 104857600 / 50 = 2097152.
                    cacheSize = (statFs.getBlockCountLong() * statFs.getBlockSizeLong()) / 50;
                } catch (IllegalArgumentException unused) {
                }
                // The size is clamped to 5 MB to 50 MB. The 2097152 above rises to 5242880, and a
                // large volume whose share is far above 50 MB is cut to 52428800.
                long maxSize = Math.max(Math.min(cacheSize, 52428800L), 5242880L);
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                clientBuilder.cache(new Cache(cacheDir, maxSize));
                // The built client, with its disk cache, becomes target, and this instance has no
                // other state.
                target = clientBuilder.build();
                return;
            case 27:

                // These preferences are kept as target whether or not the marker file below can be
                // made.
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
                target = sharedPreferences;
                File noBackupDir = ContextCompat.getNoBackupFilesDir(context);
                File markerFile = new File(noBackupDir, "com.google.android.gms.appid-no-backup");
                // Files in the no-backup directory are not restored from a backup. A missing
                // marker next to non-empty preferences therefore means the preferences came from a
                // restore, and they are cleared once.
                if (!markerFile.exists()) {
                    try {
                        // createNewFile returns false when another caller created the marker
                        // first, and then the preferences are left alone.
                        if (markerFile.createNewFile()) {
                            boolean isEmpty;
                            synchronized (this) {
                                isEmpty = sharedPreferences.getAll().isEmpty();
                            }
                            // On a fresh install the preferences are empty, and creating the
                            // marker is all that happens.
                            if (isEmpty) {
                                return;
                            }
                            Log.i("FirebaseMessaging", "App restored, clearing state");
                            synchronized (this) {
                                // commit writes synchronously, so the clear has reached storage
                                // before the constructor returns.
                                sharedPreferences.edit().clear().commit();
                            }
                        }
                    } catch (IOException e) {
                        // The failure is only logged, never thrown, and the preferences are kept.
                        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                            Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                            return;
                        }
                        return;
                    }
                }
                return;
            default:
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                // The cache gets one seventh of the per-app heap, in bytes. FLAG_LARGE_HEAP
                // selects the large memory class. For example, a class of
                // 256 gives 268435456 / 7 = 38347922 bytes. The product is taken as a long before
                // the cast to int.
                int memoryClass = (int) (1048576L * ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0 ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass()) / 7);
                target = new LruCache(memoryClass);
                return;
        }
    }

    /**
     * A copy that keeps only the "from" key and the analytics keys starting with "google.c.a."; every
     * other key is removed. It iterates the original's keys while removing from the copy, so the
     * set being iterated is never changed.
     */
    public Bundle copyAnalyticsKeys() {
        Bundle bundle = (Bundle) target;
        Bundle copy = new Bundle(bundle);
        for (String key : bundle.keySet()) {
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                copy.remove(key);
            }
        }
        return copy;
    }

    /**
     * Kind 20 wraps the edit text in an emoji helper. The false flag is passed through unchanged
     * to the helper's constructor.
     */
    public FcmPayloadHandler(EditText editText) {
        kind = 20;
        target = new EmojiEditTextHelper(editText, false);
    }

    /**
     * Kind 21 does the same for a plain TextView.
     */
    public FcmPayloadHandler(TextView textView) {
        kind = 21;
        target = new EmojiTextViewHelper(textView, false);
    }

    public FcmPayloadHandler(Uri contentUri, ClipDescription description, Uri linkUri) {
        kind = 8;
        // From API 25, InputContentInfoCompatApi25Impl is used; below that,
        // InputContentInfoCompatBaseImpl.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            target = new InputContentInfoCompatApi25Impl(contentUri, description, linkUri);
        } else {
            target = new InputContentInfoCompatBaseImpl(contentUri, description, linkUri, 9);
        }
    }

    /**
     * The byte parameter only sets this overload apart from the (int, Object) constructor and is
     * never read.
     */
    public FcmPayloadHandler(int kind, byte overloadTag) {
        this.kind = kind;
        switch (kind) {
            case 23:
                // Kind 23 wraps a kind-24 instance whose LRUCache holds up to 100 patterns, which
                // is the shape matchesPattern expects of its target.
                target = new FcmPayloadHandler(100);
                return;
            default:
                // Any other kind builds an accessibility node provider that receives this
                // instance, with the API 26 variant from Android O onwards.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    target = new AccessibilityNodeProviderApi26(this);
                    return;
                } else {
                    target = new AccessibilityNodeProviderApi19(this);
                    return;
                }
        }
    }
}
