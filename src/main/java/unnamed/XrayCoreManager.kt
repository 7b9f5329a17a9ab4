/*
 * Drives the native proxy core behind the VPN service. It starts the log socket server and the
 * service, stores a prepared profile in the shared atomic snapshot, and starts, restarts and stops
 * the core loop. Every transition swaps stateHolder.state with compare-and-set. So a start that
 * loses a race against a stop or a newer profile backs out and stops the loop it just launched. A
 * restart thread waits on restartLatch before calling startCore. Stop threads are launched only
 * when stopLoopRunning flips from false to true, and only startCore clears that flag again.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

import com.xray.config.XrayProfile
import com.xray.service.XrayVpnService

import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import libv2ray.CoreController
import libv2ray.Libv2ray

@Suppress("unused")
object XrayCoreManager : ComponentInitializer {

    /**
     * The session that currently receives service messages. It is written only while holding this
     * object's lock, in startCore and clearSession.
     */
    @JvmField
    var activeSession: CoreSession? = null

    /**
     * Created once under the lock in initialize. Later calls keep the existing server.
     */
    @JvmField
    var socketServer: LogSocketServer? = null

    /**
     * One native controller is shared by every start, restart and stop. Its isRunning flag is what
     * each path checks before starting a loop or launching a stop thread.
     */
    @JvmField
    val coreController: CoreController = Libv2ray.newCoreController(CoreCallback())

    /**
     * Read through getService. While it is null, startCore and hasNetworkConnection return false
     * and restartCore skips the shutdown call.
     */
    @JvmField
    val serviceRef = AtomicReference<VpnServiceHandle?>(null)

    /**
     * Blocks a second Xray-StopLoop thread until startCore resets the flag before its next
     * startLoop.
     */
    @JvmField
    val stopLoopRunning = AtomicBoolean(false)

    /**
     * The latch of the newest pending restart. Replacing or clearing it counts the previous latch
     * down, so an older waiter is never left blocked.
     */
    @JvmField
    val restartLatch = AtomicReference<CountDownLatch?>(null)

    @JvmField
    val stateHolder = ThreadHolder()

    @JvmField
    val serviceClassRef = ServiceClassRef(XrayVpnService::class.java)

    @JvmField
    val stateDispatcher = ReconnectLoop(stateHolder::updateState, { }, { }, 13)

    /**
     * Store for the last server name, built on first use by persistServerName or stopCore.
     */
    @JvmField
    val lazyPrefs: Lazy<ResultUtils> = lazy { ResultUtils() }

    /**
     * Answers only while a service is registered. The service is the Context whose
     * ConnectivityManager a NetworkWatcher checks, and the watcher's result for producer is
     * returned.
     */
    @JvmStatic
    fun hasNetworkConnection(producer: Producer): Boolean {
        val handle = getService()
        if (handle != null) {
            val context: Context = handle as XrayVpnService
            val mode = NetworkCheckMode.DEFAULT
            val connectivityManager = context.applicationContext
                .getSystemService(ConnectivityManager::class.java)
            return NetworkWatcher(1000L, { connectivityManager }, mode).check(producer, { })
        }
        return false
    }

    @JvmStatic
    fun getService(): VpnServiceHandle? = serviceRef.get()

    @JvmStatic
    fun appName(): String = localized("LBL_APP_NAME", "Example App")

    /**
     * onStarted sees the thread before it runs. onExited runs in the thread's finally block, so a
     * holder can stop tracking the thread even when block throws.
     */
    @JvmStatic
    fun startDaemonThread(
        name: String,
        onStarted: (Thread) -> Unit,
        onExited: (Thread) -> Unit,
        block: (Thread) -> Unit
    ) {
        val thread = Thread({
            val current = Thread.currentThread()
            try {
                block(current)
            } finally {
                onExited(current)
            }
        }, name)
        // As a daemon, a restart thread still waiting on its latch does not keep the JVM alive.
        thread.isDaemon = true
        onStarted(thread)
        thread.start()
    }

    /**
     * Returns false and leaves the snapshot untouched unless both the server config and the
     * runtime config can be built.
     */
    @JvmStatic
    fun applyProfile(service: XrayVpnService, vpnConfig: ComponentRegistry): Boolean {
        val uuid = StringUtils.trimToNull(vpnConfig.uuid)
        // A uuid that trimToNull reduces to null skips the pattern check. A present but
        // non-matching uuid throws ConfigException instead of returning false.
        if (uuid != null && !XrayProfile.UUID_PATTERN.matches(uuid)) {
            throw ConfigException("Invalid uuid")
        }

        val profile = XrayProfile(
            StringUtils.orDefault(vpnConfig.name, "name"),
            vpnConfig.address,
            StringUtils.orDefault(vpnConfig.type, "xray"),
            uuid,
            StringUtils.trimToNull(vpnConfig.xrayConfig)
        )

        val config = profile.parseServerConfig()
        var prepared: SessionHandle? = null
        if (config != null) {
            val runtimeConfig = profile.buildRuntimeConfig(service, config)
            if (runtimeConfig != null) {
                prepared = SessionHandle(profile, config, runtimeConfig)
            }
        }
        if (prepared == null) {
            return false
        }

        stateHolder.state.updateAndGet { ConnectionSnapshot.copy(it, prepared, null, null, false, false, 30) }
        return true
    }

    /**
     * The connection state is read on the calling thread, and the write runs on IoExecutor, so
     * callers never block on storage.
     */
    @JvmStatic
    fun persistServerName(name: String) {
        val store = lazyPrefs.value
        val holder = stateHolder
        val stateName = VpnUtils.stateName(holder.state.get().connectionState)
        val state = holder.state.get().connectionState
        IoExecutor.execute { store.persistServerName(name, stateName, state) }
    }

    /**
     * Starts the log socket server at most once, binds the active phase to state updates, logs the
     * core version, then starts the VPN service with the config attached.
     */
    override fun initialize(context: Context, vpnConfig: ComponentRegistry, endpoints: List<String>) {
        val logger = CoreLogger()

        synchronized(this) {
            if (socketServer == null) {
                val server = LogSocketServer(File(context.filesDir, "log.sock").absolutePath, logger)
                socketServer = server
                // The compareAndSet on started keeps serve from being launched on a second thread
                // for the same server.
                if (server.started.compareAndSet(false, true)) {
                    val thread = Thread({ server.serve() }, "SocketServer")
                    thread.start()
                    server.thread = thread
                }
            }
        }

        CorePhase.active.bind(stateHolder::updateState, { context }, logger::log)

        logger.info(Libv2ray.checkVersionX())

        val applicationContext = context.applicationContext
        val intent = Intent(applicationContext, XrayVpnService::class.java)
        intent.putExtra("vpn_config", vpnConfig)
        // An empty endpoint list leaves the extra absent instead of sending an empty list.
        if (endpoints.isNotEmpty()) {
            intent.putExtra("vpn_endpoints", ArrayList(endpoints))
        }

        Intents.startService(context, intent)
    }

    /**
     * Does nothing without a current profile. Otherwise it cancels an earlier restart, publishes a
     * new latch and rewrites the snapshot around the same profile. It then drops the session and
     * either opens the latch at once or launches one stop thread. Finally a daemon thread runs
     * startCore once the latch opens.
     */
    fun restartCore() {
        val holder = stateHolder
        val prepared = holder.currentProfile() ?: return

        // Interrupting a restart thread that is waiting ends its wait, so it never reaches
        // startCore.
        holder.restartThread.getAndSet(null)?.interrupt()

        val latch = CountDownLatch(1)
        val latchRef = restartLatch
        // The new latch is published before the stop work below, so a concurrent stopCore can
        // count it down and cancel this restart.
        latchRef.getAndSet(latch)?.countDown()

        holder.state.updateAndGet { ConnectionSnapshot.copy(it, prepared, null, null, true, false, 22) }

        stateDispatcher.begin(CorePhase.active)
        persistServerName(prepared.profile.name)
        clearSession()

        // With no loop running there is nothing to wait for, so the service is shut down and the
        // latch is opened right away. With a loop running, the latch stays closed.
        if (!coreController.isRunning) {
            val handle = getService()
            if (handle != null) {
                (handle as XrayVpnService).shutdown()
            }
            latchRef.getAndSet(null)?.countDown()
        } else if (stopLoopRunning.compareAndSet(false, true)) {
            BackgroundTask.startThread("Xray-StopLoop", false) {
                runCatching { coreController.stopLoop() }
            }
        }

        // The restart thread waits until the previous loop has been released. A stop or a newer
        // restart interrupts the wait, and then this restart ends without starting the core.
        startDaemonThread(
            "Xray-Restart",
            holder::replaceRestartThread,
            holder::clearRestartThread
        ) {
            try {
                latch.await()
            } catch (e: InterruptedException) {
                return@startDaemonThread
            }
            startCore()
        }
    }

    /**
     * Returns true only when a service is registered, the loop was idle, a profile is current, the
     * loop actually runs, and the snapshot still holds that profile when the session is installed.
     * Any other outcome returns false, and a failed start logs a localized error with the
     * exception message.
     */
    fun startCore(): Boolean {
        val handle = getService()
        if (handle != null) {
            val service = handle as XrayVpnService
            val controller = coreController
            if (!controller.isRunning) {
                val prepared = stateHolder.currentProfile()
                if (prepared != null) {
                    stopLoopRunning.set(false)
                    controller.setDomainName(prepared.serverConfig.getDomainAndPort())

                    val result = runCatching { controller.startLoop(prepared.runtimeConfig) }

                    val message: String?
                    if (result.isFailure || !controller.isRunning) {
                        val holder = stateHolder
                        if (holder.currentProfile() === prepared) {
                            holder.state.updateAndGet { ConnectionSnapshot.copy(it, null, null, null, false, false, 30) }
                        }
                        message = result.exceptionOrNull()?.message
                    } else {
                        message = null
                    }

                    if (!coreController.isRunning) {
                        val text: String = localized("LBL_ERROR", "Erro: %s", message)
                        service.logger.value.error(text)
                        return false
                    }

                    val stateRef = stateHolder.state
                    while (true) {
                        val current = stateRef.get()
                        // A stop or a different profile replaced this one while the loop was
                        // starting. The fresh loop gets a stop thread unless one is already out,
                        // and the start reports false.
                        if (current.pendingSession !== prepared && current.activeSession !== prepared) {
                            if (!coreController.isRunning || !stopLoopRunning.compareAndSet(false, true)) {
                                return false
                            }
                            BackgroundTask.startThread("Xray-StopLoop", false) {
                                runCatching { coreController.stopLoop() }
                            }
                            return false
                        }

                        // The new snapshot places the profile in both slots. If the swap is lost,
                        // the outer loop re-reads the state and checks again that the profile is
                        // still current.
                        val updated = ConnectionSnapshot.copy(current, prepared, prepared, null, false, false, 4)
                        // Retry the swap while no other thread has replaced the snapshot.
                        do {
                            if (stateRef.compareAndSet(current, updated)) {
                                // Holding the lock, the old session is dropped before the new one
                                // subscribes. The session it builds can call restartCore itself
                                // and reads state through stateHolder.currentState.
                                synchronized(this) {
                                    clearSession()
                                    val session = CoreSession(
                                        stateHolder::currentState,
                                        { service },
                                        ::restartCore,
                                        { }
                                    )
                                    activeSession = session
                                    session.registration?.close()
                                    session.registration = VpnUtils.subscribe(service, session::handleMessage)
                                }
                                stateDispatcher.begin(CorePhase.active)
                                persistServerName(prepared.profile.name)
                                return true
                            }
                        } while (stateRef.get() === current)
                    }
                }
            }
        }
        return false
    }

    /**
     * Interrupts pending connect and restart threads and opens the restart latch, so no waiting
     * restart reaches startCore. It then tears down through the stopping and stopped phases. A
     * snapshot that is already stopping, or idle and Disconnected, skips the teardown.
     */
    fun stopCore() {
        val holder = stateHolder
        val connectThreadRef = holder.connectThread
        val stateRef = holder.state

        connectThreadRef.getAndSet(null)?.interrupt()
        holder.restartThread.getAndSet(null)?.interrupt()
        restartLatch.getAndSet(null)?.countDown()

        while (true) {
            val current = stateRef.get()
            val idle = current.pendingSession == null && current.activeSession == null
            // Another stopCore is already tearing down, so this call only makes sure a running
            // loop gets a stop thread below.
            if (current.stopping) {
                break
            }
            if (idle && current.connectionState == ConnectionState.Disconnected) {
                break
            }

            val updated = ConnectionSnapshot.copy(current, null, null, null, false, true, 4)
            do {
                // Only the thread whose swap succeeds runs the teardown, so the stopping and
                // stopped phases are published once per swap.
                if (stateRef.compareAndSet(current, updated)) {
                    val dispatcher = stateDispatcher
                    dispatcher.publish(CorePhase.stopping)
                    if (coreController.isRunning && stopLoopRunning.compareAndSet(false, true)) {
                        BackgroundTask.startThread("Xray-StopLoop", false) {
                            runCatching { coreController.stopLoop() }
                        }
                    }
                    val store = lazyPrefs.value
                    // The stored server name is cleared off the calling thread, like the write in
                    // persistServerName.
                    IoExecutor.execute { store.clearServerName(false) }
                    clearSession()
                    dispatcher.publish(CorePhase.stopped)
                    stateRef.updateAndGet { ConnectionSnapshot.copy(it, null, null, null, false, false, 15) }
                    return
                }
            } while (stateRef.get() === current)
        }

        // Reached when this call did no teardown. A loop that still runs gets a stop thread unless
        // one is already out.
        if (!coreController.isRunning || !stopLoopRunning.compareAndSet(false, true)) {
            return
        }
        BackgroundTask.startThread("Xray-StopLoop", false) {
            runCatching { coreController.stopLoop() }
        }
    }

    /**
     * Closes the session's message registration and forgets the session, and does nothing when no
     * session is active. It locks the same object that startCore holds while installing a session.
     */
    @Synchronized
    fun clearSession() {
        val session = activeSession ?: return

        session.registration?.close()
        session.registration = null

        activeSession = null
    }

    /**
     * Falls back to default when the current localization lacks key, and applies format only when
     * args are given. T chooses plain text for String or toCharSequence for CharSequence, and any
     * other type throws IllegalStateException.
     */
    private inline fun <reified T> localized(key: String, default: String, vararg args: Any?): T {
        var entry = Localization.current().texts[key] ?: LocalizedText(key, default, null)
        if (args.isNotEmpty()) {
            entry = entry.format(*args)
        }
        return when (T::class) {
            String::class -> entry.text as T
            CharSequence::class -> entry.toCharSequence() as T
            else -> error("Type ${T::class} not supported")
        }
    }
}
