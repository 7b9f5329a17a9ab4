package unnamed;

/**
 * Keeps data about this device.
 */
public final class DeviceRepository {
}
