package unnamed;

/** emoji2's MetadataRepo: holds the metadata list (an EmojiMetadataList). */
public final class EmojiMetadataRepo {
    public Object metadataList;
}
