/*
 * Runs one of many deferred actions, chosen by the integer branch, when a caller asks for a value
 * through the Supplier interface. Each branch casts subject and argument to the types it expects,
 * so a wrong pairing fails with a ClassCastException before any work is done. Most branches only
 * cause side effects and return Unit, but some return a value: a RemoteResult, a Boolean, a name
 * map, a match result or null, or whatever the called handler returns. Some branches create
 * further instances of this class: branch 3 schedules itself again every second, and branch 20
 * queues branch 18 on the connection executor to notify the listener.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.work.Data as WorkInput
import com.core.hotspot.service.HotSpotService
import com.dnstt.service.DnsttCallback
import com.dnstt.service.DnsttService
import com.quatanix.DtApplication
import com.quatanix.framework.sync.FcmTokenSyncWorker
import com.matrix.pro.R
import java.io.IOException
import java.io.InterruptedIOException
import java.net.Socket
import java.nio.charset.Charset
import java.util.UUID
import java.util.function.Supplier

// Deferred actions: [branch] selects the action, which works on [subject] and [argument].
class BranchLambda(
    val branch: Int,
    val subject: Any?,
    val argument: Any?,
) : Supplier<Any?> {

    /**
     * The when expression is the return value, so each branch's last expression is what callers
     * get. Any number that matches no case, including negative ones, falls into the final else.
     */
    override fun get(): Any? {
        return when (branch) {
                    0 -> {
                        subject as Notifier; argument as String
                // runCatching also catches failures thrown inside registerToken, so a failed
                // upload never reaches the caller. Only a failure matters here; a successful
                // result is ignored.
                val result = kotlin.runCatching { subject.tokenApi.registerToken(DeviceInfo.deviceId, argument) }
                if (result.exceptionOrNull() != null) {
                    // Retry the token upload later through a unique background job
                    val data = LinkedHashMap<String, Any?>()
                    data["token"] = argument
                    val input = WorkInput(data)
                    WorkDataCodec.encode(input)
                    // A fixed unique work name gives every failed upload the same name, so
                    // repeated failures share one queued job instead of piling up.
                    WorkEnqueuer.enqueueUnique(subject.context, FcmTokenSyncWorker::class.java, "FcmTokenSyncWorker", 1, input, false)
                }
                Unit
                    }
                    1 -> {
                        subject as Notifier; argument as VpnAction
                // getValue throws NoSuchElementException when no action is registered under this
                // name. runCatching catches it, so an unknown action is shown as a failure message
                // like any other error.
                val result = kotlin.runCatching { subject.actions.getValue(argument.name).get() }
                val error = result.exceptionOrNull()
                if (error != null) {
                    // The exception message is used when there is one; otherwise the simple class
                    // name is used, for example NoSuchElementException for an unknown action name.
                    val args = arrayOf<Any?>(error.message ?: error.javaClass.simpleName)
                    var label = Localization.current().texts["LBL_ACTION_EXECUTION_FAILED"] as LocalizedText?
                        ?: LocalizedText("LBL_ACTION_EXECUTION_FAILED", "Falha ao executar a acao: %s", null)
                    // args is always built with exactly one element, so the label is always
                    // formatted with the error text.
                    if (args.isNotEmpty()) label = label.format(*args)
                    subject.messages.set(label.text as String)
                }
                Unit
                    }
                    2 -> {
                        subject as Notifier; argument as Exception
                // The exception's own message wins, and the localized fallback is built only when
                // that message is null.
                val message: CharSequence = argument.message ?: run {
                    val label = Localization.current().texts["LBL_VPN_ACTION_FAILED"] as LocalizedText?
                        ?: LocalizedText("LBL_VPN_ACTION_FAILED", "Nao foi possivel executar a acao da VPN", null)
                    label.toCharSequence() as CharSequence
                }
                Scheduler.showToast(subject.context, message)
                Unit
                    }
                    3 -> {
                subject as TimeLimitHolder; argument as ProfileHolder
                val config = subject.config; val key = config.key; val store = config.store
                val default = config.defaultValue
                // The timer ticks only while this profile is still the current one. A timer chain
                // left over from a replaced profile ends here without rescheduling itself and
                // without calling stop.
                if (subject.current === argument) {
                    if (store.decodeInt(key, default) > 0) {
                        // Worked example: a stored 601 becomes 600, and since 600 <= 600 the
                        // warning fires. A stored 1 becomes 0 and the timer is rescheduled; the
                        // next tick reads 0 and calls stop instead.
                        var next = store.decodeInt(key, default) - 1
                        if (next < 0) next = 0
                        store.encode(key, if (next >= 0) next else 0)
                        EventAction.AdsTimerUpdated.dispatch(argument.source, "")
                        // The warned flag limits the warning to once per profile holder, even
                        // though every later tick also satisfies next <= 600.
                        if (!argument.warned && next <= 600) {
                            argument.warned = true
                            val title = (Localization.current().texts["LBL_ADS_CONNECTION_ENDING_TITLE"] as LocalizedText?
                                ?: LocalizedText("LBL_ADS_CONNECTION_ENDING_TITLE", "Seu tempo de conexao esta acabando", null)).toCharSequence() as CharSequence
                            val message = (Localization.current().texts["LBL_ADS_CONNECTION_ENDING_MESSAGE"] as LocalizedText?
                                ?: LocalizedText("LBL_ADS_CONNECTION_ENDING_MESSAGE", "Para continuar navegando sem interrupcoes, assista a um anuncio e ganhe mais tempo de conexao.", null)).toCharSequence() as CharSequence
                            subject.notifications.show(title, message, R.drawable.ic_timeout)
                        }
                        // Tick again in one second
                        argument.timer = Scheduler.delay(1000L, BranchLambda(3, subject, argument))
                    } else {
                        // Stop is reached once the stored count is no longer positive, including
                        // when the key is missing and the default is 0 or less.
                        subject.stop(argument)
                    }
                }
                Unit
                    }
                    4 -> {
                        subject as DeactivatableState; argument as AirplaneUpdate
                subject.refresh()
                val sources = subject.holder.source
                // Clearing first and then adding all items replaces the contents in place, so
                // other holders of the same collection see the new list.
                sources.clear(); sources.addAll(argument.items)
                // Any nonzero value of the global setting counts as airplane mode on, and a
                // missing setting reads as 0, which is off.
                subject.setAirplane(Settings.Global.getInt(subject.context.getContentResolver(), "airplane_mode_on", 0) != 0)
                Unit
                    }
                    5 -> {
                        subject as DeactivatableState; argument as SwitchState
                // The pending request and the last error are cleared before the request is sent,
                // so state left from an earlier attempt never shows during this one.
                subject.pending = null
                subject.lastError = null
                EventAction.AirplaneModeRequest.dispatch(subject.context, if (argument.enabled) "1" else "0")
                Unit
                    }
                    6 -> {
                        subject as ConstraintController; argument as ConfigPair
                val holder = subject.holder
                synchronized(holder.monitor) {
                    // remove returns true only when this pair was registered, so removing a pair
                    // twice, or removing one that was never added, never stops the holder. The
                    // holder stops only when the last listener goes. Holding the monitor keeps a
                    // concurrent add from slipping in between the removal and the emptiness check.
                    if (holder.listeners.remove(argument) && holder.listeners.isEmpty()) holder.stop()
                }
                Unit
                    }
                    7 -> {
                        subject as WorkEnvironment; argument as UUID
                // The dispatch on the next line starts only after runInTransaction has returned.
                subject.database.runInTransaction(RunnableTask(4, subject, argument))
                SchedulerDispatcher.dispatch(subject.executor, subject.database, subject.settings)
                Unit
                    }
                    8 -> {
                        subject as RemoteConfigManager; argument as RemoteConfigManagerRequest
                val client = subject.client
                client.load(argument.value)
                // The provider is read after the client has loaded the new value. The second field
                // is null when the client has no current value.
                RemoteResult(subject.provider.get(false).value, client.current()?.let { EventDispatcher.mapRemote(it) })
                    }
                    9 -> {
                        subject as Context; argument as android.content.BroadcastReceiver
                // Returns true when unregistering succeeded and false when it threw, for example
                // when the receiver was not registered.
                kotlin.runCatching { subject.unregisterReceiver(argument); true }.getOrDefault(false)
                    }
                    10 -> {
                        subject as ProcessHolder; argument as DnsttCallback?
                val process = subject.process
                val log = DnsttService.logger
                val result = kotlin.runCatching {
                    // useLines closes the reader when the loop ends, whether it ends normally,
                    // through the break or through an exception.
                    process.inputStream.bufferedReader(Charset.forName("UTF-8")).useLines { lines ->
                        var connected = false
                        for (line in lines) {
                            // Log the message part after the date and time
                            log.add(line.split(" ", limit = 3).getOrNull(2) ?: line)
                            // The success callback runs at most once, on the first line that
                            // contains "begin session" in any letter case. Errors thrown by the
                            // callback are logged and do not end the monitoring.
                            if (!connected && line.contains("begin session", ignoreCase = true)) {
                                if (argument != null) {
                                    kotlin.runCatching { argument.onSuccess() }.exceptionOrNull()?.let { error ->
                                        Log.w("DnsttService", "DNSTT success callback failed", error)
                                    }
                                }
                                connected = true
                            }
                            // The interrupt flag is checked only between lines, so a read that
                            // blocks ends only through the stream itself or through an
                            // interrupted-I/O exception.
                            if (Thread.currentThread().isInterrupted) break
                        }
                    }
                    // The exit status becomes the value of result.
                    process.waitFor()
                }
                val current = Thread.currentThread()
                // The owner is cleared only while it is this thread. The loop ends as soon as
                // another thread has taken ownership.
                while (!subject.owner.compareAndSet(current, null)) {
                    if (subject.owner.get() !== current) break
                }
                val toError = DnsttService.activeProcess
                // If another process has become the active one, this monitor returns without
                // reporting anything, so a replaced process never raises an error for its
                // successor.
                while (!toError.compareAndSet(subject, null)) {
                    if (toError.get() !== subject) return Unit
                }
                if (result.isSuccess) {
                    // Even a normal exit is reported as an error, because the process is expected
                    // to keep running until it is stopped.
                    DnsttService.notifyError(argument, "DNSTT process stopped unexpectedly with status ${result.getOrThrow()}.")
                }
                result.exceptionOrNull()?.let { error ->
                    if (error !is InterruptedException && error !is InterruptedIOException) {
                        Log.e("DnsttService", "Failed while monitoring DNSTT", error)
                        DnsttService.notifyError(argument, "DNSTT process failed: ${error.message.orEmpty()}")
                    }
                    process.destroy()
                    // isAlive and destroyForcibly need API 26, so older versions rely on destroy
                    // alone.
                    if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        try {
                            if (process.isAlive) process.destroyForcibly()
                        } catch (error2: InterruptedException) {
                            // The interrupt status is restored before the forced destroy so that
                            // callers further up can still see it.
                            Thread.currentThread().interrupt()
                            process.destroyForcibly()
                        }
                    }
                }
                Unit
                    }
                    11 -> {
                        subject as DtApplication; argument as AppEvent
                // Returns whatever handleEvent returns.
                DtApplication.handleEvent(subject, argument)
                    }
                    12 -> {
                        subject as UsernameHandler; argument as String
                // The host's settings must be a SettingsStore; anything else fails the cast before
                // the username is written.
                val store = subject.host.settings as SettingsStore
                store.setUsername(argument)
                Unit
                    }
                    13 -> {
                        subject as EventHolder; argument as String
                val viewModel = subject.holder.value as SettingsViewModel
                viewModel.submit(TextInput(argument))
                Unit
                    }
                    14 -> {
                        subject as PasswordHandler; argument as String
                val store = subject.host.settings as SettingsStore
                store.setPassword(argument)
                Unit
                    }
                    15 -> {
                        subject as UuidHandler; argument as String
                val store = subject.host.settings as SettingsStore
                store.setUuid(argument)
                Unit
                    }
                    16 -> {
                        subject as StateFlowHolder<Any?>
                // The argument is wrapped in a Yield before it is set, so it is never stored raw.
                subject.set(Yield(argument))
                Unit
                    }
                    17 -> {
                        subject as HotSpotService; argument as ProxyServer
                // The server is cleared, and a stopped state broadcast, only if the server that
                // ended is still the current one. A newer server that has replaced it stays
                // untouched.
                if (subject.proxyServer === argument) {
                    subject.proxyServer = null
                    subject.broadcastState(false)
                }
                Unit
                    }
                    18 -> {
                        subject as Http2Owner; argument as Http2Settings
                // Runs when branch 20 queues it, after the merged settings have been stored on the
                // connection.
                subject.listener.apply(argument.value as Http2Setting)
                Unit
                    }
                    19 -> {
                        subject as Http2Owner; argument as Http2Stream
                try {
                    subject.listener.onStream(argument)
                } catch (e: IOException) {
                    // A listener IOException is logged, and the stream is then closed with code 2.
                    // Failures during that close are ignored, so they do not escape the task.
                    LogPlatform.instance.log(4, "Http2Connection.Listener failure for ${subject.connectionName}", e)
                    try {
                        argument.close(2, e)
                    } catch (e1: IOException) {
                    }
                }
                Unit
                    }
                    20 -> {
                        subject as Http2Reader; argument as Http2Setting
                val diff = Http2Settings()
                val connection = subject.owner
                var delta = 0L
                var streams: Array<Http2Stream>? = null
                // The writer lock is always taken before the connection lock. Stream quotas are
                // changed only after both locks are released.
                synchronized(connection.writer) {
                    synchronized(connection) {
                        val old = connection.started
                        // Merge the current settings with the newly received ones
                        val merged = Http2Setting()
                        // Bit i of the set mask marks setting i as present. The second loop runs
                        // after the first, so new values override old ones. Example: old has ids 1
                        // and 4, and new has ids 4 and 7; merged holds ids 1, 4 and 7, with id 4
                        // taken from the new settings.
                        for (i in 0 until 10) {
                            if ((old.set and (1 shl i)) != 0) merged.put(i, old.values[i])
                        }
                        for (i in 0 until 10) {
                            if ((argument.set and (1 shl i)) != 0) merged.put(i, argument.values[i])
                        }
                        diff.value = merged
                        // The streams are copied only when size() has changed and streams exist,
                        // so no stream quota is touched when the count stays the same.
                        delta = merged.size().toLong() - old.size()
                        if (delta != 0L && connection.streams.isNotEmpty()) {
                            streams = connection.streams.values.toTypedArray()
                        }
                        connection.started = diff.value as Http2Setting
                        // The listener is told through a queued task rather than being called
                        // here, so it never runs while these locks are held.
                        TaskQueues.execute(connection.executor, "${connection.connectionName} onSettings", BranchLambda(18, connection, diff))
                    }
                    try {
                        // The writer applies the settings while still holding the writer lock but
                        // after the connection lock is released. An IOException fails the whole
                        // connection.
                        connection.writer.applySettings(diff.value as Http2Setting)
                    } catch (e: IOException) {
                        connection.fail(2, 2, e)
                    }
                }
                val target = streams
                if (target != null) {
                    for (stream in target) {
                        synchronized(stream) {
                            stream.quota += delta
                            // Each stream is updated under its own lock. Threads waiting on it are
                            // woken only when the quota grows.
                            if (delta > 0L) (stream as java.lang.Object).notifyAll()
                        }
                    }
                }
                Unit
                    }
                    21 -> {
                        subject as SocksServer; argument as Socket
                try {
                    // Forwarding errors are logged with the exception class name only.
                    try { subject.handleClient(argument) } catch (e: Exception) { Log.w("SshSocks", "SOCKS forwarding failed (${e.javaClass.simpleName})") }
                } finally {
                    // The finally block removes the socket, closes it and releases the semaphore
                    // on every path, so a failed client still frees its connection slot.
                    subject.sockets.remove(argument)
                    kotlin.runCatching { argument.close() }
                    subject.connectionSemaphore.release()
                }
                Unit
                    }
                    22 -> {
                        subject as Model; argument as Collector
                val map = mutableMapOf<String, Int>()
                // Names are resolved before the members are scanned.
                Resolver.resolve(argument, subject)
                val count = subject.size()
                for (i in 0 until count) {
                    // Only members with exactly one name annotation count; members with none or
                    // several are skipped.
                    val names = subject.annotations(i).filterIsInstance<NameAnnotation>()
                    val single = if (names.size == 1) names[0] else null
                    single?.names()?.forEach { name ->
                        val tag = if (subject.kind() == Kinds.ENUM) "enum value" else "property"
                        // Any name already in the map throws, including a name that is listed
                        // twice on the same member.
                        if (map.containsKey(name)) {
                            throw NameClashException("The suggested name '${name}' for ${tag} ${subject.label(i)} is already one of the names for ${tag} ${subject.label(map.getValue(name))} in $subject")
                        }
                        map.put(name, i)
                    }
                }
                // An empty result is returned as the shared empty map.
                if (map.isEmpty()) emptyMap<String, Int>() else map
                    }
                    23 -> {
                        subject as ConnectionController; argument as EventHandler
                val state = subject.state
                // A missing state value is treated as ConnectionSettings(false) before the handler
                // runs.
                val current = state.value ?: ConnectionSettings(false)
                val updated = argument.invoke(current) as ConnectionSettings
                // The state is set only when the handler produced a different value, which avoids
                // emitting updates that change nothing.
                if (updated != current) state.set(updated)
                Unit
                    }
                    24 -> {
                        subject as ConnectionController; argument as ConnectionState
                subject.stateFlow.set(argument.value)
                // The flag is true for every state except Disconnected.
                subject.flag.set(argument != ConnectionState.Disconnected)
                Unit
                    }
                    25 -> {
                        subject as ActionDispatcher; argument as NetworkWatcher
                subject.invoke(false)
                argument.config = null
                Unit
                    }
                    26 -> {
                        subject as Application; argument as UpdateViewModel
                // Returns the adapter built around the bound method reference; it is not invoked
                // here.
                AdaptedLambda(subject, argument.owner, argument::applySignalEffect)
                    }
                    27 -> {
                        subject as UpdateViewModel; argument as ConnectionSnapshot
                subject.machine.set(argument)
                Unit
                    }
                    28 -> {
                        subject as PatternHolder; argument as CharSequence
                val m = subject.pattern.matcher(argument)
                // find(0) resets the matcher and searches from the first character. Returns null
                // when nothing matches.
                if (m.find(0)) MatchResultImpl(m, argument) else null
                    }
                    else -> {
                        subject as EventHandler; argument as ByteHolder
                // checkNotNull throws an IllegalStateException if readBytes returns null.
                // Otherwise the bytes go to the handler, and its result is returned.
                subject.invoke(checkNotNull(argument.source.readBytes()))
                    }
                }
    }
}
