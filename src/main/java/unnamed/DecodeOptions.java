package unnamed;

import com.bumptech.glide.load.Options;

/** Glide's Options as the tree passes them to decoders and model loaders: holds the real ones. */
public final class DecodeOptions {
    public final Options options;

    public DecodeOptions(Options options) {
        this.options = options;
    }
}
