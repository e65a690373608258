/*
 * Root composable lambda for the SMS two-step screen. It reads the current UI state from the
 * fragment's view model, launches a side effect keyed on that state, and then draws the screen for
 * it. The effect's job is remembered and rebuilt only when the state or the fragment instance
 * changes, and a new state restarts the LaunchedEffect.
 */
package com.dalmetix.android.ui.twostepverification.fragment.sms;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;

import kotlin.jvm.functions.Function2;
import unnamed.Intrinsics;
import unnamed.TwoStepVerificationSmsFragment;
import unnamed.TwoStepVerificationSmsUiState;
import kotlin.Unit;

public final class SmsScreenEffect implements Function2 {
    public final TwoStepVerificationSmsFragment fragment;

    public SmsScreenEffect(TwoStepVerificationSmsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int it) {
        // When the change bits under mask 3 equal 2 and the composer is skipping, the content is
        // left as it was.
        if ((it & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1663447976, it, -1, "com.dalmetix.android.ui.twostepverification.fragment.sms.TwoStepVerificationSmsFragment.onCreateView.<anonymous>.<anonymous> (TwoStepVerificationSmsFragment.kt:99)");
        }
        TwoStepVerificationSmsViewModel twoStepVerificationSmsViewModel = this.fragment.viewModel;
        // A missing view model is reported through Intrinsics.e0 and then throws.
        if (twoStepVerificationSmsViewModel == null) {
            Intrinsics.e0("viewModel");
            throw null;
        }
        TwoStepVerificationSmsUiState state = twoStepVerificationSmsViewModel.getState();
        composer.startReplaceGroup(-874716247);
        // The non-short-circuit or makes both composer checks run and record their slots on every
        // composition.
        boolean invalid = composer.changed(state) | composer.changedInstance(this.fragment);
        Object effect = composer.rememberedValue();
        if (invalid || effect == Composer.Companion.getEmpty()) {
            effect = new TwoStepVerificationSmsFragment$onCreateView$1$1$1$1(state, this.fragment, null);
            composer.updateRememberedValue(effect);
        }
        composer.endReplaceGroup();
        // The effect job runs only after this composition is applied, even though it is launched
        // before the screen is drawn.
        EffectsKt.LaunchedEffect(state, (Function2) effect, composer, 0);
        this.fragment.Screen(state, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
