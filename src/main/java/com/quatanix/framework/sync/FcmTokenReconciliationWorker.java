package com.quatanix.framework.sync;

import android.content.Context;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import unnamed.AppGlobals;
import unnamed.KeyValueStore;

/**
 * The weekly check that the backend knows this install's messaging token: the token the app
 * holds (FCM_TOKEN in the key-value store) is registered again, so one the backend lost is
 * restored. Without a token there is nothing to reconcile; a failed upload is retried with
 * WorkManager's backoff.
 */
public final class FcmTokenReconciliationWorker extends Worker {
    public FcmTokenReconciliationWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        String token = AppGlobals.resolve(KeyValueStore.class).getString("FCM_TOKEN", "");
        if (token.isEmpty()) {
            return Result.success();
        }
        try {
            FcmTokenSyncWorker.upload(token);
            return Result.success();
        } catch (Exception e) {
            Log.w("FcmTokenReconciliation", "Token reconciliation failed: " + e.getMessage());
            return Result.retry();
        }
    }
}
