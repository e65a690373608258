package unnamed

/**
 * State of the device verification screen (VerificationV6ViewModel): whether the device is
 * verified, the email the code went to, and checking or requesting the code.
 */
data class VerificationV6UiState(
    @JvmField val verificationCompleted: Boolean,
    @JvmField val data: VerificationData?,
    @JvmField val checkingCode: CheckingState,
)
