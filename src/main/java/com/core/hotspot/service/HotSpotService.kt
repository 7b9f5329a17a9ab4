/*
 * Runs a started, foreground service that hosts a local proxy on a port taken from the start
 * intent. Its notification lists the device's non-loopback IPv4 addresses and the port, and has a
 * stop button that sends the stop action back to this service. onStartCommand dispatches on the
 * intent action. The start path posts the notification, replaces any earlier proxy with a new one
 * and reports enabled. The stop path and onDestroy both end in stopProxy, which reports disabled.
 * The companion tracks the live instance between onCreate and onDestroy, so other code can read
 * the current proxy through running.
 */
package com.core.hotspot.service

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import com.matrix.pro.R
import java.net.Inet4Address
import java.net.NetworkInterface
import unnamed.ActionDispatcher
import unnamed.ConnectionStateHolder
import unnamed.ForegroundNotifier
import unnamed.Localization
import unnamed.LocalizedText
import unnamed.NotificationBuilder
import unnamed.NotificationChannels
import unnamed.NotificationStyle
import unnamed.ProxyServer

class HotSpotService : Service() {

    /**
     * Holds the proxy from the latest start command. It is null before any start and again after
     * stopProxy, and running reads it through the companion.
     */
    var proxyServer: ProxyServer? = null

    companion object {
        /**
         * Set in onCreate and cleared in onDestroy. It is volatile so that running, when called
         * from another thread, sees the latest assignment without locking.
         */
        @Volatile
        private var instance: HotSpotService? = null

        /** The proxy that this process's service runs now, which the screens show; null while none runs. */
        @JvmStatic
        val running: ProxyServer?
            get() = instance?.proxyServer
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    /**
     * Returns at once when no proxy is held, so a second call, for example from the stop action
     * and then onDestroy, neither stops anything nor broadcasts again.
     */
    fun stopProxy() {
        val server = proxyServer ?: return
        // The channel field is cleared before the close, and runCatching swallows a failing close
        // so that shutdown and interrupt still run.
        server.serverChannel?.let {
            server.serverChannel = null
            runCatching { it.close() }
        }
        server.shutdown()
        server.interrupt()
        proxyServer = null
        broadcastState(false)
    }

    /**
     * setPackage limits delivery to receivers in this app, and the extra carries the new state.
     */
    fun broadcastState(enabled: Boolean) {
        // Only broadcast when the stored state actually changed
        if (ConnectionStateHolder.update(enabled)) {
            sendBroadcast(Intent("com.core.hotspot.STATE_CHANGED").apply {
                setPackage(packageName)
                putExtra("EXTRA_STATE_ENABLED", enabled)
            })
        }
    }

    /**
     * Returning null means the service can only be started, never bound.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * Stops the proxy before clearing instance, so running never reports a proxy belonging to a
     * destroyed service.
     */
    override fun onDestroy() {
        stopProxy()
        instance = null
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or an unknown action matches no branch and falls through to
        // START_NOT_STICKY. This includes the null intent Android delivers when it recreates a
        // sticky service, so after such a restart no proxy is started.
        when (intent?.action) {
            "HOTSPOT_STOP_SERVICE" -> {
                stopProxy()
                // Removes the notification and ends the service, and START_NOT_STICKY keeps the
                // system from recreating it.
                stopForeground(STOP_FOREGROUND_REMOVE)
                stopSelf()
                return START_NOT_STICKY
            }
            "HOTSPOT_START_SERVICE" -> {
                // The intent is non-null here because its action matched. The port defaults to
                // 8578 when the extra is missing.
                val port = intent!!.getIntExtra("PROXY_SERVER_PORT_KEY", 8578)
                val suggestedHosts = NetworkInterface.getNetworkInterfaces()
                    ?.asSequence()
                    ?.map { iface -> iface.inetAddresses.asSequence() }
                    ?.flatten()
                    ?.filterNot { it.isLoopbackAddress }
                    ?.mapNotNull { it as? Inet4Address }
                    ?.toList()
                    .orEmpty()
                // Notification channels exist only on API 26 and later, so the channel is created
                // only there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val channel = NotificationChannels.create("SAMPLE HOTSPOT CHANNEL", "Hotspot", NotificationManager.IMPORTANCE_DEFAULT)
                    NotificationChannels.configureBadge(channel)
                    NotificationChannels.configureVisibility(channel)
                    val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                    notificationManager.createNotificationChannel(channel)
                }

                val portArgs = arrayOf<Any>(port)
                var portLabel = Localization.current().texts["LBL_HOTSPOT_NOTIFICATION_PORT"] as LocalizedText?
                    ?: LocalizedText("LBL_HOTSPOT_NOTIFICATION_PORT", "Porta: %s", null)
                // portArgs always holds one element, so the port is always passed to format. The
                // fallback text is used when the current localization has no entry.
                if (portArgs.isNotEmpty()) {
                    portLabel = portLabel.format(*portArgs)
                }
                // The subject is String::class, so the first branch always runs and the label's
                // text is used.
                var contentText: String = when (String::class) {
                    String::class -> portLabel.text as String
                    CharSequence::class -> portLabel.toCharSequence() as String
                    else -> error("Type ${String::class} not supported")
                }
                if (suggestedHosts.isNotEmpty()) {
                    contentText = suggestedHosts.joinToString(" | ") { it.hostAddress } + " | " + contentText
                }

                val notificationBuilder = NotificationBuilder(this, "SAMPLE HOTSPOT CHANNEL")
                val titleLabel = Localization.current().texts["LBL_HOTSPOT_NOTIFICATION_TITLE"] as LocalizedText?
                    ?: LocalizedText("LBL_HOTSPOT_NOTIFICATION_TITLE", "HOTSPOT", null)
                val title: CharSequence = when (CharSequence::class) {
                    String::class -> titleLabel.text as CharSequence
                    CharSequence::class -> titleLabel.toCharSequence() as CharSequence
                    else -> error("Type ${CharSequence::class} not supported")
                }
                notificationBuilder.contentTitle = NotificationBuilder.limitLength(title)
                notificationBuilder.contentText = NotificationBuilder.limitLength(contentText)
                val style = NotificationStyle(7, false)
                style.bigText = NotificationBuilder.limitLength(contentText)
                notificationBuilder.setStyle(style)
                // Alert-once keeps re-posts of the same id silent, and ongoing keeps the user from
                // swiping the notification away.
                notificationBuilder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true)
                notificationBuilder.setFlag(Notification.FLAG_ONGOING_EVENT, true)
                // Maximum notification priority
                notificationBuilder.priority = 2
                notificationBuilder.showWhen = true

                val stopIntent = Intent(this, HotSpotService::class.java).apply {
                    action = "HOTSPOT_STOP_SERVICE"
                }
                // Request code 1 keeps this PendingIntent apart from the content intent, which
                // uses 0. FLAG_CANCEL_CURRENT replaces any stop intent from an earlier start.
                val stopPendingIntent = PendingIntent.getService(
                    this,
                    1,
                    stopIntent,
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                val stopLabel = Localization.current().texts["LBL_BTN_STOP"] as LocalizedText?
                    ?: LocalizedText("LBL_BTN_STOP", "PARAR", null)
                val stopText: CharSequence = when (CharSequence::class) {
                    String::class -> stopLabel.text as CharSequence
                    CharSequence::class -> stopLabel.toCharSequence() as CharSequence
                    else -> error("Type ${CharSequence::class} not supported")
                }
                notificationBuilder.addAction(R.drawable.ic_stop, stopText, stopPendingIntent)

                // A tap opens MainActivity by class name in a new task, clearing any existing one.
                val notificationIntent = Intent().apply {
                    setClassName(this@HotSpotService, "com.quatanix.presentation.ui.MainActivity")
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                notificationBuilder.notification.icon = R.drawable.ic_hotspot
                notificationBuilder.contentIntent = PendingIntent.getActivity(
                    this,
                    0,
                    notificationIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )
                val notification = notificationBuilder.build()

                val fsType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE else 0
                // The id comes from this instance's hashCode, so a repeated start replaces the
                // same notification instead of adding another.
                val notificationId = hashCode()

                // Picks the foreground call by API level. The special-use type is set only on API
                // 34 and later, and 0 is passed on API 29 to 33.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    ForegroundNotifier.startForegroundApi34(this, notificationId, notification, fsType)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ForegroundNotifier.startForegroundApi29(this, notificationId, notification, fsType)
                } else {
                    startForeground(notificationId, notification)
                }
                // Tears down any running proxy first so that two servers never hold the same port.
                // This can broadcast disabled just before the enabled broadcast below.
                stopProxy()
                // The field is assigned before start, so running returns the new server as soon as
                // it runs.
                ProxyServer(port, ActionDispatcher(1, this@HotSpotService, HotSpotService::class.java, "onProxyServerStopped", "onProxyServerStopped(Lcom/core/hotspot/proxy/ProxyServer;)V", 0, 7)).also { server ->
                    proxyServer = server
                }.start()
                broadcastState(true)
                return START_STICKY
            }
        }
        return START_NOT_STICKY
    }
}
