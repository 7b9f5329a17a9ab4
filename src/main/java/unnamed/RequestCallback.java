package unnamed;

import android.os.IInterface;

/** The binder callback through which the measurement service answers a request. */
public interface RequestCallback extends IInterface {
}
