package unnamed;

/**
 * Gives what a store's writes are watched with; null when nothing watches them.
 */
public interface ObserverConfig extends Supplier {
}
