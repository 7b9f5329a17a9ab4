package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** View lookups for the view bindings. */
public final class ProfileMapper {

    private ProfileMapper() {
    }

    /** The first view with this id among the direct children of the root, or null. */
    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** The view with this id anywhere under the root (the root included), or null. */
    public static View findView(View rootView, int id) {
        return rootView.findViewById(id);
    }
}
