package unnamed;

/** The suspending block a SuspendingCollector hands each value to. */
public interface CollectBlock extends SuspendBlock {
}
