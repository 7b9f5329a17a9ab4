package unnamed;

/**
 * A one-argument callback: takes a value and gives back a result (Unit when it has none).
 */
public interface EventHandler {
    Object invoke(Object obj);
}
