package com.quatanix.framework.sync;

import android.content.Context;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import unnamed.AppGlobals;
import unnamed.DeviceInfo;
import unnamed.Notifier;
import unnamed.TokenApi;

/**
 * Uploads the messaging token in input "token" when the direct upload failed. While the upload
 * can't be made, the job is retried with WorkManager's backoff, up to five runs.
 */
public final class FcmTokenSyncWorker extends Worker {
    private static final int MAX_ATTEMPTS = 5;

    public FcmTokenSyncWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        String token = getInputData().getString("token");
        if (token == null) {
            return Result.failure();
        }
        try {
            upload(token);
            return Result.success();
        } catch (Exception e) {
            Log.w("FcmTokenSyncWorker", "Token upload failed: " + e.getMessage());
            return getRunAttemptCount() + 1 < MAX_ATTEMPTS ? Result.retry() : Result.failure();
        }
    }

    /** Registers the token for this device through the app's token client. */
    static void upload(String token) throws Exception {
        TokenApi api = AppGlobals.resolve(Notifier.class).tokenApi;
        if (api == null) {
            throw new IllegalStateException("No token upload client");
        }
        api.registerToken(DeviceInfo.deviceId, token);
    }
}
