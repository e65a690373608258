package unnamed

/**
 * The account recovery call: the message of the last failure, whether it succeeded, and whether it
 * is in progress. The message comes first among the parameters.
 */
data class RecoveringState(
    @JvmField val errorMessage: String?,
    @JvmField val isSuccessful: Boolean,
    @JvmField val isLoading: Boolean,
)
