package unnamed;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class DataMessage extends MessageBase implements MessageBuilderOrBuilder {
    public static final int DATA_FIELD_NUMBER = 1;
    private static final DataMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private MessageList data_ = MessageBase.emptyProtobufList();

    public static final class Builder extends MessageBuilderBase implements MessageBuilderOrBuilder {
        public Builder(int i) {
            this();
        }

        private Builder() {
            super(DataMessage.defaultInstance());
        }

        public Builder addAllData(Iterable<? extends DataEntry> iterable) {
            copyOnWrite();
            ((DataMessage) this.instance).addAllData(iterable);
            return this;
        }

        public Builder addData(DataEntry entry) {
            copyOnWrite();
            ((DataMessage) this.instance).addData(entry);
            return this;
        }

        public Builder clearData() {
            copyOnWrite();
            ((DataMessage) this.instance).clearData();
            return this;
        }

        @Override
        public DataEntry getData(int index) {
            return ((DataMessage) this.instance).getData(index);
        }

        @Override
        public int getDataCount() {
            return ((DataMessage) this.instance).getDataCount();
        }

        @Override
        public List<DataEntry> getDataList() {
            return Collections.unmodifiableList(((DataMessage) this.instance).getDataList());
        }

        public Builder removeData(int index) {
            copyOnWrite();
            ((DataMessage) this.instance).removeData(index);
            return this;
        }

        public Builder setData(int index, DataEntry entry) {
            copyOnWrite();
            ((DataMessage) this.instance).setData(index, entry);
            return this;
        }

        public Builder addData(DataEntry.Builder entryBuilder) {
            copyOnWrite();
            ((DataMessage) this.instance).addData((DataEntry) entryBuilder.build());
            return this;
        }

        public Builder setData(int index, DataEntry.Builder entryBuilder) {
            copyOnWrite();
            ((DataMessage) this.instance).setData(index, (DataEntry) entryBuilder.build());
            return this;
        }

        public Builder addData(int index, DataEntry entry) {
            copyOnWrite();
            ((DataMessage) this.instance).addData(index, entry);
            return this;
        }

        public Builder addData(int index, DataEntry.Builder entryBuilder) {
            copyOnWrite();
            ((DataMessage) this.instance).addData(index, (DataEntry) entryBuilder.build());
            return this;
        }
    }

    static {
        DataMessage dataMessage = new DataMessage();
        DEFAULT_INSTANCE = dataMessage;
        MessageBase.registerDefaultInstance(DataMessage.class, dataMessage);
    }

    private DataMessage() {
    }

    private void addAllData(Iterable<? extends DataEntry> iterable) {
        ensureDataIsMutable();
        AbstractMessage.addAll(iterable, this.data_);
    }

    private void addData(DataEntry entry) {
        entry.getClass();
        ensureDataIsMutable();
        this.data_.add(entry);
    }

    private void clearData() {
        this.data_ = MessageBase.emptyProtobufList();
    }

    private void ensureDataIsMutable() {
        MessageList protobufList = this.data_;
        if (((AbstractMessageList) protobufList).isMutable) {
            return;
        }
        this.data_ = MessageBase.mutableCopy(protobufList);
    }

    public static void doAddAllData(DataMessage dataMessage, Iterable iterable) {
        dataMessage.addAllData(iterable);
    }

    public static void doAddDataAt(DataMessage dataMessage, int index, DataEntry entry) {
        dataMessage.addData(index, entry);
    }

    public static void doAddData(DataMessage dataMessage, DataEntry entry) {
        dataMessage.addData(entry);
    }

    public static void doClearData(DataMessage dataMessage) {
        dataMessage.clearData();
    }

    public static void doRemoveData(DataMessage dataMessage, int index) {
        dataMessage.removeData(index);
    }

    public static void doSetData(DataMessage dataMessage, int index, DataEntry entry) {
        dataMessage.setData(index, entry);
    }

    public static DataMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void removeData(int index) {
        ensureDataIsMutable();
        this.data_.remove(index);
    }

    private void setData(int index, DataEntry entry) {
        entry.getClass();
        ensureDataIsMutable();
        this.data_.set(index, entry);
    }

    @Override
    public final Object dynamicMethod(MessageMethod method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                // The info describes field 1, data_, a repeated message.
                return MessageBase.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"data_", DataEntry.class});
            case 3:
                return new DataMessage();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (DataMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    @Override
    public DataEntry getData(int index) {
        return (DataEntry) this.data_.get(index);
    }

    @Override
    public int getDataCount() {
        return this.data_.size();
    }

    @Override
    public List<DataEntry> getDataList() {
        return this.data_;
    }

    public DataEntryOrBuilder getDataOrBuilder(int index) {
        return (DataEntryOrBuilder) this.data_.get(index);
    }

    public List<? extends DataEntryOrBuilder> getDataOrBuilderList() {
        return this.data_;
    }

    private void addData(int index, DataEntry entry) {
        entry.getClass();
        ensureDataIsMutable();
        this.data_.add(index, entry);
    }

    public static DataMessage parseFrom(ByteBuffer byteBuffer) throws InvalidMessageException {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static DataMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DataMessage parseDelimitedFrom(InputStream inputStream) throws InvalidMessageException {
        return MessageBase.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static DataMessage parseFrom(ByteBuffer byteBuffer, ExtensionRegistry extensionRegistry) throws InvalidMessageException {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static MessageParser parser() {
        return (MessageParser) DEFAULT_INSTANCE.getParserForType();
    }

    public static DataMessage parseFrom(ByteSequence bytes) throws InvalidMessageException {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static DataMessage parseFrom(ByteSequence bytes, ExtensionRegistry extensionRegistry) throws InvalidMessageException {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static DataMessage parseFrom(byte[] data) throws InvalidMessageException {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder(DataMessage dataMessage) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(dataMessage);
    }

    public static DataMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistry extensionRegistry) throws InvalidMessageException {
        return MessageBase.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static DataMessage parseFrom(byte[] data, ExtensionRegistry extensionRegistry) throws InvalidMessageException {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DataMessage parseFrom(InputStream inputStream) throws InvalidMessageException {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static DataMessage parseFrom(InputStream inputStream, ExtensionRegistry extensionRegistry) throws InvalidMessageException {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static DataMessage parseFrom(CodedInput input) throws InvalidMessageException {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DataMessage parseFrom(CodedInput input, ExtensionRegistry extensionRegistry) throws InvalidMessageException {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
