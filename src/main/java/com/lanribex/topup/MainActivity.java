/*
 * Drives the home dashboard. onCreate resolves the three endpoints, builds the dialogs, finds the
 * views and wires each tile and drawer item to a numbered MenuClickHandler mode. It then starts
 * the marquee timer and fetches the push token under the loading dialog. Every onResume asks for
 * the profile again, and logout goes through the same ProfileResponseHandler class in another
 * mode. The public static fields carry the user's data to other screens, while the instance fields
 * are the views, dialogs and state that the callback classes read and write through this activity.
 */
package com.lanribex.topup;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.callbacks2.DelayedAction;
import app.callbacks2.MenuClickHandler;
import app.callbacks2.ProfileResponseHandler;
import app.callbacks2.TokenCallback;
import app.callbacks2.TokenRequest;
import app.topup.callbacks.DismissDialogListener;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.Volley;
import com.denzcoskun.imageslider.ImageSlider;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lanribex.topup.activities.ActivityInsetsListener;
import com.lanribex.topup.activities.NotificationActivity;
import com.lanribex.topup.auth.DialogActionListener;
import com.lanribex.topup.extras.Loading;
import com.lanribex.topup.extras.NoticeDialog;
import com.lanribex.topup.extras.ResponseMsg;
import com.lanribex.topup.extras.SharedPreferenceManager;
import com.lanribex.topup.models.OrderModel;
import com.lanribex.topup.utils.Base;

import java.util.ArrayList;

import slider.Banner;

/**
 * Home screen after sign-in. It loads the profile (name, balance, notice, marquee, banners, recent
 * orders and which modules are on) through ProfileResponseHandler, registers the push token, and
 * opens every feature through MenuClickHandler: the module tiles, and the drawer's items.
 */
public class MainActivity extends AppCompatActivity {
    static {
        // The endpoints below come from the native library, which must be loaded first.
        System.loadLibrary("native-lib");
    }

    // ==== THE SIGNED-IN USER, READ BY OTHER SCREENS ==== //
    public static Double balance = 0.0;
    /** The user's currency; every screen that needs it reads this one value. */
    public static String currency = "BDT";
    /**
     * Declared without a value, so they are null until something assigns them.
     */
    public static String userName, userNumber, userEmail, profileUrl;
    /**
     * Stays 0 until assigned.
     */
    public static int adminId;
    /** The revealed balance: the currency and the balance text of the last profile answer. */
    public static String headerPrefix, headerSuffix;
    /** Read by the exit dialog's cancel listener. */
    public static Double currentAmount = 0.0;

    // ==== VIEWS ==== //
    public DrawerLayout drawerLayout;
    /**
     * Public so the callback classes, which are handed this activity, can fill them.
     */
    public TextView nameText, navNameText, navNumberText, navEmailText, marqueeText;
    /** One view: the balance shows masked there, and revealed for a few seconds on a tap. */
    public TextView balanceText, headerText;
    public ImageView profileImageView;
    public View balanceButton;
    /**
     * Each tile is also a click target, wired to its own MenuClickHandler mode in onCreate.
     */
    public View rechargeLayout, driveLayout, fundTransferLayout, mfsLayout, utilityLayout, savingsLayout,
            loanLayout, exchangeLayout, withdrawLayout, liveChatLayout, groupChatLayout;
    public ImageSlider bannerSlider;
    /**
     * Final, so it can only be cleared and refilled, never replaced.
     */
    public final ArrayList<Banner> bannerList = new ArrayList<>();

    // ==== DIALOGS ==== //
    public ResponseMsg errorDialog;
    public Loading loadingDialog;
    public NoticeDialog noticeDialog;

    // ==== STATE ==== //
    public SharedPreferenceManager session;
    /**
     * Set once in onCreate and fixed for the screen's life.
     */
    public String profileRequestUrl, tokenUrl, logoutUrl;
    /**
     * Null until something sets them; showText then shows an empty text.
     */
    public String privacy, terms;
    /** Kept from the last profile answer; the order ticker runs only while it is "yes". */
    public String orderNotify = "", orderDisplayDelay = "0";
    /**
     * Final, like bannerList, so holders of the reference always see the current orders.
     */
    public final ArrayList<OrderModel> orderList = new ArrayList<>();
    /**
     * Bound to the main looper, so the ticker's posts run on the UI thread where views may be
     * touched.
     */
    public final Handler orderHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept so onDestroy can remove exactly this runnable; null means the ticker never started.
     */
    public Runnable orderRunnable;
    /** False while the balance is revealed, so taps then change nothing. */
    public boolean revealAllowed = true;

    /**
     * Order matters: endpoints and dialogs are ready before the listeners and requests that use
     * them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge is enabled before setContentView, and ActivityInsetsListener then takes
        // over the root view's insets.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_main);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new ActivityInsetsListener(15));

        // ==== ENDPOINTS ==== //
        profileRequestUrl = Base.endpoint(profile());
        // Each native result is passed through Base.endpoint before it is stored.
        tokenUrl = Base.endpoint(fcmToken());
        logoutUrl = Base.endpoint(logout());

        // The session and dialogs are built once here and reused by every later callback.
        session = new SharedPreferenceManager(this);
        errorDialog = new ResponseMsg(this);
        loadingDialog = new Loading(this);
        noticeDialog = new NoticeDialog(this);

        // ==== UI ==== //
        drawerLayout = findViewById(R.id.drawer_layout);
        nameText = findViewById(R.id.name_text);
        profileImageView = findViewById(R.id.profile_image);
        balanceButton = findViewById(R.id.balance_button);
        balanceText = findViewById(R.id.balance_text);
        headerText = balanceText;
        marqueeText = findViewById(R.id.marquee_text);
        bannerSlider = findViewById(R.id.banner_slider);
        navNameText = findViewById(R.id.nav_name_text);
        navNumberText = findViewById(R.id.nav_number_text);
        navEmailText = findViewById(R.id.nav_email_text);
        rechargeLayout = findViewById(R.id.recharge_layout);
        driveLayout = findViewById(R.id.drive_layout);
        fundTransferLayout = findViewById(R.id.fund_transfer_layout);
        mfsLayout = findViewById(R.id.mfs_layout);
        utilityLayout = findViewById(R.id.utility_layout);
        savingsLayout = findViewById(R.id.savings_layout);
        loanLayout = findViewById(R.id.loan_layout);
        exchangeLayout = findViewById(R.id.exchange_layout);
        withdrawLayout = findViewById(R.id.withdraw_layout);
        liveChatLayout = findViewById(R.id.live_chat_layout);
        groupChatLayout = findViewById(R.id.group_chat_layout);

        // ==== MENU: THE MODES OF MenuClickHandler ==== //
        groupChatLayout.setOnClickListener(new MenuClickHandler(this, 0));
        // Modes run 0 to 17 in this order; the mode number is the only link between a view and its
        // destination, so renumbering needs the same change in MenuClickHandler.
        findViewById(R.id.menu_button).setOnClickListener(new MenuClickHandler(this, 1));
        findViewById(R.id.nav_beneficiary).setOnClickListener(new MenuClickHandler(this, 2));
        fundTransferLayout.setOnClickListener(new MenuClickHandler(this, 3));
        mfsLayout.setOnClickListener(new MenuClickHandler(this, 4));
        withdrawLayout.setOnClickListener(new MenuClickHandler(this, 5));
        utilityLayout.setOnClickListener(new MenuClickHandler(this, 6));
        savingsLayout.setOnClickListener(new MenuClickHandler(this, 7));
        loanLayout.setOnClickListener(new MenuClickHandler(this, 8));
        exchangeLayout.setOnClickListener(new MenuClickHandler(this, 9));
        findViewById(R.id.nav_card).setOnClickListener(new MenuClickHandler(this, 10));
        // Add money and most drawer items have no field, so their views are looked up only to
        // attach the listener.
        findViewById(R.id.add_money_layout).setOnClickListener(new MenuClickHandler(this, 11));
        findViewById(R.id.nav_statement).setOnClickListener(new MenuClickHandler(this, 12));
        findViewById(R.id.nav_profile).setOnClickListener(new MenuClickHandler(this, 13));
        findViewById(R.id.nav_device_lock).setOnClickListener(new MenuClickHandler(this, 14));
        rechargeLayout.setOnClickListener(new MenuClickHandler(this, 15));
        driveLayout.setOnClickListener(new MenuClickHandler(this, 16));
        liveChatLayout.setOnClickListener(new MenuClickHandler(this, 17));
        // privacy and terms are read at click time, so the text shown is whatever the fields hold
        // then.
        findViewById(R.id.nav_privacy).setOnClickListener(v -> showText("Privacy Policy", privacy));
        findViewById(R.id.nav_terms).setOnClickListener(v -> showText("Terms and Conditions", terms));
        findViewById(R.id.nav_logout).setOnClickListener(v -> logOut());
        // The notification screen needs no mode, so it is opened directly.
        findViewById(R.id.notification_icon).setOnClickListener(
                v -> startActivity(new Intent(this, NotificationActivity.class)));

        // ==== BACK: CLOSE THE DRAWER, OR ASK BEFORE LEAVING ==== //
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // An open drawer absorbs the back press; only with it closed does back lead to the
                // exit prompt.
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawers();
                } else {
                    confirmExit();
                }
            }
        });

        // The marquee scrolls only while its view is selected.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(this, 0), 1000);

        // ==== PUSH TOKEN ==== //
        // The loading dialog closes when the push token has been stored (TokenCallback mode 2).
        loadingDialog.show();
        // getToken completes asynchronously, and TokenCallback mode 1 receives the finished task.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new TokenCallback(this, 1));
    }

    /** The profile is asked each time the dashboard comes to the front, so a job's new balance shows. */
    @Override
    public final void onResume() {
        super.onResume();
        // A new Volley queue carries the request; ProfileResponseHandler mode 1 takes the answer
        // and TokenCallback mode 0 the error.
        Volley.newRequestQueue(this).add(new TokenRequest(this, profileRequestUrl,
                new ProfileResponseHandler(this, 1), new TokenCallback(this, 0), 0));
    }

    @Override
    public final void onDestroy() {
        // The order ticker must not outlive the screen.
        if (orderRunnable != null) {
            // Removes any pending post of the ticker from the main looper, so it cannot run
            // against the destroyed screen.
            orderHandler.removeCallbacks(orderRunnable);
        }
        super.onDestroy();
    }

    /** Signs out on the server; ProfileResponseHandler mode 0 then clears the session. */
    public final void logOut() {
        // The drawer closes first, so whatever the reply shows is not behind it.
        drawerLayout.closeDrawers();
        // Same request class as the profile call; ProfileResponseHandler mode 0 handles success
        // and TokenCallback mode 3 the error.
        Volley.newRequestQueue(this).add(new TokenRequest(this, logoutUrl,
                new ProfileResponseHandler(this, 0), new TokenCallback(this, 3), 0));
    }

    public final void confirmExit() {
        // Yes goes to DialogActionListener mode 2 and No to DismissDialogListener mode 3; only
        // those classes give the modes meaning.
        new AlertDialog.Builder(this)
                .setTitle("Exit")
                .setMessage("Do you want to close the app?")
                .setPositiveButton("Yes", new DialogActionListener(this, 2))
                .setNegativeButton("No", new DismissDialogListener(3))
                .show();
    }

    /** Shows one of the texts the profile answer carried (privacy policy, terms). */
    public final void showText(String title, String text) {
        drawerLayout.closeDrawers();
        noticeDialog.show();
        noticeDialog.titleText.setText(title);
        // Tags are stripped with a regex, so "<p>Hi <b>there</b></p>" becomes "Hi there"; a null
        // text shows as empty.
        noticeDialog.messageText.setText(text == null ? "" : text.replaceAll("<[^>]*>", ""));
    }

    /** The address of a native endpoint "a:b:path", or null when it is not in three parts. */
    private native String profile();

    /**
     * Resolved from native-lib like profile(); its result becomes tokenUrl.
     */
    private native String fcmToken();

    /**
     * Also from native-lib; its result becomes logoutUrl.
     */
    private native String logout();
}
