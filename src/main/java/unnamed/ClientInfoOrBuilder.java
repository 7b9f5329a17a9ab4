package unnamed;

/** Read accessors shared by ClientInfo and its builder; the Bytes variants give the UTF-8 form. */
public interface ClientInfoOrBuilder extends ProtoMessageOrBuilder {
    String getAppVersion();

    vr getAppVersionBytes();

    String getDevice();

    vr getDeviceBytes();

    String getId();

    vr getIdBytes();

    String getPlatform();

    vr getPlatformBytes();

    @Deprecated
    String getUserId();

    @Deprecated
    vr getUserIdBytes();
}
