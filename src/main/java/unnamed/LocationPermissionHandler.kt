/*
 * Drives location sharing for a LocationFragment, with the constructor's id choosing the
 * behaviour. Id 0 receives a flag snapshot and, when sharing is enabled, the user has not refused
 * and enough time has passed, either sends the location or shows the permission dialog. Any other
 * id fills the fragment's permission dialog with localized title, message and button texts and
 * attaches its click listeners. Both paths read the dialog from the fragment: id 0 skips showing
 * it when it is null, and the other ids return early.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.util.Log

import androidx.core.content.ContextCompat
import kotlin.reflect.KClass

/**
 * The fragment supplies the reporter, context, dialog and send action used by both branches.
 */
class LocationPermissionHandler(
    val fragment: LocationFragment,
    val id: Int
) : EventHandler {

    override operator fun invoke(arg: Any?): Any? {
        val network = fragment
        when (id) {
            0 -> {
                val mode = arg as FlagSnapshot
                // The location-sharing flag gates the whole send-or-ask flow.
                val caps = mode.get(FlagKeys.LOCATION_SHARING) as Boolean
                val state = network.locationReporter.value as LocationReporter
                val holder = state.storeHolder
                if (caps) {
                    val model = holder.store as KeyValueStore
                    // A stored refusal stops every later attempt, until that key changes.
                    if (!model.getBoolean("PERMISSION_LOCATION_DENIED", false)) {
                        val current = (state.clock.now() as Number).toLong()
                        val last = model.getLong("LAST_SENT_LOCATION_TO_SERVER", 0L)
                        // Zero means nothing was ever sent. Otherwise, with last 1000, current
                        // 2000 and minInterval 5000, the gap of 1000 is too small, and nothing
                        // happens.
                        if (last == 0L || current - last >= state.minInterval) {
                            // The timestamp is saved before the permission check, so showing the
                            // dialog uses up the interval just as sending does.
                            model.putLong("LAST_SENT_LOCATION_TO_SERVER", current)
                            val ctx: Context? = network.hostContext()
                            // checkSelfPermission returns 0 (PERMISSION_GRANTED) when fine
                            // location is allowed; a missing context also leads to the dialog.
                            if (ctx == null ||
                                ContextCompat.checkSelfPermission(ctx, "android.permission.ACCESS_FINE_LOCATION") != 0
                            ) {
                                Log.d("LOCATION", "Showing location permission dialog")
                                val dialog: Dialog? = network.permissionDialog as ConfirmDialog?
                                dialog?.show()
                            } else {
                                Log.d("LOCATION", "Permission already granted, sending location")
                                network.sendLocation()
                            }
                        }
                    }
                }
                return Unit
            }
            else -> {
                arg as Localization
                // With no dialog there is nothing to fill, so the branch returns Unit.
                val dialog = network.permissionDialog as ConfirmDialog? ?: return Unit
                val binding = dialog.binding

                // Each label uses its fallback text when the current localization lacks the key.
                val titleEntry =
                    Localization.current().texts["LBL_LOCATION_PERMISSION_TITLE"] as LocalizedText?
                        ?: LocalizedText("LBL_LOCATION_PERMISSION_TITLE", "Permissao de Localizacao", null)
                // The type is fixed to CharSequence, so toCharSequence is the branch used.
                val titleType: KClass<*> = CharSequence::class
                val titleStr: CharSequence = when (titleType) {
                    String::class -> titleEntry.text as CharSequence
                    CharSequence::class -> titleEntry.toCharSequence() as CharSequence
                    else -> error("Type ${CharSequence::class} not supported")
                }
                dialog.setTitle(titleStr)

                val msgEntry =
                    Localization.current().texts["LBL_LOCATION_PERMISSION_TEXT"] as LocalizedText?
                        ?: LocalizedText(
                            "LBL_LOCATION_PERMISSION_TEXT",
                            "Ola! Precisamos acessar sua localizacao para personalizar as configuracoes e melhorar o sistema. Voce nao e obrigado a aceitar. Gostaria de permitir o acesso?",
                            null
                        )
                val msgType: KClass<*> = CharSequence::class
                val msgStr: CharSequence = when (msgType) {
                    String::class -> msgEntry.text as CharSequence
                    CharSequence::class -> msgEntry.toCharSequence() as CharSequence
                    else -> error("Type ${CharSequence::class} not supported")
                }
                dialog.setMessage(msgStr)

                val yesEntry =
                    Localization.current().texts["LBL_YES"] as LocalizedText?
                        ?: LocalizedText("LBL_YES", "Sim", null)
                val yesType: KClass<*> = CharSequence::class
                val yesStr: CharSequence = when (yesType) {
                    String::class -> yesEntry.text as CharSequence
                    CharSequence::class -> yesEntry.toCharSequence() as CharSequence
                    else -> error("Type ${CharSequence::class} not supported")
                }
                dialog.setPositiveText(yesStr)

                val noEntry =
                    Localization.current().texts["LBL_NO"] as LocalizedText?
                        ?: LocalizedText("LBL_NO", "Nao", null)
                val noType: KClass<*> = CharSequence::class
                val noStr: CharSequence = when (noType) {
                    String::class -> noEntry.text as CharSequence
                    CharSequence::class -> noEntry.toCharSequence() as CharSequence
                    else -> error("Type ${CharSequence::class} not supported")
                }
                // The negative text is set on the binding's button directly and styled, rather
                // than through a dialog setter.
                binding.negativeButton.text = TextFormatting.styled(noStr)

                val noClickHandler = DialogClickListener(network, 0)
                // The listener built with id 0 handles the positive button.
                dialog.setOnPositiveClick(noClickHandler)

                val permissionHandler = DialogClickListener(network, 1)
                // The negative button is made visible (0 is View.VISIBLE) and gets the listener
                // built with id 1.
                binding.negativeButton.let { s ->
                    s.visibility = 0
                    s.setOnClickListener(permissionHandler)
                }
                return Unit
            }
        }
    }
}
