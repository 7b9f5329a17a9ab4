package unnamed;

import android.view.View;
import android.view.ViewGroup;

import kotlin.Pair;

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

    /** androidx.core's bundleOf for the pair types the callers pass (Bundle, String, Integer, Boolean, Long, null). */
    public static android.os.Bundle bundleOf(Pair... pairs) {
        android.os.Bundle bundle = new android.os.Bundle(pairs.length);
        for (Pair pair : pairs) {
            String key = (String) pair.getFirst();
            Object value = pair.getSecond();
            if (value == null) {
                bundle.putString(key, null);
            } else if (value instanceof android.os.Bundle) {
                bundle.putBundle(key, (android.os.Bundle) value);
            } else if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else {
                throw new IllegalArgumentException("Illegal value type " + value.getClass().getCanonicalName() + " for key \"" + key + "\"");
            }
        }
        return bundle;
    }
}
