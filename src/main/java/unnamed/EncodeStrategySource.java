package unnamed;

import com.bumptech.glide.load.Options;

/** Glide's ResourceEncoder strategy: which of Glide's EncodeStrategy values (by ordinal) a resource encoder uses. */
public interface EncodeStrategySource {
    int encodeStrategy(Options options);
}
