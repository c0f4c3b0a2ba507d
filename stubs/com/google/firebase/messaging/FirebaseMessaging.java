// Stand-in: com.google.firebase.messaging.FirebaseMessaging (Firebase Messaging is not served): the token is made on the device, no server issues it; only the members the app's code uses.
package com.google.firebase.messaging;

import android.content.Context;

import java.util.UUID;

import tasks.Completer;
import tasks.Task;

/** Hands out this install's messaging token: a random id, made on first use and kept for the life of the process. */
public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    /** The Firebase app (the default one). */
    public final F2.FirebaseApp firebaseApp = new F2.FirebaseApp("[DEFAULT]");

    /** The application context; this stand-in is made without one, so it is null. */
    public Context context;

    /** The app's metadata. */
    public final Metadata metadata = new Metadata();

    private String token;

    /** getInstance(): the messaging of the default app. */
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** getToken(): a task that completes with the token. */
    public Task getToken() {
        Completer completer = new Completer();
        // The task is already complete when it is returned, having run on the calling thread,
        // where the library fetches the token in the background.
        completer.complete(blockingGetToken());
        return completer.task;
    }

    /** blockingGetToken(): the token, made on the first call. */
    public synchronized String blockingGetToken() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        return token;
    }

    /** getStore(context): no token store is kept here. */
    public static M3.e_2 getStore(Context context) {
        throw new UnsupportedOperationException();
    }

    /** com.google.firebase.messaging.Metadata. */
    public static final class Metadata {

        /** getAppVersionCode(). */
        public String getAppVersionCode() {
            throw new UnsupportedOperationException();
        }
    }
}
