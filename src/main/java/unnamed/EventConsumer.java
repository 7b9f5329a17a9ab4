package unnamed;

/** AndroidX's Consumer, as the shrunk build names it. */
public interface EventConsumer extends androidx.core.util.Consumer {
}
