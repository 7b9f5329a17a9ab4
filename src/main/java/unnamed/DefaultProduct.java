package unnamed;

/** What a provider of the other kinds hands out: a fresh default value on each call. */
public final class DefaultProduct {
}
