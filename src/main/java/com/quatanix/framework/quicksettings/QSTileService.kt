/*
 * Provides a Quick Settings tile that shows the app name or the active profile name, an on/off
 * icon, and a localized subtitle for connectionState. Tapping it stops or starts the connection
 * through VpnControl. While the tile is listening, it holds an IPC registration that routes
 * messages to handleMessage and sends a RegisterClient message. onStopListening releases that
 * registration. Failures on click are reported through CrashHandler.
 */
package com.quatanix.framework.quicksettings

import android.graphics.drawable.Icon
import android.os.Build
import android.service.quicksettings.Tile
import android.service.quicksettings.TileService
import com.matrix.pro.R
import unnamed.AppGlobals
import unnamed.AutoReleaser
import unnamed.ConnectionState
import unnamed.CrashHandler
import unnamed.InteractiveIpcBroadcaster
import unnamed.Localization
import unnamed.LocalizedText
import unnamed.MethodBinding
import unnamed.TileController
import unnamed.VpnControl

class QSTileService : TileService() {

    /**
     * Holds the registration made in onStartListening, released and nulled in onStopListening, so
     * each listening period keeps at most one.
     */
    var ipcSession: AutoReleaser? = null
    /**
     * Decides whether the label shows the profile name and which subtitle key is looked up.
     */
    var connectionState = ConnectionState.Disconnected
    /**
     * Lazy, so the controller is built with the application context on first use rather than at
     * construction.
     */
    val controller by lazy { TileController(applicationContext) }

    /**
     * The label falls back to the app name when the state is disconnected or when there is no
     * connection, profile or name. Changes are only pushed to the system by the final updateTile
     * call.
     */
    fun updateTile(tileState: Int) {
        getQsTile()?.let { tile ->
            val tileController = controller
            var label = getString(R.string.app_name)
            // Show the active profile name while not disconnected
            if (connectionState != ConnectionState.Disconnected) {
                tileController.connectionManager.currentConnection()?.profile()?.name?.let { label = it }
            }
            tile.label = label
        }

        getQsTile()?.icon = Icon.createWithResource(
            applicationContext,
            if (tileState == Tile.STATE_ACTIVE) R.drawable.ic_qs_tile_on else R.drawable.ic_qs_tile_off
        )
        getQsTile()?.state = tileState

        // Tile subtitles exist only on API 29 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getQsTile()?.let { tile ->
                val subtitleLabel = Localization.lookup(connectionState.labelKey())
                val subtitle: CharSequence = when (CharSequence::class) {
                    String::class -> subtitleLabel.text as CharSequence
                    CharSequence::class -> subtitleLabel.toCharSequence() as CharSequence
                    else -> error("Type ${CharSequence::class} not supported")
                }
                tile.subtitle = subtitle
            }
        }

        getQsTile()?.updateTile()
    }

    override fun onStartListening() {
        super.onStartListening()
        // Each listening period starts with the tile drawn as inactive.
        updateTile(Tile.STATE_INACTIVE)
        // An earlier session is released before a new one is registered, so a repeated start keeps
        // just one. Any failure here is dropped, leaving the tile inactive.
        runCatching {
            ipcSession?.release()
            ipcSession = InteractiveIpcBroadcaster.register(
                this,
                MethodBinding(2, this, QSTileService::class.java, "handleMessage", "handleMessage(Lcom/core/ipc/Envelope;Landroid/content/Context;)V", 0, 3)
            )
            AppGlobals.send(AppGlobals.RegisterClient, applicationContext)
        }
    }

    override fun onStopListening() {
        super.onStopListening()
        ipcSession?.release()
        ipcSession = null
    }

    override fun onClick() {
        super.onClick()

        try {
            val tileController = controller
            val context = applicationContext
            // When no tile is available, the state counts as inactive, so a tap starts the
            // connection.
            val currentTileState = getQsTile()?.state ?: Tile.STATE_INACTIVE
            val vpnControl = tileController.vpnControl
            // An active tile stops the service, any other state starts it
            if (currentTileState == Tile.STATE_ACTIVE) {
                VpnControl.stop(context)
                return
            }
            vpnControl.start(context)
        } catch (e: Exception) {
            // Shows the exception's message when it has one, and otherwise the localized
            // start-failure text.
            val message: CharSequence = e.message ?: run {
                val failedLabel = Localization.current().texts["LBL_QUICK_SETTINGS_START_FAILED"] as LocalizedText?
                    ?: LocalizedText(
                        "LBL_QUICK_SETTINGS_START_FAILED",
                        "Falha ao iniciar o servico pelas configuracoes rapidas",
                        null
                    )
                when (CharSequence::class) {
                    String::class -> failedLabel.text as CharSequence
                    CharSequence::class -> failedLabel.toCharSequence() as CharSequence
                    else -> error("Type ${CharSequence::class} not supported")
                }
            }
            CrashHandler.showMessage(this, message)
        }
    }
}
