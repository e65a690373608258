package unnamed

/**
 * A request about the verification code in progress, and the message of its last failure.
 */
data class CheckingState(
    val loading: Boolean,
    val message: String?,
)
