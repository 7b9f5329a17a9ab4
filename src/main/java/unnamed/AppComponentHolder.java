package unnamed;

import android.content.Context;

/** The app-wide services the main screen hands to its page bridges and inputs. */
public final class AppComponentHolder {
    public final HotspotManager hotspotManager;
    public final Notifier notifier;
    public final IdentityProvider identityProvider;
    public final NotificationHelper notificationHelper;
    public final EventBinder eventBinder;

    /** The shared ones come from the DI container; the hotspot manager follows this context. */
    public AppComponentHolder(Context context) {
        this.hotspotManager = new HotspotManager(context);
        this.notifier = AppGlobals.resolve(Notifier.class);
        this.identityProvider = AppGlobals.resolve(IdentityProvider.class);
        this.notificationHelper = AppGlobals.resolve(NotificationHelper.class);
        this.eventBinder = new EventBinder(AppGlobals.resolve(KeyValueStore.class));
    }
}
