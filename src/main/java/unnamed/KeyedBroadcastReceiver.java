/*
 * Static state shared by every subclass: a SparseArray of receivers keyed by int, and the next id,
 * which starts at 1.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.util.SparseArray;

public abstract class KeyedBroadcastReceiver extends BroadcastReceiver {
    public static final SparseArray receivers = new SparseArray<>();
    public static int nextId = 1;
}
