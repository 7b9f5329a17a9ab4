package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.LocalUriFetcher;

/**
 * Glide's two file-descriptor fetchers of a local URI, merged: kind 0 gives an AssetFileDescriptor
 * (AssetFileDescriptorLocalUriFetcher), kind 1 a ParcelFileDescriptor
 * (FileDescriptorLocalUriFetcher). Each call hands on to the real fetcher. Glide 4.16 has no
 * MediaStore switch, so useMediaStore is kept but not handed on.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ResolverUriFetcher implements DataFetcher {
    public final int kind;
    public final boolean useMediaStore;
    private final LocalUriFetcher fetcher;

    public ResolverUriFetcher(ContentResolver resolver, Uri uri, boolean useMediaStore, int kind) {
        this.kind = kind;
        this.useMediaStore = useMediaStore;
        this.fetcher = kind == 0
                ? new AssetFileDescriptorLocalUriFetcher(resolver, uri)
                : new FileDescriptorLocalUriFetcher(resolver, uri);
    }

    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback callback) {
        fetcher.loadData(priority, callback);
    }

    @Override
    public void cleanup() {
        fetcher.cleanup();
    }

    @Override
    public void cancel() {
        fetcher.cancel();
    }

    @Override
    public Class getDataClass() {
        return fetcher.getDataClass();
    }

    @Override
    public DataSource getDataSource() {
        return fetcher.getDataSource();
    }
}
