package unnamed;

/** The tunnel handle that the main screen holds. */
public final class Tunnel {
}
