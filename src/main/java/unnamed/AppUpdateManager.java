package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Checks for an app update: the app config names the latest version (APP_CURRENT_VERSION) and
 * its download page (APP_DOWNLOAD_URL).
 */
public final class AppUpdateManager {
    /** Opens the download page when the config names a newer version than the installed one; returns whether it did. */
    public boolean check(Context context, KeyValueStore appConfig) {
        String latest = appConfig.getString("APP_CURRENT_VERSION", "");
        String url = appConfig.getString("APP_DOWNLOAD_URL", "");
        String installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            installed = null;
        }
        if (latest.isEmpty() || url.isEmpty() || compareVersions(latest, installed == null ? "" : installed) <= 0) {
            return false;
        }
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }

    /** Compares dotted versions part by part as numbers ("4.10" is after "4.9"); a missing or non-numeric part counts as 0. */
    static int compareVersions(String a, String b) {
        String[] left = a.split("\\.");
        String[] right = b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int diff = Integer.compare(part(left, i), part(right, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        if (i >= parts.length) {
            return 0;
        }
        try {
            return Integer.parseInt(parts[i].replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
