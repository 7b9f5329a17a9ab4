package unnamed;

/**
 * The device's local storage for app files.
 */
public final class DeviceStorage {
}
