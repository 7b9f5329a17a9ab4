package unnamed;

/** The value NativeBridge's native a() returns and c() takes; no Java caller uses a member of it. */
public final class nu {
}
