package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Binds text inputs to the callbacks that keep what is typed; an instance carries the store that
 * the main screen reads the app's look and switches from (source).
 */
public final class EventBinder {
    public final KeyValueStore source;

    public EventBinder(KeyValueStore source) {
        this.source = source;
    }

    /** Each edit of the field hands its whole text to the callback. */
    public static void bind(EventHandler callback, EditText field) {
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                callback.invoke(text.toString());
            }
        });
    }
}
