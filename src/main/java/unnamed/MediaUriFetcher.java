package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;

import java.io.InputStream;

/**
 * Glide's StreamLocalUriFetcher: opens a local URI (contact photos included) as an InputStream.
 * Glide 4.16 has no MediaStore switch, so useMediaStore is kept but not handed on.
 */
public final class MediaUriFetcher extends StreamLocalUriFetcher implements DataFetcher<InputStream> {
    public final boolean useMediaStore;

    public MediaUriFetcher(ContentResolver resolver, Uri uri, boolean useMediaStore) {
        super(resolver, uri);
        this.useMediaStore = useMediaStore;
    }
}
