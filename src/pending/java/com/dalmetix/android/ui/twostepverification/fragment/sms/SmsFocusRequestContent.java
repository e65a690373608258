/*
 * Composable content lambda that shows the code entry field while its Boolean argument is true and
 * moves focus there. A FocusRequester is remembered across recompositions and attached to the
 * field through a focusRequester modifier. The same requester is handed to a LaunchedEffect keyed
 * on the flag, whose job is rebuilt only when the flag changes. The field's code text and its
 * incorrect-code flag come from the UI state captured at construction.
 */
package com.dalmetix.android.ui.twostepverification.fragment.sms;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.TwoStepVerificationSmsFragment;
import unnamed.TwoStepVerificationSmsUiState;
import kotlin.Unit;

public final class SmsFocusRequestContent implements Function3 {
    public final TwoStepVerificationSmsFragment fragment;
    public final TwoStepVerificationSmsUiState state;

    public SmsFocusRequestContent(TwoStepVerificationSmsFragment fragment, TwoStepVerificationSmsUiState state) {
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public final Object invoke(Object visible, Object composer, Object changed) {
        invoke(((Boolean) visible).booleanValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean it, Composer composer, int changed) {
        // When the caller has not already said whether the flag changed (the bits under mask 6 are
        // clear), ask the composer and record 4 for changed or 2 for unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changed(it) ? 4 : 2;
        }
        // Skipping needs the bits under mask 19 to equal 18, which includes the unchanged marker
        // 2, and it also needs a composer that reports it may skip.
        if ((changed & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(23808320, changed, -1, "com.dalmetix.android.ui.twostepverification.fragment.sms.TwoStepVerificationSmsFragment.Content.<anonymous>.<anonymous>.<anonymous> (TwoStepVerificationSmsFragment.kt:201)");
        }
        composer.startReplaceGroup(-1752442959);
        Object rememberedRequester = composer.rememberedValue();
        // The requester is created once. Later compositions get the same instance back from the
        // composer, so the modifier and the effect share it.
        if (rememberedRequester == Composer.Companion.getEmpty()) {
            rememberedRequester = new FocusRequester();
            composer.updateRememberedValue(rememberedRequester);
        }
        FocusRequester focusRequester = (FocusRequester) rememberedRequester;
        composer.endReplaceGroup();
        composer.startReplaceGroup(-1752441089);
        // The field is composed only while the flag is true. The replace group keeps its slots
        // apart from the ones around it.
        if (it) {
            Modifier modifier = FocusRequesterModifierKt.focusRequester(Modifier.Companion, focusRequester);
            String code = this.state.code;
            this.fragment.ShowEnterCode(modifier, code, this.state.incorrectCode, composer, 0);
        }
        composer.endReplaceGroup();
        // The flag's change bits are kept for the effect. A value of 4 means the flag changed,
        // which forces a new effect job.
        int i = changed & 14;
        composer.startReplaceGroup(-1752430092);
        boolean visibleChanged = i == 4;
        Object rememberedValue = composer.rememberedValue();
        if (visibleChanged || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new TwoStepVerificationSmsFragment$Content$1$1$2$1$1(it, focusRequester, null);
            composer.updateRememberedValue(rememberedValue);
        }
        composer.endReplaceGroup();
        // Because the effect is keyed on the flag, it restarts each time the field is shown or
        // hidden.
        EffectsKt.LaunchedEffect(Boolean.valueOf(it), (Function2) rememberedValue, composer, i);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
