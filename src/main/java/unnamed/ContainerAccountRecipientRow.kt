package unnamed

/** A container_account row read with its container and (when stored) its account. */
data class ContainerAccountRecipientRow(
    @JvmField val containerAccount: ContainerAccount,
    @JvmField val container: Container,
    @JvmField val account: AccountEntity?,
)
