/*
 * Builds the VPN status notification for the service returned by serviceProvider and keeps it
 * shown, promoting that service to the foreground the first time it is seen. show records the new
 * connection state, and on entering Connected it stores the start time and a baseline of this
 * app's traffic counters. It then runs updateTask on a handler bound to the main looper.
 * computeTrafficSpeed reports the bytes received and sent since that baseline, so it only returns
 * a value after show(Connected) has run. updateNotification turns a title, text, state and traffic
 * pair into HTML-rendered notification text and posts it under the fixed id 1661.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.TrafficStats;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;

import com.matrix.pro.R;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class VpnNotificationController {
    public final ServiceProvider serviceProvider;
    public final NotificationCustomizer notificationCustomizer;
    public final Handler handler;
    public final DispatchRunnable updateTask;
    public String contentTitle = "";
    public String contentText = "";
    public ConnectionState connectionState = ConnectionState.Disconnected;
    /**
     * Wall-clock milliseconds taken on each move into Connected; while connected it becomes the
     * notification's when value.
     */
    public Long startTime = null;
    /**
     * Paired with foregroundService, so startForeground is called again when the provider hands
     * back a different Service instance.
     */
    public boolean foregroundStarted = false;
    public Service foregroundService = null;
    /**
     * This app's uid receive and send counters at the moment of connecting; null until
     * show(Connected) runs.
     */
    public TrafficSnapshot baseTraffic = null;
    public TrafficSnapshot lastTraffic = null;

    public VpnNotificationController(ServiceProvider serviceProvider, NotificationCustomizer notificationCustomizer) {
        this.serviceProvider = serviceProvider;
        this.notificationCustomizer = notificationCustomizer;
        // Tasks posted here run on the main thread, whichever thread calls show.
        this.handler = new Handler(Looper.getMainLooper());
        this.updateTask = new DispatchRunnable(14, this);
    }

    /**
     * Returns the uid byte totals since baseTraffic, not a per-second rate. Each side is clamped
     * at zero, so a counter that falls below the baseline reads as 0 rather than a negative delta.
     */
    public final TrafficSnapshot computeTrafficSpeed() {
        TrafficSnapshot currentTraffic;
        TrafficSnapshot base = this.baseTraffic;
        if (base == null) {
            return null;
        }
        int uid = android.os.Process.myUid();
        long uidRxBytes = TrafficStats.getUidRxBytes(uid);
        long uidTxBytes = TrafficStats.getUidTxBytes(uid);
        // TrafficStats reports -1 when uid statistics are unsupported. In that case the method
        // returns null instead of zeros.
        if (uidRxBytes != -1 && uidTxBytes != -1) {
            if (uidRxBytes < 0) {
                uidRxBytes = 0;
            }
            if (uidTxBytes < 0) {
                uidTxBytes = 0;
            }
            currentTraffic = new TrafficSnapshot(uidRxBytes, uidTxBytes);
        } else {
            currentTraffic = null;
        }
        if (currentTraffic == null) {
            return null;
        }
        // For example, a base rx of 1000 and a current rx of 1500 give 500, while a current rx of
        // 800 gives 0.
        long rxDelta = currentTraffic.rxBytes - base.rxBytes;
        if (rxDelta < 0) {
            rxDelta = 0;
        }
        long txDelta = currentTraffic.txBytes - base.txBytes;
        return new TrafficSnapshot(rxDelta, txDelta >= 0 ? txDelta : 0);
    }

    /**
     * Returns false only when no service is available, and true once a notification has been
     * built, even if posting it failed.
     */
    public final boolean updateNotification(String title, String contentText, ConnectionState state, TrafficSnapshot traffic) {
        String trafficLine;
        String extraText;
        String body;
        NotificationInfo info;
        Spanned subText;
        Long startTime = this.startTime;
        if (state == ConnectionState.Connected) {
            if (traffic == null) {
                trafficLine = null;
            } else {
                trafficLine = "↓ " + SizeFormatter.format(traffic.rxBytes) + "  ↑ " + SizeFormatter.format(traffic.txBytes);
            }
            // For example, contentText "Server A" with traffic gives "Server A<br>↓ … ↑ …". A
            // blank contentText, or one equal to the traffic line, gives the traffic line alone.
            // With no traffic and blank text, the blank text is used.
            if (StringsKt.isBlank(contentText) || contentText.equals(trafficLine)) {
                extraText = null;
            } else {
                extraText = contentText;
            }
            if (extraText != null && trafficLine != null) {
                body = StringConcat.concat(extraText, "<br>", trafficLine);
            } else if (extraText == null) {
                body = trafficLine != null ? trafficLine : contentText;
            } else {
                body = extraText;
            }
            info = new NotificationInfo(body, contentText, startTime, 4);
        } else {
            // When not connected, no when value is passed, so no start time is shown.
            info = new NotificationInfo(contentText, contentText, null, 12);
        }
        final Service service = (Service) this.serviceProvider.get();
        if (service == null) {
            return false;
        }
        NotificationConfig notificationConfig = NotificationDefaults.instance.config;
        // If the package has no launcher activity registered, an explicit MAIN/LAUNCHER intent for
        // this package takes its place.
        Intent launchIntent = service.getPackageManager().getLaunchIntentForPackage(service.getPackageName());
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        if (launchIntent != null) {
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            launchIntent = new Intent("android.intent.action.MAIN");
            launchIntent.setPackage(service.getPackageName());
            launchIntent.addCategory("android.intent.category.LAUNCHER");
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
        PendingIntent activity = PendingIntent.getActivity(service, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ChannelSpec channelId = notificationConfig.channel;
        int sdkInt = Build.VERSION.SDK_INT;
        // Channels exist only from API 26. The registry keyed by package name skips re-creating a
        // channel whose spec is unchanged.
        if (sdkInt >= 26) {
            ChannelKey channelKey = new ChannelKey(service.getPackageName());
            ConcurrentHashMap concurrentHashMap = ChannelRegistry.createdChannels;
            if (!Intrinsics.areEqual(concurrentHashMap.get(channelKey), channelId)) {
                NotificationManager notificationManager = service.getSystemService(NotificationManager.class);
                if (notificationManager != null) {
                    NotificationChannel channel = NotificationChannels.create(channelId.id(), channelId.name(), channelId.importance());
                    ChannelDefaults.apply(channel);
                    channel.setLightColor(-16776961);
                    channel.setShowBadge(false);
                    channel.enableVibration(false);
                    NotificationChannels.configure(channel);
                    notificationManager.createNotificationChannel(channel);
                    // The spec is recorded only after the channel is created, so a missing
                    // NotificationManager leads to another attempt on the next update.
                    concurrentHashMap.put(channelKey, channelId);
                }
            }
        }
        Spanned titleText = Html.fromHtml(title, 63);
        Spanned bodyText = Html.fromHtml(info.text, 63);
        String infoSubText = info.subText;
        if (infoSubText != null) {
            subText = Html.fromHtml(infoSubText, 63);
        } else {
            subText = null;
        }
        NotificationBuilder notificationBuilder = new NotificationBuilder(service, "quatanix_vpn_service");
        notificationBuilder.contentTitle = NotificationBuilder.limitLength(titleText);
        notificationBuilder.contentText = NotificationBuilder.limitLength(bodyText);
        // The rocket icon and the running chronometer both depend only on whether the state is
        // Connected.
        notificationBuilder.notification.icon = state == ConnectionState.Connected ? R.drawable.ic_rocket_on : R.drawable.ic_rocket_off;
        notificationBuilder.contentIntent = activity;
        notificationBuilder.priority = 2;
        notificationBuilder.category = notificationConfig.category;
        notificationBuilder.showWhen = true;
        notificationBuilder.useChronometer = state == ConnectionState.Connected;
        notificationBuilder.setFlag(8, true);
        notificationBuilder.setFlag(2, true);
        // Set only when connected, so the shown time is the connection start from startTime.
        Number when = info.when;
        if (when != null) {
            notificationBuilder.notification.when = when.longValue();
        }
        if (subText != null) {
            notificationBuilder.subText = NotificationBuilder.limitLength(subText);
        }
        Number color = notificationConfig.color;
        if (color != null) {
            notificationBuilder.color = color.intValue();
        }
        // The customizer runs after every field above is set and just before build, so it can
        // override any of them.
        this.notificationCustomizer.customize(service, notificationBuilder);
        final Notification notification = notificationBuilder.build();
        boolean foreground = false;
        // Foreground promotion is tried only once per service instance; later updates go straight
        // to notify.
        if (!this.foregroundStarted || this.foregroundService != service) {
            // special-use foreground service type on Android 14+
            int serviceType = sdkInt >= 34 ? 1073741824 : 0;
            Object result;
            try {
                if (sdkInt >= 34) {
                    ForegroundNotifier.startForegroundApi34(service, 1661, notification, serviceType);
                } else if (sdkInt >= 29) {
                    ForegroundNotifier.startForegroundApi29(service, 1661, notification, serviceType);
                } else {
                    service.startForeground(1661, notification);
                }
                result = Boolean.TRUE;
            } catch (Throwable error) {
                result = new Failure(error);
            }
            // If startForeground throws, the error is logged and the service is stopped, and
            // control falls through to a plain notify below.
            Throwable startError = ResultFailure.exceptionOrNull(result);
            if (startError != null) {
                Log.e("ForegroundNotification", "Failed to start foreground service, stopping self", startError);
                service.stopSelf();
            }
            foreground = ((Boolean) (result instanceof Failure ? Boolean.FALSE : result)).booleanValue();
            if (foreground) {
                this.foregroundStarted = true;
                this.foregroundService = service;
            }
        }
        // The same id 1661 is used here as for startForeground, so this replaces the foreground
        // notification in place.
        if (!foreground) {
            Object notifyResult;
            try {
                NotificationManager notificationManager2 = service.getSystemService(NotificationManager.class);
                if (notificationManager2 != null) {
                    notificationManager2.notify(1661, notification);
                    notifyResult = Unit.INSTANCE;
                } else {
                    notifyResult = null;
                }
            } catch (Throwable error) {
                notifyResult = new Failure(error);
            }
            Throwable notifyError = ResultFailure.exceptionOrNull(notifyResult);
            if (notifyError != null) {
                Log.e("NotificationController", "Failed to update notification", notifyError);
            }
        }
        return true;
    }

    /** Shows state; connecting starts the time and the traffic counted in the notification. */
    public void show(ConnectionState state) {
        // The start time and baseline reset only on a transition into Connected. Repeated
        // Connected calls keep the running timer and traffic totals.
        if (state == ConnectionState.Connected && connectionState != ConnectionState.Connected) {
            startTime = System.currentTimeMillis();
            int uid = android.os.Process.myUid();
            // Unlike computeTrafficSpeed, an unsupported (-1) counter is clamped to 0 here rather
            // than treated as absent.
            baseTraffic = new TrafficSnapshot(Math.max(0, TrafficStats.getUidRxBytes(uid)), Math.max(0, TrafficStats.getUidTxBytes(uid)));
        }
        connectionState = state;
        // The update task posts itself again each second while connected.
        handler.removeCallbacks(updateTask);
        updateTask.run();
    }
}
