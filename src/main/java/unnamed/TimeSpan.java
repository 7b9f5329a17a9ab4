package unnamed;

/** The deadline that RetryState holds; its callers use no member of it. */
public final class TimeSpan {
}
