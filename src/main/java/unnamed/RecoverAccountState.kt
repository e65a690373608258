package unnamed

/**
 * State of the account recovery screen (RecoverAccountViewModel): the form, reading the recovery
 * code, and the recovery call.
 */
data class RecoverAccountState(
    val account: RecoverAccountStep?,
    val gettingRecoveryCode: GettingRecoveryCode,
    val recoveringState: RecoveringState,
)
