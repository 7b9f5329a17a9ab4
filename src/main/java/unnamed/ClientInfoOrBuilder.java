package unnamed;

/** Read accessors shared by ClientInfo and its builder; the Bytes variants give the UTF-8 form. */
public interface ClientInfoOrBuilder extends ProtoMessageOrBuilder {
    String getAppVersion();

    ByteString getAppVersionBytes();

    String getDevice();

    ByteString getDeviceBytes();

    String getId();

    ByteString getIdBytes();

    String getPlatform();

    ByteString getPlatformBytes();

    @Deprecated
    String getUserId();

    @Deprecated
    ByteString getUserIdBytes();
}
