package unnamed;

import android.os.IInterface;

/** The binder callback through which the measurement service answers an action. */
public interface ResponseCallback extends IInterface {
}
