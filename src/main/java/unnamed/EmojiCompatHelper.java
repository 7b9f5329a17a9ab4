package unnamed;

/** EmojiCompat's helper holding the metadata repo (an EmojiMetadataRepo). */
public final class EmojiCompatHelper {
    public Object metadataRepo;
}
