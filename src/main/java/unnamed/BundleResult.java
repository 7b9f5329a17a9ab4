package unnamed;

/** The measurement service's answer to a bundle request: the values it hands back for an app. */
public final class BundleResult {
}
