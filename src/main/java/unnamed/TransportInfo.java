package unnamed;

/** Data transport's TransportContext (the backend, extras and priority of an event). */
public abstract class TransportInfo extends com.google.android.datatransport.runtime.TransportContext {
}
