package unnamed;

public final class AccountModel implements AccountState {
    public LatticeReducer lockState;
    public VaultSession vaultSession;
}
