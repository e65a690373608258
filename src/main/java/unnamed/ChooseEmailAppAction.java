/*
 * Runs one of two actions for the verification activity, chosen by mode. Mode 0 opens a chooser of
 * email apps so the user can check for a message, and every other mode finishes the activity. Each
 * branch returns Unit.INSTANCE.
 */
package unnamed;

import android.content.Intent;

import com.dalmetix.android.R;
import com.dalmetix.android.v6.ui.auth.verification.VerificationV6Activity;

import kotlin.Unit;

public final class ChooseEmailAppAction implements ThrowingSupplier {
    public final VerificationV6Activity activity;
    public final int mode;

    public ChooseEmailAppAction(final VerificationV6Activity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        final int mode = this.mode;
        if (mode == 0) {
            final VerificationV6Activity activity = this.activity;
            // The viewModel field must be initialized before this branch runs; if it is null, an
            // exception is thrown and no chooser is shown, even though the view model is not
            // otherwise used here.
            if (activity.viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            final Intent intent = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_EMAIL");
            // FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(268435456);
            try {
                // Any exception from starting the chooser is logged and swallowed, so the action
                // still returns normally.
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.CheckEmail)));
            }
            catch (Exception exception) {
                Logger2.logError(exception);
            }
            return Unit.INSTANCE;
        }
        else if (mode == 1) {
            this.activity.finish();
            return Unit.INSTANCE;
        }
        else {
            // Modes other than 0 and 1 behave exactly like mode 1.
            this.activity.finish();
            return Unit.INSTANCE;
        }
    }
}
