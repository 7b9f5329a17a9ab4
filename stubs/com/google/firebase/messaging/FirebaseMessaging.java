// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): keeps the token locally.
package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

/** Keeps this install's messaging token in the app's own storage, across starts, instead of registering it with FCM. */
public final class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private final SharedPreferences store =
            ActivityThread.currentApplication().getSharedPreferences("firebase_messaging", Context.MODE_PRIVATE);

    /** The app's messaging instance (FCM's getInstance). */
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** This install's token, as FCM's getToken hands it over: made on first use, and anew after a delete. */
    public synchronized String getToken() {
        String token = store.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            store.edit().putString("token", token).commit();
        }
        return token;
    }

    /** With delete set, drops the current token (FCM's deleteToken), so that a new one is made when next needed. */
    public synchronized void a(boolean delete) {
        if (delete) {
            store.edit().remove("token").commit();
            Log.d("FirebaseMessaging", "Token deleted");
        }
    }
}
