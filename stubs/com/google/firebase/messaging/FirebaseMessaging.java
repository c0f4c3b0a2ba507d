// Stand-in: com.google.firebase.messaging.FirebaseMessaging (Firebase Messaging is not served): the token is made on the device, no server issues it; only the members the app's code uses.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Base64;
import android.util.Log;

import androidx.core.content.pm.PackageInfoCompat;

import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;

import B.StorageUtils;

import tasks.Completer;
import tasks.TokenResult;

/**
 * Hands out this install's messaging token: an installation id and a random part, made on first
 * use and kept for the life of the process.
 */
public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private static M3.e_2 store;

    /** The Firebase app (the default one). */
    public final F2.g a;

    /** The application context; this stand-in is made without one, so it is null. */
    public final Context b;

    /** The app's metadata. */
    public final Metadata h_2;

    private String token;

    private FirebaseMessaging(F2.g app, Context context) {
        this.a = app;
        this.b = context;
        this.h_2 = new Metadata(context);
    }

    /** getInstance(): the messaging of the default app. */
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging(new F2.g("[DEFAULT]", ""), null);
        }
        return instance;
    }

    /** getToken(): a task that completes with the token. */
    public TokenResult getToken() {
        Completer completer = new Completer();
        completer.complete(a());
        return completer.task;
    }

    /** blockingGetToken(): the token, made on the first call. */
    public synchronized String a() {
        if (token == null) {
            byte[] random = new byte[64];
            new SecureRandom().nextBytes(random);
            token = new FirebaseInstallationsRegistrar.Installations(a).id + ":"
                    + Base64.encodeToString(random, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        }
        return token;
    }

    /**
     * getStore(context): the token store, whose g is the "com.google.android.gms.appid"
     * preferences. A fresh no-backup marker next to non-empty preferences means they came back
     * from a backup, so they are cleared.
     */
    public static synchronized M3.e_2 c(Context context) {
        if (store == null) {
            SharedPreferences preferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
            File marker = new File(StorageUtils.getNoBackupDir(context), "com.google.android.gms.appid-no-backup");
            try {
                if (marker.createNewFile() && !preferences.getAll().isEmpty()) {
                    Log.i("FirebaseMessaging", "App restored, clearing state");
                    preferences.edit().clear().commit();
                }
            } catch (IOException e) {
                Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
            }
            store = new M3.e_2(preferences);
        }
        return store;
    }

    /** com.google.firebase.messaging.Metadata: facts about the app. */
    public static final class Metadata {

        private final Context context;

        Metadata(Context context) {
            this.context = context;
        }

        /** getAppVersionCode(): the app's version code, "" when it is not known. */
        public String a() {
            if (context == null) {
                return "";
            }
            try {
                return String.valueOf(PackageInfoCompat.getLongVersionCode(
                        context.getPackageManager().getPackageInfo(context.getPackageName(), 0)));
            } catch (PackageManager.NameNotFoundException e) {
                return "";
            }
        }
    }
}
