/*
 * One restartable-lambda class serving eight composable calls: kind picks which composable method
 * of receiver to call again, and firstArg and secondArg are the two arguments captured for that
 * call. invoke takes a Composer and an Integer, casts receiver and both arguments to the types the
 * chosen kind expects, calls the method with the composer and flags recomputed from the captured
 * changed value, and returns UnitValue.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.dalmetix.android.v6.ui.auth.recover.RecoverAccountActivity;
import com.dalmetix.android.v6.ui.auth.verification.VerificationV6Activity;
import com.dalmetix.android.v6.ui.history.items.History;
import com.dalmetix.android.v6.ui.history.items.HistoryV6Fragment;
import com.dalmetix.android.v6.ui.settings.recovery.RecoveryCodeFragment;

import java.util.List;

public final class ComposeLambda implements BinaryFunction {

    /**
     * Read by invoke's switch: 0 through 6 each name one method, and any other value calls Code.
     */
    public final int kind;
    /**
     * Flags captured when the lambda was built; invoke uses these, not the Integer it is given.
     */
    public final int changed;
    public final Object firstArg;
    public final Object receiver;
    public final Object secondArg;

    /**
     * Parameters arrive in a different order from the fields: changed first, then kind, receiver
     * and the two arguments.
     */
    public ComposeLambda(int changed, int kind, Object receiver, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.changed = changed;
    }

    @Override // unnamed.BinaryFunction
    public final Object invoke(Object composerArg, Object changedArg) {
        UnitValue unit = UnitValue.INSTANCE;
        Object target = this.receiver;
        Object second = this.secondArg;
        Object first = this.firstArg;
        Composer composer = (Composer) composerArg;
        // A null changedArg throws NullPointerException at the first call on num; its value is
        // otherwise dropped.
        Integer num = (Integer) changedArg;
        int i = changed;
        int iUpdateChangedFlags;
        // A receiver or argument of the wrong type for the chosen kind fails with
        // ClassCastException at its cast.
        switch (this.kind) {
            case 0:
                num.intValue();
                // Sets the lowest bit of the captured flags first: with changed 6, this calls
                // updateChangedFlags(7).
                iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                ((HistoryV6Fragment) target).HistoryItem((Modifier) first, (History) second, composer, iUpdateChangedFlags);
                break;

            case 1:
                num.getClass();
                int scrollOffset = RecoverAccountActivity.defaultScrollOffset;
                iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                String text = (String) first;
                String otherText = (String) second;
                ((RecoverAccountActivity) target).email(text, otherText, composer, iUpdateChangedFlags);
                break;

            case 2:
                num.getClass();
                int saveScrollOffset = RecoverAccountActivity.defaultScrollOffset;
                iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                ((RecoverAccountActivity) target).saveButton((String) first, (RecoveringState) second, composer, iUpdateChangedFlags);
                break;

            case 3:
                num.intValue();
                iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                ((RecoveryCodeFragment) target).DownloadPdf((RecoveryCodeState) first, (RecoveryCodeActions) second, composer, iUpdateChangedFlags);
                break;

            case 4:
                num.intValue();
                iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                ((TwoStepVerificationSmsFragment) target).PhoneNumber((String) first, (String) second, composer, iUpdateChangedFlags);
                break;

            case 5:
                num.intValue();
                iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                ((TwoStepVerificationSmsFragment) target).Countries((List) first, (CountrySelectionHandler) second, composer, iUpdateChangedFlags);
                break;

            case 6:
                num.getClass();
                int initialState = VerificationV6Activity.INITIAL_STATE;
                iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                ((VerificationV6Activity) target).Content((VerificationUiState) first, (VerificationActions) second, composer, iUpdateChangedFlags);
                break;

            // Kind 7 and every value outside 0 through 6 reach here and call Code on
            // VerificationV6Activity.
            default:
                num.getClass();
                int codeInitialState = VerificationV6Activity.INITIAL_STATE;
                iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                ((VerificationV6Activity) target).Code((String) first, (VerificationActions) second, composer, iUpdateChangedFlags);
        }
        return unit;
    }
}
