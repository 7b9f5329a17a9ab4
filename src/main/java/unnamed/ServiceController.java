package unnamed;

/** Controller of the app's background services; the main screen holds the container's instance. */
public final class ServiceController {
}
