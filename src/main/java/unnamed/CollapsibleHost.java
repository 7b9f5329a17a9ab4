package unnamed;

/** Marker for a view that wraps a platform CollapsibleActionView. */
public interface CollapsibleHost {
}
