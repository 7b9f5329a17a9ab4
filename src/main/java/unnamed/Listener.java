package unnamed;

/** A listener of a Registry's changes. */
public interface Listener {
}
