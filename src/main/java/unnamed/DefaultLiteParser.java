package unnamed;

/** protobuf-lite DefaultInstanceBasedParser: the parser of the default instance's type. */
public class DefaultLiteParser implements LiteParser {
    public final GeneratedMessageBase defaultInstance;

    public DefaultLiteParser(GeneratedMessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
