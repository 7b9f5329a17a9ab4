package unnamed;

/** A no-argument Kotlin lambda of the shrunk code: c() runs it and gives its result. */
public interface g61 {
    Object c();
}
