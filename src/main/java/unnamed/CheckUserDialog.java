package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

/** Dialog of the user check: a spinner while it runs, then the account details or the failure as HTML text. */
public final class CheckUserDialog extends Dialog {
    private final ProgressBar progress;
    private final TextView messageText;

    public CheckUserDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = Math.round(24 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        progress = new ProgressBar(context);
        messageText = new TextView(context);
        content.addView(progress);
        content.addView(messageText);
        setContentView(content);
    }

    public void showLoading() {
        progress.setVisibility(View.VISIBLE);
        messageText.setVisibility(View.GONE);
    }

    public void hideLoading() {
        progress.setVisibility(View.GONE);
        messageText.setVisibility(View.VISIBLE);
    }

    /** Shows the message; its HTML markup (such as the template's line breaks) is rendered. */
    public void setMessage(CharSequence message) {
        messageText.setText(HtmlCompat.fromHtml(message.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY));
    }
}
