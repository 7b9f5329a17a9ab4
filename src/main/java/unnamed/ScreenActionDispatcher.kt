/*
 * Runs one screen action chosen by the case index fixed at construction, returning Unit, a
 * Boolean, a window token or a newly built object depending on the case. Cases 11, 17, 18 and 19
 * build view models or callback holders whose callbacks are further instances of this class over
 * the same ScreenState, which is how cases 1 to 10 and 12 to 16 get wired in. Every case reads or
 * changes the shared state: its activity, components, preferences, feedback and view models.
 */
package unnamed

import android.app.NotificationManager
import android.content.Intent
import android.net.VpnService
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings

import androidx.core.content.ContextCompat
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.quatanix.framework.sync.FcmTokenReconciliationWorker
import com.quatanix.presentation.ui.MainActivity

import java.util.concurrent.TimeUnit

import kotlin.system.exitProcess

/**
 * An instance keeps one case index for its whole life; any index outside 0 to 21 runs the final
 * else branch.
 */
class ScreenActionDispatcher(
    private val state: ScreenState,
    private val caseIndex: Int,
) : () -> Any? {
    /**
     * The return type is Any? because the branches return unrelated types, so callers must know
     * which case they hold.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            // With a current holder, the token comes from refs' root when that chain is non-null,
            // else from the holder's own root; no holder gives null.
            val host = state.viewHolder.current as ViewHolder?
            if (host != null) host.refs?.root?.windowToken ?: host.root.windowToken else null
        }

        1 -> {
            // Falls back to a built-in text when the current localization has no entry for the
            // key.
            val entry = Localization.current().texts["LBL_NOTIFICATION_PERMISSION_DENIED"] as LocalizedText?
                ?: LocalizedText("LBL_NOTIFICATION_PERMISSION_DENIED", "Permissao de notificacao negada", null)
            state.feedback.show(FeedbackMessage(entry.text as String, Severity.Error))
            Unit
        }

        2 -> {
            AppGlobals.start(AppGlobals.VoiceInteraction, state.activity)
            Unit
        }

        // Tears the app down: stops the VPN, stores false through the flag task, cancels all
        // notifications, clears the session, relaunches MainActivity and exits. exitProcess never
        // returns, so this branch produces no value.
        3 -> {
            val restarter = state.components.appRestarter
            val context = state.activity.applicationContext
            VpnControl.stop(context)
            TaskRunner.run(StoreFlagTask(restarter.store, false))
            context.getSystemService(NotificationManager::class.java)?.cancelAll()
            restarter.session.clear()
            val intent = Intent(context.applicationContext, MainActivity::class.java)
            // NEW_TASK is required when starting an activity from a non-activity context, and
            // CLEAR_TASK drops the old back stack so the relaunch starts fresh.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
            // Must stay after startActivity; exiting first would leave nothing to relaunch.
            exitProcess(0)
        }

        4 -> {
            state.voiceInputState.value.settingsLauncher.launch(
                Intent(Settings.ACTION_VOICE_INPUT_SETTINGS)
            )
            Unit
        }

        5 -> {
            state.components.autoReconnect.setEnabled(false)
            Unit
        }

        6 -> {
            val checker = state.updateChecker
            val show = state.feedback::show
            val uiState = checker.updateFlow.uiState
            val timer = uiState.timer
            // Restart the update search timer
            Jobs.release(timer.job as JobHandle?)
            timer.job = null
            timer.startedAt = SystemClock.elapsedRealtime()
            (timer.state as ProgressState).phase = 3
            uiState.setCheckingAppUpdate(true)
            val entry = Localization.current().texts["LBL_SEARCHING_FOR_UPDATES"] as LocalizedText?
                ?: LocalizedText("LBL_SEARCHING_FOR_UPDATES", "Procurando atualizacoes", null)
            show(FeedbackMessage(entry.text as String, Severity.Success))
            // Each of the three searches below passes completeAppUpdateSearchStep as its last
            // callback.
            checker.appUpdates.run(
                TaskCallback(24, checker),
                FeedbackCallback(0, show),
                FeedbackCallback(1, show),
                checker.updateFlow::completeAppUpdateSearchStep,
            )
            val appConfig = checker.appConfig
            appConfig.loader.run(
                TaskCallback(0, appConfig),
                AppConfigCallback(appConfig, 0),
                AppConfigCallback(appConfig, 1),
                TaskCallback(1, checker.updateFlow::completeAppUpdateSearchStep),
            )
            val configRepository = checker.configRepository
            configRepository.loader.run(
                configRepository::refreshRemoteConfig,
                ConfigCallback(configRepository, 3),
                ConfigCallback(configRepository, 4),
                TaskCallback(4, checker.updateFlow::completeAppUpdateSearchStep),
            )
            // Case 20 reads this timestamp to decide whether another search is due.
            checker.preferences.putLong("lastTime", System.currentTimeMillis())
            Unit
        }

        7 -> {
            val viewModel = state.vpnViewModel.value
            // VpnService.prepare returns a consent intent when the user has not yet approved this
            // app, and null when it may start directly.
            val intent = VpnService.prepare(viewModel.context)
            if (intent != null) {
                viewModel.requestVpnPermission(intent)
            } else {
                viewModel.startVpn()
            }
            Unit
        }

        8 -> {
            state.vpnViewModel.value.stopVpn()
            Unit
        }

        9 -> {
            val sdkVersion = Build.VERSION.SDK_INT
            val granted = ContextCompat.checkSelfPermission(
                state.uiActions.context,
                "android.permission.POST_NOTIFICATIONS",
            ) == 0
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices never
            // report it as needing a request; the 0 compared above is PERMISSION_GRANTED.
            sdkVersion >= 33 && !granted
        }

        10 -> {
            state.voiceInputState.value.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
            Unit
        }

        // The activity is passed twice, filling two separate constructor parameters.
        11 -> VpnViewModel(
            state.activity,
            state.activity,
            state.components.services.globals.repository,
            ScreenActionHandler(state, 0),
            state.components.appConfig::openVpnSettingsDialog,
            ScreenActionDispatcher(state, 14),
            ScreenActionDispatcher(state, 15),
            state.uiActions::hideKeyboard,
            state.uiActions::handleFailure,
            ScreenActionDispatcher(state, 16),
        )

        // An unset flag reads as false; case 13 is the only place here that sets it.
        12 -> state.components.preferences.getBoolean("INITIALIZED", false)

        13 -> {
            state.components.preferences.putBoolean("INITIALIZED", true)
            Unit
        }

        14 -> {
            state.components.vpnControl.start(state.activity)
            Unit
        }

        15 -> {
            VpnControl.stop(state.activity)
            Unit
        }

        16 -> {
            val components = state.components
            val config = components.configRepository.selectedConfig.value
            val bundle = Bundle()
            // With no selected config the event is still logged, with an empty bundle.
            if (config != null) {
                bundle.putString("config_name", config.name)
                bundle.putLong("config_id", config.id.toLong())
                bundle.putString("config_mode", config.mode)
            }
            components.analytics.firebaseAnalytics.logEvent("config_click", bundle)
            Unit
        }

        17 -> VoiceInputState(
            state.activity,
            ScreenActionHandler(state, 2),
            ScreenActionDispatcher(state, 1),
            ScreenActionDispatcher(state, 2),
        )

        18 -> MainScreenCallbacks(
            ScreenActionDispatcher(state, 3),
            state.settingsNavigator::openVpnSettings,
            ScreenActionDispatcher(state, 4),
            state.settingsNavigator::requestIgnoreBatteryOptimizations,
            state.settingsNavigator::openApnSettings,
            state.settingsNavigator::openNetworkSettings,
            state.settingsNavigator::openRadioInfo,
            state.settingsNavigator::openWebView,
            state.components.configRepository::loadCachedBundle,
            state.components.configRepository::loadSelectedConfig,
            state.components.appConfig::loadCachedAppConfig,
            ScreenActionDispatcher(state, 5),
            ScreenActionDispatcher(state, 6),
            ScreenActionDispatcher(state, 7),
            ScreenActionDispatcher(state, 8),
            state.uiActions::showAdsInterstitial,
            state.uiActions::openConfiguredPage,
            state.components.appConfig::openVoiceInputSettingsDialog,
        )

        19 -> SetupViewModel(
            ScreenActionDispatcher(state, 9),
            ScreenActionDispatcher(state, 10),
            ScreenActionDispatcher(state, 12),
            state.components.initializer::start,
            ScreenActionDispatcher(state, 13),
        )

        20 -> {
            // True unless the last update search ran within the past five minutes
            val lastTime = state.components.preferences.getLong("lastTime", 0L)
            val now = System.currentTimeMillis()
            // now < lastTime treats a clock set backwards as due. Integer division truncates, so
            // 300999 ms gives 300, which is not > 300; the search becomes due from 301000 ms. A
            // missing lastTime of 0 always counts as due.
            now < lastTime || (now - lastTime) / 1000L > 300L
        }

        21 -> {
            // Runs the FCM token worker about weekly and only while a network connection is
            // available.
            val request = PeriodicWorkRequest.Builder(
                FcmTokenReconciliationWorker::class.java,
                7L,
                TimeUnit.DAYS,
            )
                .addTag("FcmTokenReconciliationV2")
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()
            // KEEP leaves an already queued work item with this name in place, so repeated calls
            // do not reset its schedule.
            WorkManager.getInstance(state.activity).enqueueUniquePeriodicWork(
                "FcmTokenReconciliationV2",
                ExistingPeriodicWorkPolicy.KEEP,
                request,
            )
            Unit
        }

        else -> {
            // Every unmatched case index lands here and appends the ADS line to the console log.
            val components = state.components
            components.services.logs.console.add("<font color=\"#00FF7F\"><b>ADS Sdk initialized</b></font>")
            val host = state.viewHolder.current as ViewHolder?
            if (host != null && host.refs?.adBannerContainer != null) {
                components.adsManager
            }
            Unit
        }
    }
}
