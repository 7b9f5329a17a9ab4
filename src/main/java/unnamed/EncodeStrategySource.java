package unnamed;

/** Glide's ResourceEncoder strategy: which of Glide's EncodeStrategy values (by ordinal) a resource encoder uses. */
public interface EncodeStrategySource {
    int encodeStrategy(Context2 options);
}
