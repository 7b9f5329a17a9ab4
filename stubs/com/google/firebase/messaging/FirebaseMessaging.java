// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): keeps the token locally.
package com.google.firebase.messaging;

import android.util.Log;

import java.util.UUID;

/** Holds this install's messaging token in memory instead of registering it with FCM. */
public final class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private String token;

    /** The app's messaging instance (FCM's getInstance). */
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** This install's token, as FCM's getToken hands it over: made on first use, and anew after a delete. */
    public synchronized String getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        return token;
    }

    /** With delete set, drops the current token (FCM's deleteToken), so that a new one is made when next needed. */
    public synchronized void a(boolean delete) {
        if (delete) {
            token = null;
            Log.d("FirebaseMessaging", "Token deleted");
        }
    }
}
