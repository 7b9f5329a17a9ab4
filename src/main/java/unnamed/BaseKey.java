package unnamed;

/** Base of TypedKey; equality is Object's unless a subclass narrows it. */
public abstract class BaseKey {
}
