package unnamed;

/** emoji2's flatbuffer MetadataList table. */
public final class EmojiMetadataList extends FlatBufferTable {
}
