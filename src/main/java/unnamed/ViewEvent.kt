package unnamed

/** An event of the main screen, handled by its view model (UpdateViewModel). */
sealed class ViewEvent

/** Hands a payload to the page through the view model's published value. */
class PublishEvent(val payload: String) : ViewEvent()

/** Asks to switch airplane mode on and off, to get a fresh network. */
object ToggleAirplaneModeEvent : ViewEvent()

/** Asks to navigate to a target. */
class NavigateEvent(val target: String) : ViewEvent()

/** The screen became active or inactive. */
class ActiveChangedEvent(val isActive: Boolean) : ViewEvent()

/** The user dismissed the primary prompt. */
object PrimaryPromptDismissedEvent : ViewEvent()

/** The user dismissed the secondary prompt. */
object SecondaryPromptDismissedEvent : ViewEvent()

/** A new VPN connection state to show. */
class ApplyStateEvent(val state: ConnectionState) : ViewEvent()

/** Asks for the interstitial ad. */
object ShowAdsEvent : ViewEvent()

/** The server refused the credentials. */
object AuthenticationFailedEvent : ViewEvent()

/** The server refused the connection: its connection limit is reached. */
object LimiterEvent : ViewEvent()

/** Asks to connect again. */
object RetryEvent : ViewEvent()

/** Asks for the result of the IP check. */
object StatusCheckEvent : ViewEvent()

/** A message to show on the screen. */
class MessageEvent(val message: String) : ViewEvent()
