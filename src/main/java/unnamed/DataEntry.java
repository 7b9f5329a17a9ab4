package unnamed;

/**
 * The message of DataMessage's repeated data field. Its fields are not known, so it declares none:
 * the runtime keeps what an entry holds as unknown fields and writes it back as it was read.
 */
public final class DataEntry extends MessageBase implements DataEntryOrBuilder {
    private static final DataEntry DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    /** Builds a DataEntry. */
    public static final class Builder extends MessageBuilderBase implements DataEntryOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    static {
        DataEntry dataEntry = new DataEntry();
        DEFAULT_INSTANCE = dataEntry;
        MessageBase.registerDefaultInstance(DataEntry.class, dataEntry);
    }

    private DataEntry() {
    }

    @Override
    protected final Object dynamicMethod(MessageMethod method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                // No fields: the info holds only the flags and a field count of 0.
                return MessageBase.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case NEW_MUTABLE_INSTANCE:
                return new DataEntry();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (DataEntry.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
