package unnamed

/** Phase of the user check, shown in the check-user dialog. */
sealed interface CheckUserState

/** The check is running: the dialog shows its spinner. */
object FootballUi : CheckUserState

/** The server answered; without userInfo the check counts as failed. */
class CheckUserResult(val userInfo: CheckUserInfo?) : CheckUserState

/** The check failed with a message to show. */
class CheckUserFailure(val message: String) : CheckUserState

/** The account data that the user check returns. */
class CheckUserInfo(
    val username: String,
    val expirationDate: String,
    val expirationDays: Int,
    val countConnections: Int,
    val limitConnections: Int,
) {
    /** Fills the {username}, {expiration_date}, {expiration_days}, {count_connections} and {limit_connections} placeholders. */
    fun format(template: String): String = template
        .replace("{username}", username)
        .replace("{expiration_date}", expirationDate)
        .replace("{expiration_days}", expirationDays.toString())
        .replace("{count_connections}", countConnections.toString())
        .replace("{limit_connections}", limitConnections.toString())
}
