package unnamed;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * 客户端信息
 */
public final class ClientInfo extends MessageBase implements ClientInfoOrBuilder {
    public static final int APP_VERSION_FIELD_NUMBER = 5;
    public static final int DEVICE_FIELD_NUMBER = 4;
    public static final int ID_FIELD_NUMBER = 1;

    private static final ClientInfo DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    public static final int PLATFORM_FIELD_NUMBER = 3;
    public static final int USER_ID_FIELD_NUMBER = 2;
    private String appVersion_;
    private String device_;
    private String id_;
    private String platform_;
    private String userId_;

    private ClientInfo() {
        this.id_ = "";
        this.userId_ = "";
        this.platform_ = "";
        this.device_ = "";
        this.appVersion_ = "";
    }

    private void clearAppVersion() {
        this.appVersion_ = getDefaultInstance().getAppVersion();
    }

    private void clearDevice() {
        this.device_ = getDefaultInstance().getDevice();
    }

    private void clearId() {
        this.id_ = getDefaultInstance().getId();
    }

    private void clearPlatform() {
        this.platform_ = getDefaultInstance().getPlatform();
    }

    private void clearUserId() {
        this.userId_ = getDefaultInstance().getUserId();
    }

    public static ClientInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public String getAppVersion() {
        return this.appVersion_;
    }

    @Override
    public ByteString getAppVersionBytes() {
        return ByteString.copyFromUtf8(this.appVersion_);
    }

    @Override
    public String getDevice() {
        return this.device_;
    }

    @Override
    public ByteString getDeviceBytes() {
        return ByteString.copyFromUtf8(this.device_);
    }

    @Override
    public String getId() {
        return this.id_;
    }

    @Override
    public ByteString getIdBytes() {
        return ByteString.copyFromUtf8(this.id_);
    }

    @Override
    public String getPlatform() {
        return this.platform_;
    }

    @Override
    public ByteString getPlatformBytes() {
        return ByteString.copyFromUtf8(this.platform_);
    }

    @Override
    @Deprecated
    public String getUserId() {
        return this.userId_;
    }

    @Override
    @Deprecated
    public ByteString getUserIdBytes() {
        return ByteString.copyFromUtf8(this.userId_);
    }

    private void setAppVersion(String appVersion) {
        appVersion.getClass();
        this.appVersion_ = appVersion;
    }

    private void setAppVersionBytes(ByteString value) {
        AbstractMessage.checkByteStringIsUtf8(value);
        this.appVersion_ = value.toStringUtf8();
    }

    private void setDevice(String device) {
        device.getClass();
        this.device_ = device;
    }

    private void setDeviceBytes(ByteString value) {
        AbstractMessage.checkByteStringIsUtf8(value);
        this.device_ = value.toStringUtf8();
    }

    private void setId(String id) {
        id.getClass();
        this.id_ = id;
    }

    private void setIdBytes(ByteString value) {
        AbstractMessage.checkByteStringIsUtf8(value);
        this.id_ = value.toStringUtf8();
    }

    private void setPlatform(String platform) {
        platform.getClass();
        this.platform_ = platform;
    }

    private void setPlatformBytes(ByteString value) {
        AbstractMessage.checkByteStringIsUtf8(value);
        this.platform_ = value.toStringUtf8();
    }

    private void setUserId(String userId) {
        userId.getClass();
        this.userId_ = userId;
    }

    private void setUserIdBytes(ByteString value) {
        AbstractMessage.checkByteStringIsUtf8(value);
        this.userId_ = value.toStringUtf8();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ClientInfo clientInfo) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(clientInfo);
    }

    public static ClientInfo parseDelimitedFrom(InputStream inputStream) throws InvalidMessageException {
        return MessageBase.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ClientInfo parseFrom(ByteBuffer byteBuffer, ExtensionRegistry extensionRegistry) throws InvalidMessageException {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static MessageParser parser() {
        return (MessageParser) DEFAULT_INSTANCE.getParserForType();
    }

    public static ClientInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        ClientInfo clientInfo = new ClientInfo();
        DEFAULT_INSTANCE = clientInfo;
        MessageBase.registerDefaultInstance(ClientInfo.class, clientInfo);
    }

    @Override
    public final Object dynamicMethod(MessageMethod method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                Byte isInitialized = (byte) 1;
                return isInitialized;
            case 2:
                Object[] fields = new Object[]{"id_", "userId_", "platform_", "device_", "appVersion_"};
                String info = "\0\u0005\0\0\u0001\u0005\u0005\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208";
                return MessageBase.newMessageInfo(DEFAULT_INSTANCE, info, fields);
            case 3:
                return new ClientInfo();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ClientInfo.class) {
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

    public static ClientInfo parseFrom(ByteBuffer byteBuffer) throws InvalidMessageException {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static ClientInfo parseFrom(ByteString data) throws InvalidMessageException {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ClientInfo parseFrom(ByteString data, ExtensionRegistry extensionRegistry) throws InvalidMessageException {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static void applyAppVersion(ClientInfo clientInfo, String value) {
        clientInfo.setAppVersion(value);
    }

    public static void applyAppVersionBytes(ClientInfo clientInfo, ByteString value) {
        clientInfo.setAppVersionBytes(value);
    }

    public static void applyDevice(ClientInfo clientInfo, String value) {
        clientInfo.setDevice(value);
    }

    public static void applyDeviceBytes(ClientInfo clientInfo, ByteString value) {
        clientInfo.setDeviceBytes(value);
    }

    public static void applyId(ClientInfo clientInfo, String value) {
        clientInfo.setId(value);
    }

    public static void applyIdBytes(ClientInfo clientInfo, ByteString value) {
        clientInfo.setIdBytes(value);
    }

    public static void applyPlatform(ClientInfo clientInfo, String value) {
        clientInfo.setPlatform(value);
    }

    public static void applyPlatformBytes(ClientInfo clientInfo, ByteString value) {
        clientInfo.setPlatformBytes(value);
    }

    public static void applyUserId(ClientInfo clientInfo, String value) {
        clientInfo.setUserId(value);
    }

    public static void applyUserIdBytes(ClientInfo clientInfo, ByteString value) {
        clientInfo.setUserIdBytes(value);
    }

    public static void clearAppVersionOn(ClientInfo clientInfo) {
        clientInfo.clearAppVersion();
    }

    public static void clearDeviceOn(ClientInfo clientInfo) {
        clientInfo.clearDevice();
    }

    public static void clearIdOn(ClientInfo clientInfo) {
        clientInfo.clearId();
    }

    public static void clearPlatformOn(ClientInfo clientInfo) {
        clientInfo.clearPlatform();
    }

    public static void clearUserIdOn(ClientInfo clientInfo) {
        clientInfo.clearUserId();
    }

    public static ClientInfo parseFrom(InputStream inputStream) throws InvalidMessageException {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ClientInfo parseFrom(InputStream inputStream, ExtensionRegistry extensionRegistry) throws InvalidMessageException {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static ClientInfo parseFrom(byte[] data) throws InvalidMessageException {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ClientInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistry extensionRegistry) throws InvalidMessageException {
        return MessageBase.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static ClientInfo parseFrom(byte[] data, ExtensionRegistry extensionRegistry) throws InvalidMessageException {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ClientInfo parseFrom(CodedInput input) throws InvalidMessageException {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static final class Builder extends MessageBuilderBase implements ClientInfoOrBuilder {
        public Builder(int i) {
            this();
        }

        private Builder() {
            super(ClientInfo.defaultInstance());
        }

        public Builder clearAppVersion() {
            copyOnWrite();
            ClientInfo.clearAppVersionOn((ClientInfo) instance);
            return this;
        }

        public Builder clearDevice() {
            copyOnWrite();
            ClientInfo.clearDeviceOn((ClientInfo) instance);
            return this;
        }

        public Builder clearId() {
            copyOnWrite();
            ClientInfo.clearIdOn((ClientInfo) instance);
            return this;
        }

        public Builder clearPlatform() {
            copyOnWrite();
            ClientInfo.clearPlatformOn((ClientInfo) instance);
            return this;
        }

        @Deprecated
        public Builder clearUserId() {
            copyOnWrite();
            ClientInfo.clearUserIdOn((ClientInfo) instance);
            return this;
        }

        @Override
        public String getAppVersion() {
            return ((ClientInfo) instance).getAppVersion();
        }

        @Override
        public ByteString getAppVersionBytes() {
            return ((ClientInfo) instance).getAppVersionBytes();
        }

        @Override
        public String getDevice() {
            return ((ClientInfo) instance).getDevice();
        }

        @Override
        public ByteString getDeviceBytes() {
            return ((ClientInfo) instance).getDeviceBytes();
        }

        @Override
        public String getId() {
            return ((ClientInfo) instance).getId();
        }

        @Override
        public ByteString getIdBytes() {
            return ((ClientInfo) instance).getIdBytes();
        }

        @Override
        public String getPlatform() {
            return ((ClientInfo) instance).getPlatform();
        }

        @Override
        public ByteString getPlatformBytes() {
            return ((ClientInfo) instance).getPlatformBytes();
        }

        @Override
        @Deprecated
        public String getUserId() {
            return ((ClientInfo) instance).getUserId();
        }

        @Override
        @Deprecated
        public ByteString getUserIdBytes() {
            return ((ClientInfo) instance).getUserIdBytes();
        }

        public Builder setAppVersion(String value) {
            copyOnWrite();
            ClientInfo.applyAppVersion((ClientInfo) instance, value);
            return this;
        }

        public Builder setAppVersionBytes(ByteString value) {
            copyOnWrite();
            ClientInfo.applyAppVersionBytes((ClientInfo) instance, value);
            return this;
        }

        public Builder setDevice(String value) {
            copyOnWrite();
            ClientInfo.applyDevice((ClientInfo) instance, value);
            return this;
        }

        public Builder setDeviceBytes(ByteString value) {
            copyOnWrite();
            ClientInfo.applyDeviceBytes((ClientInfo) instance, value);
            return this;
        }

        public Builder setId(String value) {
            copyOnWrite();
            ClientInfo.applyId((ClientInfo) instance, value);
            return this;
        }

        public Builder setIdBytes(ByteString value) {
            copyOnWrite();
            ClientInfo.applyIdBytes((ClientInfo) instance, value);
            return this;
        }

        public Builder setPlatform(String value) {
            copyOnWrite();
            ClientInfo.applyPlatform((ClientInfo) instance, value);
            return this;
        }

        public Builder setPlatformBytes(ByteString value) {
            copyOnWrite();
            ClientInfo.applyPlatformBytes((ClientInfo) instance, value);
            return this;
        }

        @Deprecated
        public Builder setUserId(String value) {
            copyOnWrite();
            ClientInfo.applyUserId((ClientInfo) instance, value);
            return this;
        }

        @Deprecated
        public Builder setUserIdBytes(ByteString value) {
            copyOnWrite();
            ClientInfo.applyUserIdBytes((ClientInfo) instance, value);
            return this;
        }
    }

    public static ClientInfo parseFrom(CodedInput input, ExtensionRegistry extensionRegistry) throws InvalidMessageException {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
