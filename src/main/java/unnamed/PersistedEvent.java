/*
 * An immutable value that binds a numeric id to a transport context and an event. Equality,
 * hashing and the string form all cover these three fields.
 */
package unnamed;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public final class PersistedEvent {

  public final long id;
  public final TransportContext transportContext;
  public final EventInternal event;

  public PersistedEvent(long id, TransportContext transportContext, EventInternal event) {
    this.id = id;
    this.transportContext = transportContext;
    this.event = event;
  }

  @Override
  public final boolean equals(Object o) {
    if (o != this) {
      if (o instanceof PersistedEvent) {
        PersistedEvent that = (PersistedEvent) o;
        // Two instances are equal only when the ids, contexts and events all match. Both fields of
        // this instance must be non-null, or equals throws NullPointerException.
        if (id == that.id && transportContext.equals(that.transportContext) && event.equals(that.event)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    long id = this.id;
    // The id's high and low 32 bits are XOR-folded into an int. For example, id 5 folds to 5,
    // which is XOR-ed with 1000003 (0xf4243), multiplied by 1000003 and XOR-ed with the context
    // hash. The result is multiplied again before the event hash is XOR-ed in. Equal fields
    // therefore give equal hashes, which keeps this method consistent with equals.
    int h = (((int) (id >>> 32 ^ id) ^ 0xf4243) * 1000003 ^ transportContext.hashCode()) * 1000003;
    return event.hashCode() ^ h;
  }

  @Override
  public final String toString() {
    return "PersistedEvent{id=" + id + ", transportContext=" + transportContext + ", event=" + event + "}";
  }
}
