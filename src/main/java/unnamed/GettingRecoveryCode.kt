package unnamed

/**
 * Reading the recovery code from a picked PDF or a scanned QR code: in progress, and the message of
 * the last failure.
 */
data class GettingRecoveryCode(
    @JvmField val isLoading: Boolean,
    @JvmField val errorMessage: String?,
)
