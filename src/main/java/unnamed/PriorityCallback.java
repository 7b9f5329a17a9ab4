package unnamed;

/** A back callback registered at a priority (0 or 1). */
public interface PriorityCallback extends BackCallback {
}
