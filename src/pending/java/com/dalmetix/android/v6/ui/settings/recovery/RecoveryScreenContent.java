/*
 * Composable body for the recovery code screen: when not skipped, it reads the current
 * RecoveryCodeUiState from the fragment's view model, runs a LaunchedEffect keyed on that state
 * and draws fragment.Screen with it. A null viewModel ends in an exception rather than an empty
 * screen.
 */
package com.dalmetix.android.v6.ui.settings.recovery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;

import unnamed.Function2;
import unnamed.Intrinsics;
import unnamed.RecoveryCodeUiState;
import kotlin.Unit;

public final class RecoveryScreenContent implements Function2 {
    public final RecoveryCodeFragment fragment;

    public RecoveryScreenContent(RecoveryCodeFragment recoveryCodeFragment) {
        this.fragment = recoveryCodeFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Low two bits of the changed flags equal to 2, with skipping allowed, means nothing
        // changed and the body is skipped; for example flags 2 with getSkipping true go to
        // skipToGroupEnd, while flags 0 run the body.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(501682394, intValue, -1, "com.dalmetix.android.v6.ui.settings.recovery.RecoveryCodeFragment.onCreateView.<anonymous>.<anonymous> (RecoveryCodeFragment.kt:81)");
            }
            RecoveryCodeFragment recoveryCodeFragment = this.fragment;
            RecoveryCodeViewModel recoveryCodeViewModel = recoveryCodeFragment.viewModel;
            if (recoveryCodeViewModel != null) {
                RecoveryCodeUiState uiState = recoveryCodeViewModel.getUiState();
                composer.startReplaceGroup(-402747695);
                // The effect block is rebuilt only when uiState differs from the last composition
                // or nothing was remembered yet; otherwise the stored block is reused.
                boolean changed = composer.changed((Object) uiState);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new RecoveryCodeFragment$onCreateView$1$1$1$1(uiState, null);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function2 effect = (Function2) rememberedValue;
                composer.endReplaceGroup();
                // Keyed on uiState, the effect restarts whenever the state object changes and
                // keeps running across recompositions that pass the same state.
                EffectsKt.LaunchedEffect(uiState, effect, composer, 0);
                recoveryCodeFragment.Screen(uiState, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                Intrinsics.e0("viewModel");
                throw null;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.a;
    }
}
