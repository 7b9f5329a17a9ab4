/*
 * Wraps a single long value. It also exposes one NativeSharedCounter that is created when the
 * class loads and shared by all instances.
 */
package unnamed;

import androidx.datastore.core.NativeSharedCounter;

public final class SharedCounterHandle {

    public static final NativeSharedCounter SHARED_COUNTER = new NativeSharedCounter();

    public final long value;

    public SharedCounterHandle(long value) {
        this.value = value;
    }

}
