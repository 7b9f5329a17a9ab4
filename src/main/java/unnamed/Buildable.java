package unnamed;

import android.view.View;

/** A view binding: the holder of an inflated layout, which hands out its root view. */
public interface Buildable {
    View getRoot();
}
