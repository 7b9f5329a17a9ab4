package unnamed;

import androidx.core.widget.NestedScrollView;

/** ScrollHelper for API 35 and later; keeps its view. */
public final class ApiScrollHelper extends ScrollHelper {
    public final NestedScrollView view;

    public ApiScrollHelper(NestedScrollView view) {
        this.view = view;
    }
}
