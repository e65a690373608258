/*
 * Packs one composable call and its inputs into a two-argument function object, so the call can be
 * repeated later with a supplied Composer. The kind code picks which of nine calls runs. Target is
 * usually the receiver but is the first argument for kind 3, and argument is the second input.
 * Each invocation casts its first parameter to Composer and ignores the second. It passes flags
 * with bit 0 forced on through updateChangedFlags, then returns the same value whichever branch
 * ran.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.dalmetix.android.v6.ui.auth.recover.RecoverAccountActivity;
import com.dalmetix.android.v6.ui.auth.verification.VerificationV6Activity;
import com.dalmetix.android.v6.ui.history.items.HistoryV6Fragment;
import com.dalmetix.android.v6.ui.settings.recovery.RecoveryCodeFragment;

public final class ComposableWrapper implements BinaryFunction {
    /**
     * Receiver of the call, except for kind 3, where it is the String given to PinView; it must
     * match the cast of the chosen branch, or invoke throws ClassCastException.
     */
    public final Object target;

    public final Object argument;
    /**
     * Changed-bit mask of the original call; invoke never changes it, it only ORs in bit 0 for
     * each call it makes.
     */
    public final int flags;
    /**
     * Kinds 0 to 7 select explicit branches; any other value runs the VerificationV6Activity
     * screen.
     */
    public final int kind;

    public ComposableWrapper(int flags, int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object arg) {
        Composer composer2 = (Composer) composer;
        switch (this.kind) {
            case 0:
                ((EnterPasswordPopupFragment) this.target).Screen((SectionModel) this.argument, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kp4.a;
            case 1:
                ((ComposableListRenderer) this.target).render((HistoryPopupUiState) this.argument, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kp4.a;
            case 2:
                ((HistoryV6Fragment) this.target).Screen((HistoryItemModel) this.argument, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kp4.a;
            case 3:
                // This is the only branch that calls a static function instead of a method on
                // target.
                PinViewKt.PinView((String) this.target, (SingleArgFunction) this.argument, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kp4.a;
            case 4:
                int scrollOffset = RecoverAccountActivity.defaultScrollOffset;
                ((RecoverAccountActivity) this.target).recoverCodeButtons((GettingRecoveryCode) this.argument, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kp4.a;
            case 5:
                int scrollOffset2 = RecoverAccountActivity.defaultScrollOffset;
                ((RecoverAccountActivity) this.target).screen((RecoverAccountState) this.argument, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kp4.a;
            case 6:
                ((RecoveryCodeFragment) this.target).Screen((RecoveryCodeUiState) this.argument, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kp4.a;
            case 7:
                ((RecoveryCodeFragment) this.target).GenerateKey((RecoveryCodeEvent) this.argument, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kp4.a;
            // The default catches every kind outside 0 to 7, so an unexpected code still runs this
            // screen, as long as target and argument have the matching types.
            default:
                int initialState = VerificationV6Activity.INITIAL_STATE;
                ((VerificationV6Activity) this.target).Screen((VerificationV6UiState) this.argument, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kp4.a;
        }
    }
}
