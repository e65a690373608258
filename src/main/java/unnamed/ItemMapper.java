package unnamed;

import com.dalmetix.android.ui.twostepverification.fragment.TwoStepVerificationDoneFragment;

import io.reactivex.functions.Function;

/**
 * The mapping steps of the screens' streams, picked by kind; kinds with a target are given the
 * screen they work for.
 */
public final class ItemMapper implements Function<Object, Object> {
    public final Object target;
    public final int kind;

    public ItemMapper(int kind) {
        this(null, kind);
    }

    public ItemMapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) throws Exception {
        switch (this.kind) {
            case 5: {
                // Two-step wizard done: the account's two-step state as the server now has it is
                // stored on the user info.
                TwoStepVerificationDoneFragment fragment = (TwoStepVerificationDoneFragment) this.target;
                boolean enabled = fragment.viewModel.getAccount().getAccount().isMultiFactorAuthentication();
                ((DaoUpdater) input).update(enabled);
                return Boolean.valueOf(enabled);
            }
            case 8: {
                // Fingerprint screen, master password asked for: true when the vault has no changes
                // left to upload (its hash is the one last synced), so nothing is lost by switching.
                SecureDatabaseHelper helper = (SecureDatabaseHelper) input;
                return Boolean.valueOf(helper.calculateHash().equals(helper.lastStatus));
            }
            default:
                throw new IllegalArgumentException("ItemMapper kind " + this.kind);
        }
    }
}
