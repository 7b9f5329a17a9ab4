package unnamed;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

/** Glide's ModelLoader.LoadData: the cache key of a model and the fetcher that loads its data. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class LoadResult extends ModelLoader.LoadData {
    public LoadResult(CacheKey key, DataFetcher fetcher) {
        super(key, fetcher);
    }
}
