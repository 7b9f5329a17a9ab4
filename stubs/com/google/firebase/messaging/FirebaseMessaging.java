// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): keeps the token locally.
package com.google.firebase.messaging;

import android.util.Log;

/** Holds this install's messaging token in memory instead of registering it with FCM. */
public final class FirebaseMessaging {
    private String token;

    /** With delete set, drops the current token (FCM's deleteToken), so that a new one is made when next needed. */
    public synchronized void a(boolean delete) {
        if (delete) {
            token = null;
            Log.d("FirebaseMessaging", "Token deleted");
        }
    }
}
