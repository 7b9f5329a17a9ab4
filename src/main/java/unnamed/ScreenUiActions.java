package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import kotlin.jvm.functions.Function0;

/** The main screen's own UI actions: the keyboard, failures, the interstitial ad and the configured page. */
public final class ScreenUiActions {
    public final Context context;
    public final SpinnerController feedback;
    /** The window token the keyboard is hidden from, null without a screen. */
    public final Function0<?> windowToken;

    public ScreenUiActions(Context context, SpinnerController feedback, Function0<?> windowToken) {
        this.context = context;
        this.feedback = feedback;
        this.windowToken = windowToken;
    }

    public void hideKeyboard() {
        IBinder token = (IBinder) windowToken.invoke();
        if (token != null) {
            context.getSystemService(InputMethodManager.class).hideSoftInputFromWindow(token, 0);
        }
    }

    /** Shows the failure's message, or its class name when it has none, as an error. */
    public void handleFailure(Throwable error) {
        String reason = error.getMessage() != null ? error.getMessage() : error.getClass().getSimpleName();
        feedback.show(new FeedbackMessage(reason, Severity.Error));
    }

    public void showAdsInterstitial() {
        AppGlobals.resolve(Notifier.class).execute(VpnAction.ShowAdsInterstitial.name());
    }

    public void openConfiguredPage() {
        AppGlobals.resolve(AppComponent.class).openConfiguredPage();
    }
}
