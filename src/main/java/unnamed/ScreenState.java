package unnamed;

import android.webkit.WebView;

import com.quatanix.presentation.ui.MainActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The main screen's state for one MainActivity: the activity and the builder that binds its views
 * (viewHolder.current holds the bound screen).
 */
public final class ScreenState {
    public final MainActivity activity;
    public final TransportEventBuilder viewHolder = new TransportEventBuilder();
    /**
     * What the screen's actions (ScreenActionDispatcher) work with, each made on first use so
     * that building the screen does not depend on them.
     */
    private SpinnerController feedback;
    private ScreenComponents components;
    private UpdateChecker updateChecker;
    private ScreenUiActions uiActions;
    private SettingsNavigator settingsNavigator;
    public final Lazy<VpnViewModel> vpnViewModel;
    public final Lazy<VoiceInputState> voiceInputState;

    @SuppressWarnings("unchecked")
    public ScreenState(MainActivity activity) {
        this.activity = activity;
        this.vpnViewModel = (Lazy<VpnViewModel>) (Lazy<?>) LazyKt.lazy(new ScreenActionDispatcher(this, 11));
        this.voiceInputState = (Lazy<VoiceInputState>) (Lazy<?>) LazyKt.lazy(new ScreenActionDispatcher(this, 17));
    }

    public synchronized SpinnerController getFeedback() {
        if (feedback == null) {
            feedback = new SpinnerController(activity);
        }
        return feedback;
    }

    public synchronized ScreenComponents getComponents() {
        if (components == null) {
            components = new ScreenComponents(this);
        }
        return components;
    }

    public synchronized UpdateChecker getUpdateChecker() {
        if (updateChecker == null) {
            ScreenComponents parts = getComponents();
            updateChecker = new UpdateChecker(activity, parts.appConfig, parts.services.globals.repository, parts.preferences);
        }
        return updateChecker;
    }

    public synchronized ScreenUiActions getUiActions() {
        if (uiActions == null) {
            uiActions = new ScreenUiActions(activity, getFeedback(), new ScreenActionDispatcher(this, 0));
        }
        return uiActions;
    }

    public synchronized SettingsNavigator getSettingsNavigator() {
        if (settingsNavigator == null) {
            settingsNavigator = new SettingsNavigator(activity);
        }
        return settingsNavigator;
    }

    /** The bound screen's WebView: the WebView layout's page or the native layout's support view. */
    public WebView webView() {
        ViewHolder screen = (ViewHolder) viewHolder.current;
        if (screen == null) {
            return null;
        }
        return screen.refs != null ? screen.refs.contentView : (WebView) screen.root;
    }

    /** Ends the bound screen: its hotspot manager, its presenter with every observer, then its WebView. */
    public void release() {
        WebView webView = webView();
        ViewHolder screen = (ViewHolder) viewHolder.current;
        if (screen == null) {
            return;
        }
        viewHolder.current = null;
        ((AppComponentHolder) viewHolder.payload).hotspotManager.release();
        screen.scope.close();
        webView.destroy();
    }
}
