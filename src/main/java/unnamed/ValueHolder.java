package unnamed;

/** Gives a value on demand (Firebase components' Provider). */
public interface ValueHolder {
    Object get();
}
