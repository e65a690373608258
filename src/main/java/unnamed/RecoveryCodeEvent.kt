package unnamed

/** Progress of the recovery key generation: running, or the error of the last attempt. */
data class RecoveryCodeEvent(val isLoading: Boolean, val errorMessage: String?)
