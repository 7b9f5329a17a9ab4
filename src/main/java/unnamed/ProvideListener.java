package unnamed;

/** Told once when a LazyProvider gets its value holder. */
public interface ProvideListener {
    void onProvided(ValueHolder holder);
}
