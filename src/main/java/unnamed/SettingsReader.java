package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

/** Binds screen views to the actions their taps run. */
public final class SettingsReader {
    private SettingsReader() {
    }

    /** A tap on the view runs the action. */
    public static void bind(View view, Function0 action) {
        view.setOnClickListener(v -> action.invoke());
    }
}
