package unnamed;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

/** Click listeners over two views, the action picked by kind. */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 5: {
                // Visibility toggle: shows the input's text when hidden and hides it when shown,
                // keeping the cursor at the end; the toggle is marked while the text shows.
                EditText input = (EditText) first;
                View toggle = (View) second;
                boolean hidden = input.getTransformationMethod() instanceof PasswordTransformationMethod;
                input.setTransformationMethod(hidden ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                input.setSelection(input.getText().length());
                toggle.setSelected(hidden);
                return;
            }
            default:
                throw new IllegalStateException("No action for kind " + kind);
        }
    }
}
