/*
 * Routes one argument to one of many receiver calls, chosen by caseId. Each branch casts p1 and
 * receiver to the types it needs, so a caseId paired with the wrong receiver fails with
 * ClassCastException. Some branches post their work to the UI thread through
 * MainThread.runOnUiThread, while the rest run on the caller's thread. Most branches return Unit.
 * Cases 10, 11 and 27 return whatever the receiver call returns, and the fallback branch returns
 * the result of KeyTypeFormatter.join. Case 16 builds a second ActionDispatcher with caseId 27,
 * bound to the same SpinnerController, and hands it to the event.
 */
package unnamed

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.core.hotspot.service.HotSpotService
import com.quatanix.presentation.ui.MainActivity
import com.quatanix.presentation.ui.WebViewActivity
import java.util.concurrent.locks.ReentrantLock
import kotlin.reflect.KClass

class ActionDispatcher(
    arity: Int,
    receiver: Any?,
    ownerClass: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
    // selects which wrapped call invoke() performs
    val caseId: Int,
) : EventHandler, AdaptedLambdaBase(arity, receiver, ownerClass, name, signature, flags) {
    /**
     * Any caseId outside 0..28 falls to the else branch, which treats p1 as a ListItem and
     * receiver as an ItemDescriber.
     */
    override fun invoke(p1: Any?): Any? = when (caseId) {
        0 -> {
            val uiAction = p1 as UiAction
            (receiver as BrazilStateHolder).dispatch(uiAction)
            Unit
        }
        1 -> {
            val uiAction = p1 as UiAction
            val holder = receiver as BrazilStateHolder
            // The dispatch is queued rather than run, so invoke returns before the holder sees the
            // action.
            MainThread.runOnUiThread { holder.dispatch(uiAction) }
            Unit
        }
        2 -> {
            val uiAction = p1 as UiAction
            (receiver as BrazilStateHolder).dispatch(uiAction)
            Unit
        }
        3 -> {
            val throwable = p1 as Throwable
            (receiver as CrashlyticsExceptionRecorder).report(throwable)
            Unit
        }
        4 -> {
            val effect = p1 as CheckUserState
            val dialogHolder = receiver as BrazilAdapter
            // FootballUi is matched by equality and the other two outcomes by type. The loading
            // state is switched on before the dialog is shown. A null checkUserDialog turns each
            // step into a no-op.
            if (effect == FootballUi) {
                val checkDialog = dialogHolder.checkUserDialog as CheckUserDialog?
                checkDialog?.showLoading()
                val dialog: Dialog? = dialogHolder.checkUserDialog as CheckUserDialog?
                dialog?.show()
            } else if (effect is CheckUserResult) {
                // When the current localization lacks the key, a built-in default entry with the
                // same key is used.
                val failedEntry = Localization.current().texts["LBL_CHECKING_USER_FAILED"] as LocalizedText?
                    ?: LocalizedText("LBL_CHECKING_USER_FAILED", "Falha ao verificar usuario", null)
                val failedType: KClass<*> = String::class
                // failedType is fixed to String::class, so the entry's text is read as a String.
                // This failure text stays the message unless userInfo is present.
                var message: String = if (failedType == String::class) {
                    failedEntry.text as String
                } else {
                    if (failedType != CharSequence::class) throw IllegalStateException("Type ${String::class} not supported")
                    failedEntry.toCharSequence() as String
                }
                val templateEntry = Localization.current().texts["LBL_CHECK_USER_MESSAGE"] as LocalizedText?
                    ?: LocalizedText(
                        "LBL_CHECK_USER_MESSAGE",
                        "\ud83d\udc64 Nome de usuario: {username}<br>\ud83d\udcc6 Expira em: {expiration_date}<br>\ud83d\udcc5 Dias restantes: {expiration_days}<br>\ud83d\udeab Conexoes: {count_connections}|{limit_connections}",
                        null
                    )
                val templateType: KClass<*> = String::class
                // The template holds placeholders such as {username}, {expiration_date} and
                // {count_connections}. It is handed to userInfo.format only when userInfo is
                // non-null.
                val template: String = if (templateType == String::class) {
                    templateEntry.text as String
                } else {
                    if (templateType != CharSequence::class) throw IllegalStateException("Type ${String::class} not supported")
                    templateEntry.toCharSequence() as String
                }
                val userInfo = effect.userInfo
                if (userInfo != null) {
                    message = userInfo.format(template)
                }
                // On both the result path and the failure path, loading is hidden before the
                // message is set.
                val checkDialog = dialogHolder.checkUserDialog as CheckUserDialog?
                checkDialog?.hideLoading()
                val messageDialog = dialogHolder.checkUserDialog as CheckUserDialog?
                messageDialog?.setMessage(message)
            } else if (effect is CheckUserFailure) {
                val checkDialog = dialogHolder.checkUserDialog as CheckUserDialog?
                checkDialog?.hideLoading()
                val messageDialog = dialogHolder.checkUserDialog as CheckUserDialog?
                messageDialog?.setMessage(effect.message)
            } else throw NoWhenBranchMatchedException()
            Unit
        }
        5 -> {
            // toInt narrows the number, so 3.9 becomes 3 and -3.9 becomes -3.
            val value = (p1 as Number).toInt()
            (receiver as RemoteConfigManager).applyNumber(value)
            Unit
        }
        6 -> {
            val text = p1 as String
            val fragment = receiver as LoggerDialogFragment
            val context: Context? = fragment.context
            // A fragment with no context skips the clipboard copy without any error.
            if (context != null) {
                val label = fragment.getString(com.matrix.pro.R.string.log_clip_label)
                (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                    .setPrimaryClip(ClipData.newPlainText(label, text))
            }
            Unit
        }
        7 -> {
            val server = p1 as ProxyServer
            val service = receiver as HotSpotService
            // The stopped server is handed to MainThread with the service, not applied on the
            // calling thread.
            MainThread.runOnUiThread { BranchLambda(17, service, server).get() }
            Unit
        }
        8 -> {
            val boundSockets = p1 as Set<*>
            val holder = receiver as SocketFactoryHolder
            // The lock is held only while CollectionOps.copyOf reads the observers. The finally
            // block releases it even if that call throws. Observer callbacks therefore run after
            // unlock, without the lock held.
            val lock: ReentrantLock = holder.lock
            lock.lock()
            val snapshot: Iterable<*>
            try {
                snapshot = CollectionOps.copyOf(holder.observers.values)
            } finally {
                lock.unlock()
            }
            // Each registered observer is told of the bound sockets.
            for (observer in snapshot) {
                (observer as SocketObserver).onSocketsBound(boundSockets)
            }
            Unit
        }
        9 -> {
            val throwable = p1 as Throwable
            (receiver as ErrorSink).onError(throwable)
            Unit
        }
        // This returns setContentView's own result, not a separate Unit.
        10 -> (receiver as MainActivity).setContentView(p1 as View)
        11 -> (receiver as SpinnerController).show(p1 as FeedbackMessage)
        12 -> {
            val url = p1 as String
            val monitor = receiver as NetworkMonitor
            val context: Context = monitor.context
            // The page address travels under the extra key "URL" in an explicit intent to
            // WebViewActivity, started from the monitor's context.
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("URL", url)
            context.startActivity(intent)
            Unit
        }
        13 -> {
            p1 as UiAction
            receiver as VpnNotificationController
            Unit
        }
        14 -> {
            val text = p1 as CharSequence
            UiMessages.show(receiver as MainActivity, text)
            Unit
        }
        15 -> {
            val text = p1 as CharSequence
            UiMessages.show(receiver as MainActivity, text)
            Unit
        }
        16 -> {
            val event = p1 as ConsumableEvent?
            val controller = receiver as SpinnerController
            // A null event is ignored. Otherwise consume receives a dispatcher with caseId 27,
            // which calls controller.show with the FeedbackMessage.
            if (event != null) {
                event.consume(
                    ActionDispatcher(
                        1, controller, SpinnerController::class.java, "show",
                        "show(Lcom/quatanix/presentation/viewmodel/FeedbackMessage;)V", 0, 27
                    )
                )
            }
            Unit
        }
        17 -> {
            val locationState = p1 as LocalityStatistics
            val viewModel = receiver as AppViewModel
            // Each singleton state triggers its own event. ManualLocalityStatistics carries a
            // value, so it is matched with is and its value is set on manualLocalityEvent. An
            // unlisted state throws NoWhenBranchMatchedException.
            if (locationState == FixedLocalityStatistics) viewModel.fixedLocalityEvent.trigger()
            else if (locationState == NamedLocalityStatistics) viewModel.namedLocalityEvent.trigger()
            else if (locationState == ScheduledLocalityStatistics) viewModel.scheduledLocalityEvent.trigger()
            else if (locationState == NeverScheduledLocalityStatistics) viewModel.neverScheduledLocalityEvent.trigger()
            else if (locationState == OnlineLocalityStatistics) viewModel.onlineLocalityEvent.trigger()
            else if (locationState == OfflineLocalityStatistics) viewModel.offlineLocalityEvent.trigger()
            else if (locationState == NoInternetLocalityStatistics) viewModel.noInternetLocalityEvent.trigger()
            else if (locationState is ManualLocalityStatistics) viewModel.manualLocalityEvent.setValue(locationState.value)
            else throw NoWhenBranchMatchedException()
            Unit
        }
        18 -> {
            val block = p1 as ZoomStatistics
            val viewModel = receiver as AppViewModel
            val zoomEvent: SignalEvent = viewModel.zoomLevelEvent
            // ZoomOverBrazilStatistics triggers zoomLevelEvent and then zoomOverBrazilEvent.
            // ZoomLevel triggers only zoomLevelEvent.
            if (block == ZoomOverBrazilStatistics) {
                zoomEvent.trigger()
                viewModel.zoomOverBrazilEvent.trigger()
            } else if (block == ZoomLevel) zoomEvent.trigger()
            else if (block == RegionZoomStatistics) viewModel.regionZoomEvent.trigger()
            else if (block == UnknownLocalityStatistics) viewModel.unknownLocalityEvent.trigger()
            else throw NoWhenBranchMatchedException()
            Unit
        }
        19 -> {
            val regionLevel = p1 as RegionLevel
            val viewModel = receiver as AppViewModel
            // Events are chosen by ordinal, so reordering the RegionLevel constants changes which
            // event fires; for example, ordinal 3 fires ispLevelEvent. An ordinal above 5 throws.
            when (regionLevel.ordinal) {
                0 -> viewModel.brazilLevelEvent.trigger()
                1 -> viewModel.stateLevelEvent.trigger()
                2 -> viewModel.cityLevelEvent.trigger()
                3 -> viewModel.ispLevelEvent.trigger()
                4 -> viewModel.carrierLevelEvent.trigger()
                5 -> viewModel.signalLevelEvent.trigger()
                else -> throw NoWhenBranchMatchedException()
            }
            Unit
        }
        20 -> {
            val state = p1 as ConsumableEvent
            val viewModel = receiver as ConnectionViewModel
            val stateLiveData = viewModel.enabledState
            val viewModelState = viewModel.enabledState
            // Both names read the same enabledState. Work happens only when it already holds a
            // value and the event is unhandled. Marking the event handled first makes a second
            // delivery of it do nothing. readyEvent fires whether or not the StateObserver is
            // attached.
            if (stateLiveData.getValue() != null && !state.handled) {
                state.handled = true
                if (viewModelState.getValue() == true) {
                    // The observer is attached only while enabledState is true, and it is tied to
                    // the view model's lifecycleOwner.
                    val observer = StateObserver(1, viewModel)
                    viewModelState.observe(viewModel.lifecycleOwner, observer)
                }
                viewModel.readyEvent.trigger()
            }
            Unit
        }
        21 -> {
            val text = p1 as CharSequence
            (receiver as RemoteConfigManager).applyText(text)
            Unit
        }
        22 -> {
            val throwable = p1 as Throwable
            val internalState = receiver as AdHolder
            (internalState.reporter as CrashlyticsExceptionRecorder).report(throwable)
            val logger = internalState.statusModel
            val cause = throwable.cause
            // The cause is described when one exists, otherwise the throwable itself. For example,
            // a wrapper around an IOException is described by its IOException.
            val messageBuilder = if (cause != null) StringUtils.describe(cause) else StringUtils.describe(throwable)
            logger.errorState.text.post(messageBuilder)
            val entry = Localization.current().texts["LBL_UNEXPECTED_ERROR"] as LocalizedText?
                ?: LocalizedText("LBL_UNEXPECTED_ERROR", "Ocorreu um erro inesperado", null)
            val requestedType: KClass<*> = String::class
            val message: String = if (requestedType == String::class) {
                entry.text as String
            } else {
                if (requestedType != CharSequence::class) throw IllegalStateException("Type ${String::class} not supported")
                entry.toCharSequence() as String
            }
            // The dialog appears only when MessageFormatter.format returns non-null. The error is
            // reported and posted to errorState before that check.
            val dialogMessage = MessageFormatter.format(message, throwable)

            if (dialogMessage != null) UiMessages.show(internalState.activity, dialogMessage)
            Unit
        }
        23, 24 -> {
            val errorFlag = p1 as Boolean
            val connectionController = receiver as ConnectionController
            // Cases 23 and 24 behave identically: the flag is wrapped in Notifier2 and applied to
            // the controller on the UI thread.
            val action = Notifier2(errorFlag)
            MainThread.runOnUiThread { BranchLambda(23, connectionController, action).get() }
            Unit
        }
        25 -> {
            val newState = p1 as State
            val controllerHolder = receiver as ControllerHolder
            val holderState = controllerHolder.currentState
            // The phase ordinal picks the label. For ordinal 0 the label depends on active: phase
            // 0 with active false gives "INACTIVE". Ordinals 1 and 2 give ACTIVATING and
            // DEACTIVATING, and any other ordinal throws.
            val parsedState = when (KeyTypeFormatter.ordinal(newState.phase)) {
                0 -> if (newState.active) "ACTIVE" else "INACTIVE"
                1 -> "ACTIVATING"
                2 -> "DEACTIVATING"
                else -> throw NoWhenBranchMatchedException()
            }
            val copy = SwitchState.copy(holderState, parsedState, null, false, newState.active, false, 22)
            // currentState is replaced first, then the same copy is published on stateUpdates, so
            // both hold the same object.
            controllerHolder.currentState = copy
            controllerHolder.stateUpdates.setValue(copy)
            Unit
        }
        26 -> {
            val state = p1 as State
            val controllerHolder = receiver as ControllerHolder
            // Here the copy gets a description from StateDescriber and the state's active flag
            // instead of a phase label. It is stored and published in the same order as case 25.
            val newState = SwitchState.copy(controllerHolder.currentState, null, StateDescriber.describe(state), false, false, state.active, 13)
            controllerHolder.currentState = newState
            controllerHolder.stateUpdates.setValue(newState)
            Unit
        }
        // This is the branch reached through the dispatcher that case 16 passes to consume.
        27 -> (receiver as SpinnerController).show(p1 as FeedbackMessage)
        // A tap on a config row of the config picker.
        28 -> {
            (receiver as VpnSession).onConfigClicked(p1 as ProfileProvider)
            Unit
        }
        else -> {
            val item = p1 as ListItem
            val describer = receiver as ItemDescriber
            // The result is the item's title and the describer's label joined by " - ".
            KeyTypeFormatter.join(item.title(), " - ", describer.labelFor(item))
        }
    }
}
