package unnamed;

/** Read view shared by DataEntry and its builder; the entry declares no fields of its own. */
public interface DataEntryOrBuilder extends ProtoMessageOrBuilder {
}
