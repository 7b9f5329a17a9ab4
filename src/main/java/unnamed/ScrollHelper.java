package unnamed;

/** Per-API helper of NestedScrollHelper. */
public abstract class ScrollHelper {
}
