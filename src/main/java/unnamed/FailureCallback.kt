/*
 * FailureCallback runs one of many unrelated actions from a single invoke call, and the action is
 * picked by caseIndex, which is fixed when the object is built. Each case casts the bound receiver
 * to the type it needs and casts the argument o to its input type, so a caseIndex paired with the
 * wrong receiver or argument fails with ClassCastException. The cases play a sound, bind a VPN
 * service, write settings, route view events through UpdateViewModel, open an xhttp download
 * response, stop the core runtime and track the connect and restart threads through atomic
 * references. Every case returns Unit except case 11, which returns the open HTTP response.
 */
package unnamed

import android.content.Context
import android.media.MediaPlayer
import java.io.IOException
import okhttp3.Protocol

// Bound member reference whose target is chosen by caseIndex.
class FailureCallback(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val caseIndex: Int) : AdaptedLambdaBase(arity, receiver, owner, name, signature, flags), EventHandler {
    /**
     * Any caseIndex outside 0..19 reaches the final else branch, which treats o as a Thread and
     * clears restartThread.
     */
    override fun invoke(o: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val input = (o as Number).toInt()
                val state = receiver as AudioPlayerState
                // MediaPlayer.create returns null when the resource cannot be prepared, and in
                // that case nothing plays and no listeners are attached.
                val mp = MediaPlayer.create(state.context, input)
                if (mp != null) {
                    // Both listeners are set before start() so they are in place for the first
                    // completion or error.
                    mp.setOnCompletionListener(CompletionListener())
                    mp.setOnErrorListener(ErrorListener(state))
                    mp.start()
                }
                Unit
            }
            // Cases 1 and 2 run identical code.
            1 -> {
                val context = o as Context
                (receiver as VpnControl).bindService(context)
                Unit
            }
            2 -> {
                val context = o as Context
                (receiver as VpnControl).bindService(context)
                Unit
            }
            3 -> {
                val input = o as String
                val store = receiver as SettingsStore
                store.setUsername(input)
                Unit
            }
            4 -> {
                val input = o as String
                val store = receiver as SettingsStore
                store.setPassword(input)
                Unit
            }
            5 -> {
                val input = o as String
                val store = receiver as SettingsStore
                store.setUuid(input)
                Unit
            }
            6 -> {
                val input = o as String
                val controller = receiver as PlaybackController
                // An empty string is dropped, so only non-empty messages are set on
                // controller.events.
                if (input.length != 0) {
                    controller.events.set(MessageEvent(input))
                }
                Unit
            }
            7 -> {
                val state = o as ConnectionSnapshot
                val viewModel = receiver as UpdateViewModel
                // The snapshot is not handled on the calling thread but is handed to the UI thread
                // together with the view model.
                MainThread.runOnUiThread { BranchLambda(27, viewModel, state).get() }
                Unit
            }
            8 -> {
                val event = o as ViewEvent
                val viewModel = receiver as UpdateViewModel
                val dialogs = viewModel.dialogs
                val navigator = viewModel.navigator
                val manager = viewModel.manager
                // Object events are matched by equality and events that carry data by type, and
                // any other ViewEvent throws NoWhenBranchMatchedException.
                when (event) {
                    is PublishEvent -> {
                        val payload = event.payload
                        viewModel.published.set(payload)
                    }
                    ToggleAirplaneModeEvent -> {
                        val connection = viewModel.connection()
                        // If the connection reports it cannot toggle airplane mode, nothing is
                        // logged and nothing is attempted.
                        if (connection.canToggleAirplaneMode()) {
                            val console = connection.console
                            // The label is looked up by key in the current localization, and a
                            // missing key falls back to the built-in default text.
                            val entry = Localization.current().texts["LBL_FORCE_AIRPLANE_MODE_TOGGLE"]
                                ?: LocalizedText("LBL_FORCE_AIRPLANE_MODE_TOGGLE", "<b>Tentando ativar e desativar o modo aviao...</b>", null)
                            val type = String::class
                            val text: String = when {
                                type == String::class -> entry.text as String
                                type == CharSequence::class -> entry.toCharSequence() as String
                                else -> error("Type ${String::class} not supported")
                            }
                            console.add(text)
                            // The console line is added even while the gate is busy, but the
                            // toggle itself only starts when the gate is not busy.
                            if (!connection.gate.isBusy()) {
                                connection.toggleAirplaneMode()
                            }
                        }
                    }
                    is NavigateEvent -> {
                        val payload = event.target
                        navigator.firstTarget.set(payload)
                        navigator.secondTarget.set(payload)
                    }
                    is ActiveChangedEvent -> {
                        val connection = viewModel.connection()
                        val enabled = event.isActive
                        val gate = connection.gate
                        // The gate's open flag follows the event, so an inactive event closes it
                        // and an active one opens it.
                        gate.isOpen = enabled
                        val pending = gate.pendingRequest
                        // A request held while the gate was closed is submitted only on reopening,
                        // and it is cleared first so the gate no longer holds it once submitted.
                        if (pending != null && enabled) {
                            gate.pendingRequest = null
                            gate.submit(pending)
                        }
                        // The snapshot is copied with the new isActive, then stored on the
                        // connection and published, so both hold the same object.
                        val snapshot = connection.snapshot.copy(isActive = enabled)
                        connection.snapshot = snapshot
                        connection.snapshots.set(snapshot)
                    }
                    PrimaryPromptDismissedEvent -> {
                        manager.primaryPrompt.set(null)
                    }
                    SecondaryPromptDismissedEvent -> {
                        manager.secondaryPrompt.set(null)
                    }
                    is ApplyStateEvent -> {
                        val state = event.state
                        // Two tasks are posted to the UI thread in order, so the state is applied
                        // before the success callback built from it is handed over.
                        MainThread.runOnUiThread { BranchLambda(24, manager, state).get() }
                        val success = CallbackDispatcher(13, state)
                        MainThread.runOnUiThread { BranchLambda(23, manager, success).get() }
                    }
                    ShowAdsEvent -> {
                        val action: VpnAction = VpnAction.ShowAdsInterstitial
                        navigator.perform(action)
                    }
                    AuthenticationFailedEvent -> {
                        val msgFlow = dialogs.alert
                        // The alert title and body are resolved separately, each with its own key
                        // and default, and then published together as one MessageDialog.
                        val titleEntry = Localization.current().texts["LBL_AUTHENTICATION_FAILED"]
                            ?: LocalizedText("LBL_AUTHENTICATION_FAILED", "Falha na autenticacao", null)
                        val titleType = String::class
                        val title: String = when {
                            titleType == String::class -> titleEntry.text as String
                            titleType == CharSequence::class -> titleEntry.toCharSequence() as String
                            else -> error("Type ${String::class} not supported")
                        }
                        val textEntry = Localization.current().texts["LBL_AUTHENTICATION_FAILED_TEXT"]
                            ?: LocalizedText("LBL_AUTHENTICATION_FAILED_TEXT", "Nao foi possivel autenticar com servidor. Por favor, verifique seu nome de usuario e senha.", null)
                        val textType = String::class
                        val text: String = when {
                            textType == String::class -> textEntry.text as String
                            textType == CharSequence::class -> textEntry.toCharSequence() as String
                            else -> error("Type ${String::class} not supported")
                        }
                        val msg = MessageDialog(title, text)
                        msgFlow.set(msg)
                    }
                    LimiterEvent -> {
                        val msgFlow = dialogs.alert
                        // This follows the same pattern as the authentication alert, using the
                        // limiter keys and defaults.
                        val titleEntry = Localization.current().texts["LBL_LIMITER_TITLE"]
                            ?: LocalizedText("LBL_LIMITER_TITLE", "LIMITER", null)
                        val titleType = String::class
                        val title: String = when {
                            titleType == String::class -> titleEntry.text as String
                            titleType == CharSequence::class -> titleEntry.toCharSequence() as String
                            else -> error("Type ${String::class} not supported")
                        }
                        val textEntry = Localization.current().texts["LBL_LIMITER_TEXT"]
                            ?: LocalizedText("LBL_LIMITER_TEXT", "Desculpe, mas atualmente o numero maximo de conexoes permitidas foi atingido. Por favor, tente novamente mais tarde ou entre em contato com o suporte para obter mais informacoes. Obrigado", null)
                        val textType = String::class
                        val text: String = when {
                            textType == String::class -> textEntry.text as String
                            textType == CharSequence::class -> textEntry.toCharSequence() as String
                            else -> error("Type ${String::class} not supported")
                        }
                        val msg = MessageDialog(title, text)
                        msgFlow.set(msg)
                    }
                    RetryEvent -> {
                        viewModel.retry()
                    }
                    StatusCheckEvent -> {
                        // The !! throws NullPointerException if the status flow has no value yet.
                        val snap = manager.status.value!!
                        val code = snap.code
                        val detectedIp = snap.detectedIp
                        // The same code is passed as both of StatusTask's first two arguments.
                        MainThread.runOnUiThread(StatusTask(code, code, detectedIp, manager))
                    }
                    is MessageEvent -> {
                        val message = event.message
                        val callback = TextCallback(message, 4)
                        MainThread.runOnUiThread { BranchLambda(23, manager, callback).get() }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            9 -> {
                // The removal is done under a lock on the tunnels collection, so it cannot
                // interleave with other code that locks the same object.
                val input = o as ProxyTunnel
                val server = receiver as ProxyServer
                synchronized(server.tunnels) {
                    server.tunnels.remove(input)
                }
                Unit
            }
            10 -> {
                val input = o as ConnectionState
                (receiver as VpnServiceHolder).currentState.set(input)
                Unit
            }
            11 -> {
                val opt = o as Long?
                val transport = receiver as XhttpSession
                // This builds a download request that asks for an event stream with identity
                // encoding and frame format, announcing protocol version 2.
                val session = transport.newRequest("download")
                session.addHeader("Accept", "text/event-stream")
                session.addHeader("Accept-Encoding", "identity")
                session.addHeader("x-http-download-format", "frame")
                session.addHeader("x-http-version", "2")
                // The ack header is only sent when an offset is given; a null offset means no
                // acknowledgement.
                if (opt != null) {
                    session.header("x-http-download-ack", opt.toString())
                }
                val resp = transport.execute(session.build())
                // The response is closed before either exception is thrown. HTTP 404 or 410
                // becomes SessionNotFoundException, and any other non-success code becomes an
                // IOException with the described message.
                if (!resp.isSuccessful) {
                    val message = XhttpSession.describeFailure(resp, "xhttp download failed")
                    val code = resp.code
                    resp.close()
                    if (code == 404 || code == 410) {
                        throw SessionNotFoundException("xhttp download session not found on server (HTTP $code)")
                    }
                    throw IOException(message)
                } else {
                    val protocol = resp.protocol
                    // A successful response over HTTP/1.x is still rejected and closed, because
                    // only HTTP_2 or H2_PRIOR_KNOWLEDGE is accepted.
                    if (protocol != Protocol.HTTP_2 && protocol != Protocol.H2_PRIOR_KNOWLEDGE) {
                        resp.close()
                        throw IOException("xhttp requires HTTP/2: $protocol")
                    } else {
                        val version = resp.headers.get("x-http-version")
                        // serverVersion becomes "2" only when the header is exactly "2"; a missing
                        // or different header stores null.
                        transport.serverVersion.set(if (version == "2") version else null)
                        if (opt != null) {
                            // The offset acknowledged in this request is merged atomically into
                            // ackedOffset, and only after the server has accepted the request.
                            transport.ackedOffset.accumulateAndGet(opt, AckMerger(0))
                        }
                        // The response is returned still open, and closing it falls to the caller.
                        resp
                    }
                }
            }
            12 -> {
                val throwable = o as Throwable
                (receiver as XhttpTransport).fail(throwable)
                Unit
            }
            13 -> {
                val throwable = o as Throwable
                (receiver as XhttpTransport).fail(throwable)
                Unit
            }
            14 -> {
                // The restarting flag is read once at call time, choosing stopRuntimeForRestart
                // when a restart is underway and stopRuntime otherwise.
                val input = o as CoreRuntime
                (if (XrayCoreManager.stateHolder.state.get().restarting) input::stopRuntimeForRestart else input::stopRuntime)()
                Unit
            }
            15 -> {
                // The state is replaced through updateAndGet, so the change is applied atomically
                // to the shared reference.
                val input = o as ConnectionState
                (receiver as ThreadHolder).state.updateAndGet(StateUpdater(2, input))
                Unit
            }
            16 -> {
                val input = o as Thread
                // The new thread is recorded first, and any different thread it replaced is
                // interrupted, so only the latest connect thread is left running uninterrupted.
                val previous = (receiver as ThreadHolder).connectThread.getAndSet(input)
                if (previous != null && previous !== input) {
                    previous.interrupt()
                }
                Unit
            }
            17 -> {
                val input = o as Thread
                val worker = (receiver as ThreadHolder).connectThread
                // connectThread is cleared only if it still holds this thread. If a newer thread
                // was installed, compareAndSet fails, get() no longer matches and the loop exits,
                // leaving the newer thread in place.
                while (!worker.compareAndSet(input, null) && worker.get() === input) {}
                Unit
            }
            18 -> {
                val input = o as ConnectionState
                (receiver as ThreadHolder).state.updateAndGet(StateUpdater(2, input))
                Unit
            }
            19 -> {
                val input = o as Thread
                // This mirrors case 16 for restartThread: record the new thread, then interrupt a
                // different previous one.
                val previous = (receiver as ThreadHolder).restartThread.getAndSet(input)
                if (previous != null && previous !== input) {
                    previous.interrupt()
                }
                Unit
            }
            else -> {
                val input = o as Thread
                val runner = (receiver as ThreadHolder).restartThread
                // restartThread is cleared only while it still refers to this thread, so a restart
                // thread installed later is not cleared.
                while (!runner.compareAndSet(input, null) && runner.get() === input) {}
                Unit
            }
        }
    }
}
