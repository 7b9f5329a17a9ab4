package unnamed;

/** Data transport's EventInternal (one event as it is stored and sent). */
public abstract class EventRecord extends com.google.android.datatransport.runtime.EventInternal {
}
