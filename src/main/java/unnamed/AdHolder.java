package unnamed;

import android.app.Activity;

/** Where the ads flow sends its errors: the crash reporter, the status model and the activity that shows them. */
public final class AdHolder {
    public final ExceptionSink reporter;
    public final StatusModel statusModel;
    public final Activity activity;

    public AdHolder(ExceptionSink reporter, StatusModel statusModel, Activity activity) {
        this.reporter = reporter;
        this.statusModel = statusModel;
        this.activity = activity;
    }

    /** The status shown for the ads flow. */
    public static final class StatusModel {
        public final ErrorState errorState = new ErrorState();
    }

    /** The last error of the ads flow, as text. */
    public static final class ErrorState {
        public final SignalEvent text = new SignalEvent();
    }
}
