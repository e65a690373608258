/*
 * Composable body of the history popup. It reads the current UI state from the popup's view model
 * and keys a launched effect on that state. It then renders the state through the popup's render
 * method. The view model must be assigned before the first composition; otherwise
 * throwUninitialized reports it.
 */
package com.dalmetix.android.v6.ui.history.item;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;

import unnamed.BinaryFunction;
import unnamed.ComposableListRenderer;
import unnamed.HistoryPopupUiState;
import unnamed.HistoryPopupViewModel;
import unnamed.RuntimeChecks;
import kotlin.Unit;

public final class HistoryPopupContent implements BinaryFunction {

    public final ComposableListRenderer popup;

    public HistoryPopupContent(ComposableListRenderer composableListRenderer) {
        this.popup = composableListRenderer;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        // When the low two bits of the change flags equal 2 and the composer allows skipping,
        // nothing this body depends on has changed, so the whole group is skipped.
        if ((changedFlags & 3) != 2 || !composer.getSkipping()) {
            // Tracing calls are made only while a composition trace is active and must be paired
            // with traceEventEnd below.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1699637513, changedFlags, -1, "com.dalmetix.android.v6.ui.history.item.HistoryPopup.onCreateView.<anonymous>.<anonymous> (HistoryPopup.kt:97)");
            }
            HistoryPopupViewModel viewModel = this.popup.viewModel;
            if (viewModel != null) {
                HistoryPopupUiState historyPopupUiState = (HistoryPopupUiState) viewModel.state.getValue();
                // The effect object is remembered inside this group and rebuilt only when the
                // state instance changes or nothing has been remembered yet. This way the effect
                // holds the state it was keyed on.
                composer.startReplaceGroup(1702522296);
                boolean changed = composer.changed((Object) historyPopupUiState);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new HistoryPopup$onCreateView$1$1$1$1(historyPopupUiState, null);
                    composer.updateRememberedValue(rememberedValue);
                }
                BinaryFunction effect = (BinaryFunction) rememberedValue;
                composer.endReplaceGroup();
                // Keyed on the state, LaunchedEffect cancels and restarts its coroutine each time
                // a different state is composed.
                EffectsKt.LaunchedEffect(historyPopupUiState, effect, composer, 0);
                // Rendering happens after the effect is registered, in the same composition pass,
                // using the same state object.
                this.popup.render(historyPopupUiState, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                RuntimeChecks.throwUninitialized("viewModel");
                throw null;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
