package unnamed

class SafeSuspendCall(
    private val receiver: ConnectionManager
) : suspend () -> ResultWithFlag {

    // A failed call is reported with the error code the receiver supplies afterwards.
    override suspend fun invoke(): ResultWithFlag {
        // Any Throwable from attempt becomes a FailedOutcome; the flag is true either way.
        val result: Outcome = try {
            ConnectionManager.attempt(receiver, true) as Outcome
        } catch (t: Throwable) {
            val state = receiver.errorCodes().awaitCode() as Number
            FailedOutcome(state.toInt(), t)
        }
        return ResultWithFlag(result, true)
    }
}
