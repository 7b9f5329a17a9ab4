package unnamed;

import android.os.Bundle;

/** SavedStateRegistry.SavedStateProvider: a() saves the provider's state. */
public interface ru2 {
    Bundle a();
}
