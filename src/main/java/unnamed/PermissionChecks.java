package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Runtime permission checks. */
public final class PermissionChecks {
    private PermissionChecks() {
    }

    /** 0 (PERMISSION_GRANTED) when the app holds the permission, -1 otherwise. */
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
