/*
 * Keeps ten untyped Object slots and lets each method cast them to the types it needs, so one
 * instance can act as an event assembler, a screen wiring step, a cached asynchronous fetcher or a
 * file store, depending on which methods a caller uses. build and putAutoMetadata treat the slots
 * as event properties. setupViews reads them as a context, an inflater, session objects and
 * settings, and keeps its resulting view holder in current. fetchAsync locks on autoMetadata and
 * caches a shared future in current, while readFile and writeFile read a trace label, a storage
 * context and a file backend provider. A caller must fill the slots with the types the chosen
 * method casts to, since a mismatch surfaces as a ClassCastException at that cast.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.matrix.pro.R;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class TransportEventBuilder implements Buildable {
    /**
     * Used as build's transport name (String), as setupViews' Context, as getRoot's LinearLayout,
     * and as the String label that readFile and writeFile put into their trace names.
     */
    public Object name;
    /**
     * An optional String in build; the LayoutInflater that setupViews uses for both layouts.
     */
    public Object extra;
    /**
     * An optional Integer in build; the ExecutorHost handed to each new MainPresenter in
     * setupViews; the StorageContext in readFile, which supplies the parser source, the registry
     * and the default value.
     */
    public Object owner;
    /**
     * An optional Integer in build; the ActionDispatcher in setupViews that receives the new root
     * view; the FetchExecutor in fetchAsync that runs the shared read.
     */
    public Object target;
    /**
     * The required encoded payload in build; the AppComponentHolder in setupViews; the
     * FileBackendProvider in readFile and writeFile, which resolves each Uri into a backend and a
     * path.
     */
    public Object payload;
    /**
     * A required Long in build; the EventChannel in setupViews, which SessionContinuation wraps.
     */
    public Object eventMillis;
    /**
     * A required Long in build; the AppComponent in setupViews, which supplies the update, logger,
     * page, menu and ad actions and several observed values.
     */
    public Object uptimeMillis;
    /**
     * The required HashMap in build and the map that putAutoMetadata writes into; the VpnSession
     * in setupViews; the monitor that fetchAsync synchronizes on, so it must be non-null there or
     * the synchronized block throws NullPointerException.
     */
    public Object autoMetadata;
    /**
     * An optional byte[] in build; the SettingsStore in setupViews, whose setters and flows back
     * the credential fields; the VariantHolder in fetchAsync, whose submitAsync schedules both the
     * shared read and each request.
     */
    public Object attachment;
    /**
     * An optional byte[] in build; the ViewHolder from the last completed setupViews, checked on
     * the next call to decide whether to rebind; the shared cached future in fetchAsync.
     */
    public Object current;

    /**
     * Adds one entry to the map held in autoMetadata, and a repeated key replaces its earlier
     * value as HashMap.put does. When no map has been set, it reports through
     * Failures.missingValue rather than creating one, so the map must be assigned before the first
     * call.
     */
    public void putAutoMetadata(String key, String value) {
        // A value of another type fails this cast before the null check is reached; a null value
        // passes the cast and takes the report path.
        HashMap hashMap = (HashMap) this.autoMetadata;
        if (hashMap != null) {
            hashMap.put(key, value);
            return;
        }
        Failures.missingValue("Property \"autoMetadata\" has not been set");
    }

    /**
     * Checks all five required slots before constructing anything and collects every absent name
     * into one message rather than stopping at the first. For example, with payload and
     * uptimeMillis null, missing becomes " encodedPayload uptimeMillis", and the report reads
     * "Missing required properties: encodedPayload uptimeMillis". The slots owner, target, extra,
     * attachment and current are optional and may stay null.
     */
    public TransportEvent build() {
        // Each absent name is appended with a leading space, which also supplies the gap after the
        // colon in the final message.
        String missing = "";
        if (this.name == null) {
            // Reported under the label transportName rather than the field name.
            missing = missing + " transportName";
        }
        if (this.payload == null) {
            // Reported under the label encodedPayload rather than the field name.
            missing = missing + " encodedPayload";
        }
        if (this.eventMillis == null) {
            missing = missing + " eventMillis";
        }
        if (this.uptimeMillis == null) {
            missing = missing + " uptimeMillis";
        }
        if (this.autoMetadata == null) {
            missing = missing + " autoMetadata";
        }
        // An empty string here means all five required slots are set.
        if (missing.isEmpty()) {
            // The argument order follows the TransportEvent constructor, not the field order:
            // owner comes second and target seventh, after the map, so a reorder here would hand
            // values to the wrong parameters.
            return new TransportEvent((String) this.name, (Integer) this.owner, (Payload) this.payload, (Long) this.eventMillis, (Long) this.uptimeMillis, (HashMap) this.autoMetadata, (Integer) this.target, (String) this.extra, (byte[]) this.attachment, (byte[]) this.current);
        }
        // build only reaches its null return if Failures.missingValue returns normally instead of
        // throwing.
        Failures.missingValue("Missing required properties:" + missing);
        return null;
    }

    /**
     * Builds or rebuilds the main screen as either a WebView layout or a native layout, stores the
     * resulting ViewHolder in current and hands its root to the ActionDispatcher in target. It
     * does nothing when current already holds a binding of the chosen kind, so repeated calls with
     * the same outcome skip all inflation. A rebuild reads all ten slots, using the types listed
     * on the fields.
     */
    public void setupViews(boolean supportWebView) {
        AppComponentHolder holder = (AppComponentHolder) this.payload;
        Context context = (Context) this.name;
        // Dereferences the holder up front, so a null payload fails here with a
        // NullPointerException before any teardown or inflation.
        holder.getClass();
        // 2 selects the WebView layout, 1 the native layout
        int viewType = context.getPackageManager().hasSystemFeature("android.software.webview") && supportWebView ? 2 : 1;
        ViewHolder viewHolder = (ViewHolder) this.current;
        // A stored holder only counts as matching when it carries the part that the chosen layout
        // fills: variant for the WebView layout, refs for the native one. Going from a native
        // binding to the WebView layout finds variant null and rebuilds, while a second call with
        // the same kind finds the part set and skips the whole block.
        boolean needNewBinding = viewHolder == null || (viewType == 2 ? viewHolder.variant == null : viewHolder.refs == null);
        if (needNewBinding) {
            // The old binding is torn down before any new object is built: a CallbackDispatcher is
            // posted to it and its scope is closed.
            if (viewHolder != null) {
                viewHolder.post(new CallbackDispatcher(18, viewHolder));
                viewHolder.scope.close();
            }
            // Each rebuild gets a fresh presenter. It is the owner passed to every observe call
            // below, and its destroy method is attached to the stored holder at the end.
            MainPresenter mainPresenter = new MainPresenter((ExecutorHost) this.owner);
            LayoutInflater layoutInflater = (LayoutInflater) this.extra;
            EventChannel eventChannel = (EventChannel) this.eventMillis;
            AppComponent appComponent = (AppComponent) this.uptimeMillis;
            VpnSession vpnSession = (VpnSession) this.autoMetadata;
            SettingsStore settingsStore = (SettingsStore) this.attachment;
            // These four wrappers are shared within their handler groups, so for example all
            // sixteen handlers given mainHolder see the same AppComponent wrapper.
            VpnHolder vpnHolder = new VpnHolder(vpnSession);
            SettingsAdapter settingsAdapter = new SettingsAdapter(5, settingsStore);
            MainHolder mainHolder = new MainHolder(appComponent);
            SessionContinuation sessionContinuation = new SessionContinuation(6, eventChannel);
            // Maps each Dt-prefixed name to its handler. The built map goes to ViewBinder.bind in
            // both layout paths, so adding or removing a name here affects both.
            HandlerMap registry = new HandlerMap();
            registry.putAll(MapUtils.entries(new NamedHandler[] {new NamedHandler("DtSetConfig", new SetConfigHandler(vpnHolder)), new NamedHandler("DtGetConfigs", new GetConfigsHandler(vpnHolder)), new NamedHandler("DtGetDefaultConfig", new ConfigJsBridge(vpnHolder)), new NamedHandler("DtExecuteDialogConfig", new ExecuteDialogConfigHandler(vpnHolder)), new NamedHandler("DtGetLocalConfigVersion", new LocalConfigVersionHandler(vpnHolder)), new NamedHandler("DtEndpointCount", new EndpointCountHandler(vpnHolder)), new NamedHandler("DtUsername", new UsernameHandler(settingsAdapter)), new NamedHandler("DtPassword", new PasswordHandler(settingsAdapter)), new NamedHandler("DtUuid", new UuidHandler(settingsAdapter))}));
            registry.putAll(MapUtils.entries(new NamedHandler[] {new NamedHandler("DtExecuteVpnStop", new VpnStopHandler(mainHolder)), new NamedHandler("DtGetLogs", new GetLogsHandler(mainHolder)), new NamedHandler("DtClearLogs", new ClearLogsHandler(mainHolder)), new NamedHandler("DtExecuteVpnStart", new VpnStartHandler(mainHolder)), new NamedHandler("DtGetVpnState", new VpnStateHandler(mainHolder)), new NamedHandler("DtStartAppUpdate", new AppUpdateJsBridge(mainHolder)), new NamedHandler("DtStartCheckUser", new CheckUserHandler(mainHolder)), new NamedHandler("DtShowLoggerDialog", new LoggerDialogHandler(mainHolder)), new NamedHandler("DtGetLocalIP", new LocalIpHandler(mainHolder)), new NamedHandler("DtAirplaneActivate", new AirplaneActivateHandler(mainHolder)), new NamedHandler("DtAirplaneDeactivate", new AirplaneDeactivateHandler(mainHolder)), new NamedHandler("DtAirplaneState", new AirplaneStateHandler(mainHolder)), new NamedHandler("DtAppIsCurrentAssistant", new AssistantHandler(mainHolder)), new NamedHandler("DtShowMenuDialog", new MenuDialogHandler(mainHolder)), new NamedHandler("DtGetNetworkName", new NetworkNameHandler(mainHolder)), new NamedHandler("DtGetPingResult", new PingResultHandler(mainHolder))}));
            registry.putAll(MapUtils.entries(new NamedHandler[] {new NamedHandler("DtCleanApp", new CleanAppHandler(sessionContinuation)), new NamedHandler("DtGoToVoiceInputSettings", new VoiceInputHandler(sessionContinuation)), new NamedHandler("DtGetAppConfig", new AppConfigHandler()), new NamedHandler("DtIgnoreBatteryOptimizations", new BatteryOptimizationHandler(sessionContinuation)), new NamedHandler("DtStartApnActivity", new ApnActivityHandler(sessionContinuation)), new NamedHandler("DtStartNetworkActivity", new NetworkActivityHandler(sessionContinuation)), new NamedHandler("DtStartWebViewActivity", new WebViewActivityHandler(sessionContinuation)), new NamedHandler("DtStartRadioInfoActivity", new RadioInfoActivityHandler(sessionContinuation))}));
            // A single entry added through a singleton map; its handler takes no shared wrapper.
            registry.putAll(Collections.singletonMap("DtTranslateText", new TranslateHandler()));
            // Only the built map is used from here on; registry itself is not read again.
            HandlerMap handlers = registry.build();
            // Device-level handlers take their managers from the AppComponentHolder, and several
            // take the Context directly. They go into a second, separate registry that is passed
            // alongside the first.
            HotspotManager hotspotManager = holder.hotspotManager;
            Notifier notifier = holder.notifier;
            IdentityProvider identityProvider = holder.identityProvider;
            NotificationHelper notificationHelper = holder.notificationHelper;
            HandlerMap deviceRegistry = new HandlerMap();
            deviceRegistry.putAll(MapUtils.entries(new NamedHandler[] {new NamedHandler("DtGetDeviceID", new DeviceIdHandler()), new NamedHandler("DtGetStatusHotSpotService", new JavascriptBridge(hotspotManager)), new NamedHandler("DtGetNetworkDownloadBytes", new DownloadBytesHandler()), new NamedHandler("DtGetNetworkUploadBytes", new TrafficBridge()), new NamedHandler("DtActionHandler", new ActionHandler(notifier)), new NamedHandler("DtCloseApp", new CloseAppHandler())}));
            deviceRegistry.putAll(MapUtils.entries(new NamedHandler[] {new NamedHandler("DtSendNotification", new SendNotificationHandler(notificationHelper)), new NamedHandler("DtGetNetworkData", new NetworkDataHandler(identityProvider)), new NamedHandler("DtGetStatusBarHeight", new StatusBarHeightHandler(context)), new NamedHandler("DtGetNavigationBarHeight", new NavigationBarHeightHandler(context)), new NamedHandler("DtOpenExternalUrl", new ExternalUrlHandler(context)), new NamedHandler("DtStartHotSpotService", new StartHotspotHandler(context, hotspotManager)), new NamedHandler("DtStopHotSpotService", new StopHotspotHandler(hotspotManager)), new NamedHandler("DtAppVersion", new AppVersionHandler(context))}));
            HandlerMap deviceHandlers = deviceRegistry.build();
            ViewHolder viewHolder2 = null;
            // WebView path. The layout's root must itself be the WebView, because the inflated
            // view is cast to it directly.
            if (viewType == 2) {
                View inflate = layoutInflater.inflate(R.layout.layout_webview, null, false);
                // A null inflation result is reported and the method returns without storing a new
                // holder or calling target.
                if (inflate == null) {
                    Failures.missingView("rootView");
                    return;
                }
                WebView webView = (WebView) inflate;
                // VariantHolder wraps the WebView, and its presence in the holder is what the
                // rebind check looks for on this layout kind.
                VariantHolder variantHolder = new VariantHolder(16, webView, webView);
                // The WebView receives both handler maps together with the session and component,
                // with StartupCallback(1) as its callback argument.
                ViewBinder.bind(webView, mainPresenter, new StartupCallback(1), appComponent, vpnSession, handlers, deviceHandlers);
                // refs is null here, which marks this holder as a WebView binding.
                viewHolder2 = new ViewHolder(webView, null, variantHolder, 26);
            } else {
                // Native path. Required views are looked up one after another, and the nesting
                // means the first absent one stops the search.
                View inflate2 = layoutInflater.inflate(R.layout.activity_main, null, false);
                // Optional views are taken as found; a missing required view is reported by its resource name
                mainLayout:
                {
                    // The six ad views are optional. They are kept even when null, and nothing
                    // here checks them.
                    FrameLayout frameLayout = (FrameLayout) ProfileMapper.findView(inflate2, R.id.adBannerContainer);
                    ProgressBar progressBar = (ProgressBar) ProfileMapper.findView(inflate2, R.id.adsProgress);
                    TextView textView = (TextView) ProfileMapper.findView(inflate2, R.id.adsRemainingText);
                    LinearLayout linearLayout = (LinearLayout) ProfileMapper.findView(inflate2, R.id.adsRewardButton);
                    CardView cardView = (CardView) ProfileMapper.findView(inflate2, R.id.adsTimerCard);
                    TextView textView2 = (TextView) ProfileMapper.findView(inflate2, R.id.adsTimerText);
                    // id is set to each required view's id just before its lookup, so after a
                    // failed check it names the missing view for the report that follows the
                    // labeled block.
                    int id = R.id.appLogoImage;
                    ImageView imageView = (ImageView) ProfileMapper.findView(inflate2, R.id.appLogoImage);
                    if (imageView != null) {
                        id = R.id.backgroundImageView;
                        ImageView imageView2 = (ImageView) ProfileMapper.findView(inflate2, R.id.backgroundImageView);
                        if (imageView2 != null) {
                            id = R.id.cardArea;
                            // cardArea and container only have to exist; the views found are not
                            // kept.
                            if ((LinearLayout) ProfileMapper.findView(inflate2, R.id.cardArea) != null) {
                                id = R.id.connectionCard;
                                CardView cardView2 = (CardView) ProfileMapper.findView(inflate2, R.id.connectionCard);
                                if (cardView2 != null) {
                                    id = R.id.container;
                                    if ((LinearLayout) ProfileMapper.findView(inflate2, R.id.container) != null) {
                                        // endpointCountCard, localIpCard and pingCard are
                                        // optional, and only their text views are required.
                                        CardView cardView3 = (CardView) ProfileMapper.findView(inflate2, R.id.endpointCountCard);
                                        id = R.id.endpointCountText;
                                        TextView textView3 = (TextView) ProfileMapper.findView(inflate2, R.id.endpointCountText);
                                        if (textView3 != null) {
                                            CardView cardView4 = (CardView) ProfileMapper.findView(inflate2, R.id.localIpCard);
                                            id = R.id.localIpText;
                                            TextView textView4 = (TextView) ProfileMapper.findView(inflate2, R.id.localIpText);
                                            if (textView4 != null) {
                                                id = R.id.mainActions;
                                                // mainActions is a nested layout. Its six children
                                                // are searched inside it, and a missing one is
                                                // reported at once through id2 and the sub-view's
                                                // resources instead of through the shared report.
                                                View mainActionsView = ProfileMapper.findView(inflate2, R.id.mainActions);
                                                if (mainActionsView != null) {
                                                    int id2 = R.id.logActionButton;
                                                    AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ProfileMapper.findView(mainActionsView, R.id.logActionButton);
                                                    if (appCompatImageButton == null) {
                                                        Failures.missingView("Missing required view with ID: " + mainActionsView.getResources().getResourceName(id2));
                                                        return;
                                                    }
                                                    id2 = R.id.menuActionButton;
                                                    AppCompatImageButton appCompatImageButton2 = (AppCompatImageButton) ProfileMapper.findView(mainActionsView, R.id.menuActionButton);
                                                    if (appCompatImageButton2 == null) {
                                                        Failures.missingView("Missing required view with ID: " + mainActionsView.getResources().getResourceName(id2));
                                                        return;
                                                    }
                                                    id2 = R.id.pageActionButton;
                                                    AppCompatImageButton appCompatImageButton3 = (AppCompatImageButton) ProfileMapper.findView(mainActionsView, R.id.pageActionButton);
                                                    if (appCompatImageButton3 == null) {
                                                        Failures.missingView("Missing required view with ID: " + mainActionsView.getResources().getResourceName(id2));
                                                        return;
                                                    }
                                                    id2 = R.id.updateActionButton;
                                                    LinearLayout linearLayout4 = (LinearLayout) ProfileMapper.findView(mainActionsView, R.id.updateActionButton);
                                                    if (linearLayout4 == null) {
                                                        Failures.missingView("Missing required view with ID: " + mainActionsView.getResources().getResourceName(id2));
                                                        return;
                                                    }
                                                    id2 = R.id.updateActionIcon;
                                                    ImageView imageView3 = (ImageView) ProfileMapper.findView(mainActionsView, R.id.updateActionIcon);
                                                    if (imageView3 == null) {
                                                        Failures.missingView("Missing required view with ID: " + mainActionsView.getResources().getResourceName(id2));
                                                        return;
                                                    }
                                                    id2 = R.id.vpnToggleButton;
                                                    AppCompatButton appCompatButton = (AppCompatButton) ProfileMapper.findView(mainActionsView, R.id.vpnToggleButton);
                                                    if (appCompatButton == null) {
                                                        Failures.missingView("Missing required view with ID: " + mainActionsView.getResources().getResourceName(id2));
                                                        return;
                                                    }
                                                    // Casting mainActionsView to LinearLayout means the
                                                    // nested layout's root must be a LinearLayout, or
                                                    // this throws ClassCastException.
                                                    MainActionsBinding mainActionsBinding = new MainActionsBinding((LinearLayout) mainActionsView, appCompatImageButton, appCompatImageButton2, appCompatImageButton3, linearLayout4, imageView3, appCompatButton);
                                                    id = R.id.passwordFieldIcon;
                                                    ImageView imageView4 = (ImageView) ProfileMapper.findView(inflate2, R.id.passwordFieldIcon);
                                                    if (imageView4 != null) {
                                                        id = R.id.passwordInput;
                                                        EditText editText = (EditText) ProfileMapper.findView(inflate2, R.id.passwordInput);
                                                        if (editText != null) {
                                                            id = R.id.passwordInputContainer;
                                                            LinearLayout linearLayout5 = (LinearLayout) ProfileMapper.findView(inflate2, R.id.passwordInputContainer);
                                                            if (linearLayout5 != null) {
                                                                id = R.id.passwordVisibilityToggle;
                                                                ImageView imageView5 = (ImageView) ProfileMapper.findView(inflate2, R.id.passwordVisibilityToggle);
                                                                if (imageView5 != null) {
                                                                    CardView cardView5 = (CardView) ProfileMapper.findView(inflate2, R.id.pingCard);
                                                                    id = R.id.pingText;
                                                                    TextView textView5 = (TextView) ProfileMapper.findView(inflate2, R.id.pingText);
                                                                    if (textView5 != null) {
                                                                        id = R.id.selectedConfigChevronIcon;
                                                                        ImageView imageView6 = (ImageView) ProfileMapper.findView(inflate2, R.id.selectedConfigChevronIcon);
                                                                        if (imageView6 != null) {
                                                                            id = R.id.selectedConfigContainer;
                                                                            LinearLayout linearLayout6 = (LinearLayout) ProfileMapper.findView(inflate2, R.id.selectedConfigContainer);
                                                                            if (linearLayout6 != null) {
                                                                                id = R.id.selectedConfigIcon;
                                                                                ImageView imageView7 = (ImageView) ProfileMapper.findView(inflate2, R.id.selectedConfigIcon);
                                                                                if (imageView7 != null) {
                                                                                    id = R.id.selectedConfigModeText;
                                                                                    TextView textView6 = (TextView) ProfileMapper.findView(inflate2, R.id.selectedConfigModeText);
                                                                                    if (textView6 != null) {
                                                                                        id = R.id.selectedConfigNameText;
                                                                                        TextView textView7 = (TextView) ProfileMapper.findView(inflate2, R.id.selectedConfigNameText);
                                                                                        if (textView7 != null) {
                                                                                            id = R.id.supportWebView;
                                                                                            // A WebView inside the native layout is one of the
                                                                                            // required views.
                                                                                            WebView webView2 = (WebView) ProfileMapper.findView(inflate2, R.id.supportWebView);
                                                                                            if (webView2 != null) {
                                                                                            id = R.id.usernameFieldIcon;
                                                                                            ImageView imageView8 = (ImageView) ProfileMapper.findView(inflate2, R.id.usernameFieldIcon);
                                                                                            if (imageView8 != null) {
                                                                                            id = R.id.usernameInput;
                                                                                            EditText editText2 = (EditText) ProfileMapper.findView(inflate2, R.id.usernameInput);
                                                                                            if (editText2 != null) {
                                                                                            id = R.id.usernameInputContainer;
                                                                                            LinearLayout linearLayout7 = (LinearLayout) ProfileMapper.findView(inflate2, R.id.usernameInputContainer);
                                                                                            if (linearLayout7 != null) {
                                                                                            id = R.id.uuidFieldIcon;
                                                                                            ImageView imageView9 = (ImageView) ProfileMapper.findView(inflate2, R.id.uuidFieldIcon);
                                                                                            if (imageView9 != null) {
                                                                                            id = R.id.uuidInput;
                                                                                            EditText editText3 = (EditText) ProfileMapper.findView(inflate2, R.id.uuidInput);
                                                                                            if (editText3 != null) {
                                                                                            id = R.id.uuidInputContainer;
                                                                                            LinearLayout linearLayout8 = (LinearLayout) ProfileMapper.findView(inflate2, R.id.uuidInputContainer);
                                                                                            if (linearLayout8 != null) {
                                                                                            id = R.id.uuidVisibilityToggle;
                                                                                            ImageView imageView10 = (ImageView) ProfileMapper.findView(inflate2, R.id.uuidVisibilityToggle);
                                                                                            if (imageView10 != null) {
                                                                                            id = R.id.vpnStatusCard;
                                                                                            CardView cardView6 = (CardView) ProfileMapper.findView(inflate2, R.id.vpnStatusCard);
                                                                                            if (cardView6 != null) {
                                                                                            id = R.id.vpnStatusText;
                                                                                            TextView textView8 = (TextView) ProfileMapper.findView(inflate2, R.id.vpnStatusText);
                                                                                            if (textView8 != null) {
                                                                                                // All views, including null optional ones, go into
                                                                                                // ViewRef in constructor order. The inflated root is
                                                                                                // cast to FrameLayout, so the layout's root must be
                                                                                                // one.
                                                                                                ViewRef viewRef2 = new ViewRef((FrameLayout) inflate2, frameLayout, progressBar, textView, linearLayout, cardView, textView2, imageView, imageView2, cardView2, cardView3, textView3, cardView4, textView4, mainActionsBinding, imageView4, editText, linearLayout5, imageView5, cardView5, textView5, imageView6, linearLayout6, imageView7, textView6, textView7, webView2, imageView8, editText2, linearLayout7, imageView9, editText3, linearLayout8, imageView10, cardView6, textView8);
                                                                                                EventBinder eventBinder = holder.eventBinder;
                                                                                                ConnectionController connectionController = appComponent.connection;
                                                                                                // ScreenBinding exposes the state targets, click
                                                                                                // actions, fields and view lists that the following
                                                                                                // lines bind.
                                                                                                ScreenBinding screenBinding = new ScreenBinding(viewRef2);
                                                                                                // Session config state and component update state
                                                                                                // each get an observer bound through SettingsReader.
                                                                                                ConfigObserver configObserver = new ConfigObserver(vpnSession, 1);
                                                                                                SettingsReader.bind(screenBinding.configState, configObserver);
                                                                                                VpnObserver vpnObserver = new VpnObserver(appComponent, 0);
                                                                                                SettingsReader.bind(screenBinding.updateState, vpnObserver);
                                                                                                // Each TaskDispatcher pairs the component with a
                                                                                                // method name and its JVM descriptor, here ()V for a
                                                                                                // no-argument void method, and is bound to the
                                                                                                // matching screen action.
                                                                                                TaskDispatcher requestAppUpdateCheckTask = new TaskDispatcher(0, appComponent, AppComponent.class, "requestAppUpdateCheck", "requestAppUpdateCheck()V", 0, 16);
                                                                                                SettingsReader.bind(screenBinding.checkUpdateAction, requestAppUpdateCheckTask);
                                                                                                TaskDispatcher openLoggerDialogTask = new TaskDispatcher(0, appComponent, AppComponent.class, "openLoggerDialog", "openLoggerDialog()V", 0, 17);
                                                                                                SettingsReader.bind(screenBinding.loggerAction, openLoggerDialogTask);
                                                                                                TaskDispatcher openConfiguredPageTask = new TaskDispatcher(0, appComponent, AppComponent.class, "openConfiguredPage", "openConfiguredPage()V", 0, 18);
                                                                                                SettingsReader.bind(screenBinding.configuredPageAction, openConfiguredPageTask);
                                                                                                TaskDispatcher openMenuDialogTask = new TaskDispatcher(0, appComponent, AppComponent.class, "openMenuDialog", "openMenuDialog()V", 0, 19);
                                                                                                SettingsReader.bind(screenBinding.menuAction, openMenuDialogTask);
                                                                                                TaskDispatcher openRewardedAdDialogTask = new TaskDispatcher(0, appComponent, AppComponent.class, "openRewardedAdDialog", "openRewardedAdDialog()V", 0, 20);
                                                                                                // The rewarded-ad action is bound only when the
                                                                                                // optional container exists, although its dispatcher
                                                                                                // is built either way.
                                                                                                LinearLayout linearLayout9 = screenBinding.optionalContainer;
                                                                                                if (linearLayout9 != null) {
                                                                                                    SettingsReader.bind(linearLayout9, openRewardedAdDialogTask);
                                                                                                }
                                                                                                // Each credential field is bound to the matching
                                                                                                // SettingsStore setter, whose descriptor
                                                                                                // (Ljava/lang/String;)V takes a single String.
                                                                                                FailureCallback failureCallback = new FailureCallback(1, settingsStore, SettingsStore.class, "setUsername", "setUsername(Ljava/lang/String;)V", 0, 3);
                                                                                                EventBinder.bind(failureCallback, screenBinding.usernameField);
                                                                                                EventBinder.bind(new FailureCallback(1, settingsStore, SettingsStore.class, "setPassword", "setPassword(Ljava/lang/String;)V", 0, 4), screenBinding.passwordField);
                                                                                                EventBinder.bind(new FailureCallback(1, settingsStore, SettingsStore.class, "setUuid", "setUuid(Ljava/lang/String;)V", 0, 5), screenBinding.uuidField);
                                                                                                // LinkMovementMethod lets links inside these text
                                                                                                // views respond to touch.
                                                                                                Iterator<TextView> it = screenBinding.linkTextViews.iterator();
                                                                                                while (it.hasNext()) {
                                                                                                    it.next().setMovementMethod(LinkMovementMethod.getInstance());
                                                                                                }
                                                                                                // ViewEffects.apply runs once for each clickable
                                                                                                // view, starting at index 0.
                                                                                                ListIterator<View> listIterator = screenBinding.clickableViews.listIterator(0);
                                                                                                while (listIterator.hasNext()) {
                                                                                                    ViewEffects.apply(listIterator.next());
                                                                                                }
                                                                                                // The Transaction's initial state is pushed into the
                                                                                                // presenter's sink before any observer is
                                                                                                // registered, so the screen starts from that state
                                                                                                // rather than waiting for the first update.
                                                                                                Transaction transaction = new Transaction(screenBinding, mainPresenter, appComponent, vpnSession, settingsStore, eventBinder.source);
                                                                                                ViewModelState state = transaction.state;
                                                                                                mainPresenter.sink.accept(state);
                                                                                                ClipboardHelper defaults = Defaults.DEFAULT;
                                                                                                // Twelve observers, indexed 0 through 11, each route
                                                                                                // one source to the same Transaction, and all of
                                                                                                // them are registered with mainPresenter as owner.
                                                                                                // The first two go through LifecycleHooks, and the
                                                                                                // other ten go through observe with an
                                                                                                // ObserverWrapper.
                                                                                                LifecycleHooks.observeState(mainPresenter, new ExecutionAdapter(transaction, 0));
                                                                                                Localization localization = Localization.current();
                                                                                                LifecycleHooks.observeError(mainPresenter, new ExecutionAdapter(transaction, 1));
                                                                                                vpnSession.vpnStatusFlow.observe(mainPresenter, new ObserverWrapper(new ExecutionAdapter(transaction, 2), 6));
                                                                                                vpnSession.vpnStateFlow.observe(mainPresenter, new ObserverWrapper(new ExecutionAdapter(transaction, 3), 6));
                                                                                                connectionController.stateFlow.observe(mainPresenter, new ObserverWrapper(new ExecutionAdapter(transaction, 4), 6));
                                                                                                connectionController.retryFlow.observe(mainPresenter, new ObserverWrapper(new ExecutionAdapter(transaction, 5), 6));
                                                                                                connectionController.errorFlow.observe(mainPresenter, new ObserverWrapper(new ExecutionAdapter(transaction, 6), 6));
                                                                                                settingsStore.usernameFlow.observe(mainPresenter, new ObserverWrapper(new ExecutionAdapter(transaction, 7), 6));
                                                                                                settingsStore.passwordFlow.observe(mainPresenter, new ObserverWrapper(new ExecutionAdapter(transaction, 8), 6));
                                                                                                settingsStore.uuidFlow.observe(mainPresenter, new ObserverWrapper(new ExecutionAdapter(transaction, 9), 6));
                                                                                                appComponent.adsTimeLeft.observe(mainPresenter, new ObserverWrapper(new ExecutionAdapter(transaction, 10), 6));
                                                                                                appComponent.pingResult.observe(mainPresenter, new ObserverWrapper(new ExecutionAdapter(transaction, 11), 6));
                                                                                                // The native content view gets both handler maps, as
                                                                                                // the WebView does in the other path, but with
                                                                                                // ResultFactory(19) as its callback argument.
                                                                                                ViewBinder.bind(viewRef2.contentView, mainPresenter, new ResultFactory(19), appComponent, vpnSession, handlers, deviceHandlers);
                                                                                                // variant is null here, which marks this holder as a
                                                                                                // native binding.
                                                                                                viewHolder2 = new ViewHolder(viewRef2.root, viewRef2, null, 28);
                                                                                                // Leaving the labeled block skips the missing-view
                                                                                                // report that follows the nested checks.
                                                                                                break mainLayout;
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when a required check in the chain failed. For example, if
                    // pingText is absent, id was last set to R.id.pingText and the message names
                    // that resource.
                    Failures.missingView("Missing required view with ID: " + inflate2.getResources().getResourceName(id));
                    return;
                }
            }
            // viewHolder2 is non-null here because both branches either assign it or return. The
            // stored holder copies its root, refs, variant and handle and adds a dispatcher for
            // the presenter's destroy method.
            this.current = new ViewHolder(viewHolder2.root, viewHolder2.refs, viewHolder2.variant, viewHolder2.handle, new TaskDispatcher(0, mainPresenter, MainPresenter.class, "destroy", "destroy()V", 0, 21));
            ((ActionDispatcher) this.target).invoke(viewHolder2.root);
            // The password and UUID visibility toggles exist only in the native layout, so they
            // are wired only when the stored holder has refs.
            ViewHolder viewHolder4 = (ViewHolder) this.current;
            if (viewHolder4 != null) {
                ViewRef refs = viewHolder4.refs;
                if (refs != null) {
                    EditText editText4 = refs.passwordInput;
                    View passwordToggle = refs.passwordToggle;
                    // Each toggle's listener is given its own input field and the toggle view
                    // itself.
                    passwordToggle.setOnClickListener(new ActionClickListener(5, editText4, passwordToggle));
                    EditText editText5 = refs.uuidInput;
                    View uuidToggle = refs.uuidToggle;
                    uuidToggle.setOnClickListener(new ActionClickListener(5, editText5, uuidToggle));
                }
            }
        }
    }

    /**
     * Throws any Throwable without declaring it. T is inferred as RuntimeException at the call
     * sites, so the compiler accepts checked exceptions while the same object is thrown at run
     * time. The return type lets callers write throw rethrowUnchecked(...), which marks the block
     * as ending there, and nothing is ever returned.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public View getRoot() {
        // Implements Buildable by treating the name slot as the root LinearLayout, so any other
        // value there fails the cast.
        return (LinearLayout) this.name;
    }

    /**
     * Shares one cached read among all callers and chains each request after it. The future in
     * current is kept while pending or after success, and is cleared and restarted after a
     * failure, so the next call retries the read. Each call then submits its own FetchAction,
     * which receives the shared future, the caller's function and the caller's executor.
     */
    public ListenableFuture fetchAsync(AsyncFunction fetchRequest, Executor executor) {
        ListenableFuture future;
        // autoMetadata is used as the lock, so every caller must hold the same non-null object
        // there. Only the check and replacement of the cached future in current happen under it.
        // The per-request submitAsync below runs outside the lock.
        synchronized (this.autoMetadata) {
            Future pending = (ListenableFuture) this.current;
            // Only a completed future is inspected. getDone is called for its exception, and its
            // value is discarded.
            if (pending != null && pending.isDone()) {
                try {
                    Futures.getDone((ListenableFuture) this.current);
                } catch (ExecutionException e) {
                    // An ExecutionException means the read failed, so the cache is cleared and the
                    // check below starts a new one.
                    this.current = null;
                }
            }
            if (((ListenableFuture) this.current) == null) {
                // nonCancellationPropagating keeps a cancellation of this wrapper from cancelling
                // the underlying read, which other callers may still be waiting on.
                this.current = Futures.nonCancellationPropagating(((VariantHolder) this.attachment).submitAsync(Lambdas.of(new ReadAction(16, this)), (FetchExecutor) this.target));
            }
            // The future taken here is the one this call found or just created while holding the
            // lock.
            future = (ListenableFuture) this.current;
        }
        // FetchAction is scheduled with DirectExecutor.INSTANCE; the caller's executor is carried
        // inside FetchAction rather than used for scheduling here.
        return ((VariantHolder) this.attachment).submitAsync(Lambdas.of(new FetchAction(this, future, fetchRequest, executor, 6)), DirectExecutor.INSTANCE);
    }

    /**
     * Parses the file at uri with the parser and registry from the storage context, and returns
     * the context's default value when the file does not exist. I/O failures are wrapped with the
     * provider, uri and name, and every failure is then rethrown through rethrowUnchecked.
     */
    public StoredMessage readFile(Uri uri) throws IOException {
        try {
            StorageContext storageContext = (StorageContext) this.owner;
            String name = (String) this.name;
            FileBackendProvider rootProvider = (FileBackendProvider) this.payload;
            try {
                // Resources close in reverse order, so the input stream is closed before the trace
                // scope ends.
                try (TraceScope startTrace = Tracer.startTrace("Read " + name);
                     InputStream openStream = StreamUtils.openStream(rootProvider.resolve(uri))) {
                    MessageParser parser = (MessageParser) storageContext.defaultValue.operation(7);
                    ParseRegistry registry = storageContext.registry;
                    return ((BaseParser) parser).parseFrom(openStream, registry);
                }
            } catch (FileNotFoundException e) {
                // A missing file yields the default value; a file that exists but cannot be opened is an error
                try {
                    // uri is resolved a second time to check whether the file exists after the
                    // open failed.
                    FileAccess resolve = rootProvider.resolve(uri);
                    if (resolve.backend.exists(resolve.path)) {
                        // The rethrown FileNotFoundException is an IOException, so it lands in the
                        // catch just below and leaves wrapped by wrapIo, just like other read
                        // errors.
                        throw e;
                    }
                    // The default value object itself is returned as is.
                    return storageContext.defaultValue;
                } catch (IOException e2) {
                    throw ArgumentChecks.wrapIo(rootProvider, uri, e2, name);
                }
            } catch (IOException e3) {
                // Parse errors and other read errors raised after a successful open end up here.
                throw ArgumentChecks.wrapIo(rootProvider, uri, e3, name);
            }
        } catch (Throwable th3) {
            // Any Throwable, including the wrapped I/O errors, leaves as the same object through
            // rethrowUnchecked.
            throw rethrowUnchecked(th3);
        }
    }

    /**
     * Writes obj, which must be a StoredMessage, to a sibling temporary file, syncs it to storage
     * and then renames it to uri. The target path is only written by that final rename, and an I/O
     * failure deletes a temp file left behind.
     */
    public void writeFile(Uri uri, Object obj) throws IOException {
        try {
            String name = (String) this.name;
            FileBackendProvider rootProvider = (FileBackendProvider) this.payload;
            Uri.Builder buildUpon = uri.buildUpon();
            String valueOf = String.valueOf(uri.getPath());
            // The temp path is the original path plus .tmp, so "/data/cfg.pb" becomes
            // "/data/cfg.pb.tmp". A null path becomes the string "null" through String.valueOf,
            // giving "null.tmp", and only an empty path takes the bare ".tmp" branch.
            Uri build = buildUpon.path(valueOf.length() != 0 ? valueOf.concat(".tmp") : new String(".tmp")).build();
            try {
                // Writes to a temporary file, syncs it and then renames it over the target
                try (TraceScope startTrace = Tracer.startTrace("Write " + name)) {
                    try {
                        // The holder is filled from the wrapped stream chain so the file handle
                        // and underlying stream can be reached for syncing; the first element of
                        // the list is the stream that is written to.
                        StreamHolder streamHolder = new StreamHolder(22);
                        StreamHolder[] streamHolders = {streamHolder};
                        FileAccess tempAccess = rootProvider.resolve(build);
                        ArrayList streams = tempAccess.wrapStreams(tempAccess.backend.openForWrite(tempAccess.path));
                        streamHolders[0].collect(streams);
                        try (OutputStream outputStream = (OutputStream) streams.get(0)) {
                            ((StoredMessage) obj).writeTo(outputStream);
                            // Without a file handle the data cannot be synced, so the write is
                            // abandoned with an exception rather than renamed unsynced.
                            if ((FileHandle) streamHolder.fileHandle == null) {
                                throw new FileException("Cannot sync underlying stream");
                            }
                            ((OutputStream) streamHolder.stream).flush();
                            ((FileHandle) streamHolder.fileHandle).fileStream.getFD().sync();
                        }
                    } catch (IOException e) {
                        throw ArgumentChecks.wrapIo(rootProvider, uri, e, name);
                    }
                }
                // Both paths are resolved after the try-with-resources above has closed the temp
                // stream.
                FileAccess resolve = rootProvider.resolve(build);
                FileAccess resolve2 = rootProvider.resolve(uri);
                FileBackend fileBackend = resolve.backend;
                // The rename needs one backend for both paths, and backends are compared by
                // identity, not by equals.
                if (fileBackend != resolve2.backend) {
                    throw new FileException("Cannot rename file across backends");
                }
                fileBackend.rename(resolve.path, resolve2.path);
            } catch (IOException e2) {
                FileAccess tempAccess = rootProvider.resolve(build);
                if (tempAccess.backend.exists(tempAccess.path)) {
                    try {
                        FileAccess leftover = rootProvider.resolve(build);
                        leftover.backend.delete(leftover.path);
                    } catch (IOException e3) {
                        e2.addSuppressed(e3);
                    }
                }
                throw e2;
            }
        } catch (Throwable th4) {
            // Any Throwable, checked or not, leaves as the same object through rethrowUnchecked.
            throw rethrowUnchecked(th4);
        }
    }
}
