/*
 * Restart callback for three composable functions. It stores the receiver, three arguments and the
 * changed flags of one call, and each invoke repeats that call with the Composer it is given. kind
 * 0 calls RecoverAccountActivity.LaunchedContent, kind 1 RecoveryCodeFragment.Content, and any
 * other value TwoStepVerificationSmsFragment.Enable2fa.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.dalmetix.android.v6.ui.auth.recover.RecoverAccountActivity;
import com.dalmetix.android.v6.ui.settings.recovery.RecoveryCodeFragment;

import java.util.List;

public final class ComposeCallback implements ComposableFunction {
	public final Object target, firstParam, secondParam, thirdParam;
	public final int changed;
	public final int kind;

	public ComposeCallback(Object target, Object firstParam, Object secondParam, Object thirdParam, int changed, int kind) {
		this.kind = kind;
		this.target = target;
		this.firstParam = firstParam;
		this.secondParam = secondParam;
		this.thirdParam = thirdParam;
		this.changed = changed;
	}

	@Override
	public final Object invoke(Object c, Object i) {
		switch (kind) {
		case 0: {
			Composer composer = (Composer) c;
			((Integer) i).intValue();
			int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
			((RecoverAccountActivity) target).LaunchedContent((RecoverAccountStep) firstParam, (GettingRecoveryCode) secondParam, (RecoveringState) thirdParam, composer, changedFlags);
			return Unit.INSTANCE;
		}
		case 1: {
			Composer composer = (Composer) c;
			((Integer) i).intValue();
			int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
			((RecoveryCodeFragment) target).Content((RecoveryCodeData) firstParam, (PdfDownloadState) secondParam, (RecoveryCodeEvent) thirdParam, composer, changedFlags);
			return Unit.INSTANCE;
		}
		default: {
			Composer composer = (Composer) c;
			((Integer) i).intValue();
			int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
			((TwoStepVerificationSmsFragment) target).Enable2fa((List) firstParam, (CountryCode) secondParam, (String) thirdParam, composer, changedFlags);
			return Unit.INSTANCE;
		}
		}
	}
}
