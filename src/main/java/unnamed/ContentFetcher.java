package unnamed;

import com.bumptech.glide.load.data.DataFetcher;

/** Glide's DataFetcher: loads a model's data (here a local URI's) when asked. */
public interface ContentFetcher<T> extends DataFetcher<T> {
}
