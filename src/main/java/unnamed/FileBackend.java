package unnamed;

import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** The backend of "file:" URIs, working on java.io files at the URI's path. */
public final class FileBackend {

    /** Throws FileNotFoundException when the file does not exist. */
    public InputStream openForRead(Uri uri) throws IOException {
        return new FileInputStream(new File(uri.getPath()));
    }

    /** Creates the parent folders and opens the file, emptied, for writing. */
    public OutputStream openForWrite(Uri uri) throws IOException {
        File file = new File(uri.getPath());
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("Unable to create parent directories of " + file);
        }
        return new FileHandle(new FileOutputStream(file));
    }

    public boolean exists(Uri uri) throws IOException {
        return new File(uri.getPath()).exists();
    }

    public void delete(Uri uri) throws IOException {
        File file = new File(uri.getPath());
        if (file.isDirectory()) {
            throw new FileNotFoundException(uri + " is a directory");
        }
        if (!file.delete()) {
            if (!file.exists()) {
                throw new FileNotFoundException(uri + " does not exist");
            }
            throw new IOException(uri + " could not be deleted");
        }
    }

    public void rename(Uri from, Uri to) throws IOException {
        File target = new File(to.getPath());
        File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("Unable to create parent directories of " + target);
        }
        if (!new File(from.getPath()).renameTo(target)) {
            throw new IOException(from + " could not be renamed to " + to);
        }
    }
}
