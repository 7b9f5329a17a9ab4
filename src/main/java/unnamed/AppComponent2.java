package unnamed;

/**
 * A second group of the app's services.
 */
public final class AppComponent2 {
}
