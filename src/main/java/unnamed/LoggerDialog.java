package unnamed;

import android.content.Context;

/** The logger's dialog: the same card dialog as the config picker's. */
public final class LoggerDialog extends ConfigDialog {
    public LoggerDialog(Context context) {
        super(context);
    }
}
