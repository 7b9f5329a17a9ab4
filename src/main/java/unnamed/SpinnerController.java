package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Shows feedback messages as toasts; errors stay longer on screen. */
public final class SpinnerController {
    public final Context context;

    public SpinnerController(Context context) {
        this.context = context;
    }

    public void show(FeedbackMessage message) {
        int duration = message.severity == Severity.Error ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Toast.makeText(context, message.text, duration).show();
    }
}
