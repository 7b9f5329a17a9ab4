package unnamed;

import android.util.Log;

import java.io.File;
import java.io.IOException;

/** Crashlytics' file marker: an empty file named name in directory, whose presence is the mark. */
public final class FileMarker {
    public final File directory;
    public final String name;

    public FileMarker(File directory, String name) {
        this.directory = directory;
        this.name = name;
    }

    /** Creates the marker file; false when it was already there or could not be made. */
    public boolean create() {
        try {
            return new File(directory, name).createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + name, e);
            return false;
        }
    }
}
