package unnamed;

/** Settings of a background task; the socket task takes them and needs none. */
public final class TaskConfig {
}
