/*
 * Builds a question dialog with no window title, whose views Binding creates in code rather than
 * from a layout. The constructor makes those views and sets binding.root as the content. Each
 * setter writes straight into one of those views.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A question dialog: a title, a message and a positive button; the negative button
 * (binding.negativeButton) stays hidden until its owner shows it.
 */
public final class ConfirmDialog extends Dialog {
    public final Binding binding;

    public ConfirmDialog(Context context) {
        super(context);
        // The no-title feature has to be requested before the setContentView call below, or the
        // window rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = new Binding(context);
        setContentView(binding.root);
    }

    /**
     * The window has no title bar, so the title goes into the dialog's own TextView.
     */
    @Override
    public void setTitle(CharSequence title) {
        binding.title.setText(title);
    }

    public void setMessage(CharSequence message) {
        binding.message.setText(message);
    }

    public void setPositiveText(CharSequence text) {
        binding.positiveButton.setText(text);
    }

    public void setOnPositiveClick(View.OnClickListener listener) {
        binding.positiveButton.setOnClickListener(listener);
    }

    /** The dialog's views. */
    public static final class Binding {
        public final LinearLayout root;
        public final TextView title;
        public final TextView message;
        public final Button negativeButton;
        public final Button positiveButton;

        public Binding(Context context) {
            // 24 dp in pixels: at density 2.0 this is 48. The root's bottom padding and the
            // message's top and bottom padding are half of it, 24.
            int padding = Math.round(24 * context.getResources().getDisplayMetrics().density);
            root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(padding, padding, padding, padding / 2);
            title = new TextView(context);
            title.setTextSize(20);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            message = new TextView(context);
            message.setPadding(0, padding / 2, 0, padding / 2);
            LinearLayout buttons = new LinearLayout(context);
            buttons.setGravity(Gravity.END);
            negativeButton = new Button(context);
            // GONE takes no space, so the button row shows only the positive button, pushed to the
            // end.
            negativeButton.setVisibility(View.GONE);
            positiveButton = new Button(context);
            // Added first, so once it is shown the negative button sits before the positive one.
            buttons.addView(negativeButton);
            buttons.addView(positiveButton);
            root.addView(title);
            root.addView(message);
            root.addView(buttons);
        }
    }
}
