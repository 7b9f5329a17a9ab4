package unnamed;

import android.content.Context;
import android.os.Build;

import java.io.File;

/** Deletes a SharedPreferences file (DataStore's deleteSharedPreferences). */
public final class PreferenceFiles {
    private PreferenceFiles() {
    }

    public static void delete(Context context, String name) throws java.io.IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (!context.deleteSharedPreferences(name)) {
                throw new java.io.IOException("Unable to delete SharedPreferences: " + name);
            }
            return;
        }
        // Before API 24, deletes the XML file and its .bak copy under the app's shared_prefs
        // directory.
        File prefsFile = new File(new File(context.getApplicationInfo().dataDir, "shared_prefs"), name + ".xml");
        File backupFile = new File(prefsFile.getPath() + ".bak");
        // Both delete results are ignored, so on these API levels a missing file raises no error,
        // unlike the platform path above.
        prefsFile.delete();
        backupFile.delete();
    }
}
