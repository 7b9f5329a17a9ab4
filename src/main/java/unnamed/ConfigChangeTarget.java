package unnamed;

/**
 * The activity side of ConfigChangeConsumer (FragmentActivity's configuration and intent
 * listeners): its listener is told of each change.
 */
public class ConfigChangeTarget {
    public Listener listener;

    /** Told that a change came (FragmentController.noteStateNotSaved in AndroidX). */
    public interface Listener {
        void notifyChanged();
    }
}
