package unnamed;

import android.content.ContentResolver;

/**
 * The merged factory of Glide's UriLoader: kind 0 fetches an AssetFileDescriptor, kind 1 a
 * ParcelFileDescriptor and kind 2 an InputStream, each through the content resolver. fetchFlag is
 * Glide's switch to use the MediaStore file APIs where they exist.
 */
public final class UriFetcherConfig {
    public final int kind;
    public final ContentResolver contentResolver;
    public final boolean fetchFlag;

    public UriFetcherConfig(int kind, ContentResolver contentResolver, boolean fetchFlag) {
        this.kind = kind;
        this.contentResolver = contentResolver;
        this.fetchFlag = fetchFlag;
    }
}
