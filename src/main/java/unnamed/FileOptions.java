package unnamed;

/** Options handed to a FileVisitor with each file; its callers use no member of it. */
public final class FileOptions {
}
