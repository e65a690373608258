/*
 * Zero-argument callback that the SMS two-step fragment hands out for its actions. The action code
 * picks whether invoking it starts the view model's enable coroutine or its send-code coroutine,
 * and each one is launched in the view model's scope. Both paths need the fragment's view model to
 * be set, and both return Unit.
 */
package com.dalmetix.android.ui.twostepverification.fragment.sms;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.functions.Function0;
import unnamed.Intrinsics;
import unnamed.TwoStepVerificationSmsFragment;
import kotlin.Unit;
import unnamed.un0;

public final class SmsActionFunction implements Function0 {
    // 0 enables SMS verification, any other value sends the code
    public final int action;
    public final TwoStepVerificationSmsFragment fragment;

    public SmsActionFunction(TwoStepVerificationSmsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                TwoStepVerificationSmsViewModel twoStepVerificationSmsViewModel = this.fragment.viewModel;
                // A view model that was never set is reported through Intrinsics.e0 with the
                // property name and then throws, so no coroutine is launched.
                if (twoStepVerificationSmsViewModel == null) {
                    Intrinsics.e0("viewModel");
                    throw null;
                }
                un0.V(ViewModelKt.getViewModelScope(twoStepVerificationSmsViewModel), null, null, new TwoStepVerificationSmsViewModel$enable$1(twoStepVerificationSmsViewModel, null), 3);
                return Unit.INSTANCE;
            default:
                TwoStepVerificationSmsViewModel sendCodeViewModel = this.fragment.viewModel;
                if (sendCodeViewModel == null) {
                    Intrinsics.e0("viewModel");
                    throw null;
                }
                // Every action value other than 0 lands here, so an unknown code also sends the
                // code.
                un0.V(ViewModelKt.getViewModelScope(sendCodeViewModel), null, null, new TwoStepVerificationSmsViewModel$sendCode$1(sendCodeViewModel, null), 3);
                return Unit.INSTANCE;
        }
    }
}
