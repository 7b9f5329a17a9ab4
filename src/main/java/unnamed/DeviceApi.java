package unnamed;

/**
 * The server API for device data.
 */
public final class DeviceApi {
}
