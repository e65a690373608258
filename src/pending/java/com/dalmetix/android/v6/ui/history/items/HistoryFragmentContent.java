/*
 * Composable body of the history list fragment. It reads the view model's current state and keys a
 * launched effect on that state, and the effect also captures the fragment. It then draws the
 * screen through the fragment's Screen method. The fragment's view model must be assigned before
 * the first composition; otherwise throwUninitialized reports it.
 */
package com.dalmetix.android.v6.ui.history.items;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;

import unnamed.BinaryFunction;
import unnamed.HistoryItemModel;
import unnamed.RuntimeChecks;
import kotlin.Unit;

public final class HistoryFragmentContent implements BinaryFunction {

    public final HistoryV6Fragment fragment;

    public HistoryFragmentContent(HistoryV6Fragment historyV6Fragment) {
        this.fragment = historyV6Fragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        // When the low two bits of the change flags equal 2 and the composer allows skipping, this
        // pass has nothing new to draw, so the group is skipped.
        if ((changedFlags & 3) != 2 || !composer.getSkipping()) {
            // Tracing calls are made only while a composition trace is active and must be paired
            // with traceEventEnd below.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-368779180, changedFlags, -1, "com.dalmetix.android.v6.ui.history.items.HistoryV6Fragment.onCreateView.<anonymous>.<anonymous> (HistoryV6Fragment.kt:150)");
            }
            HistoryV6Fragment historyV6Fragment = this.fragment;
            HistoryV6ViewModel viewModel = historyV6Fragment.viewModel;
            if (viewModel != null) {
                HistoryItemModel historyItemModel = viewModel.getState();
                composer.startReplaceGroup(-685315467);
                // The non-short-circuit | makes both checks run on every pass. The remembered
                // effect is rebuilt when either the state or the fragment instance changes.
                boolean changed = composer.changed((Object) historyItemModel) | composer.changedInstance(historyV6Fragment);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new HistoryV6Fragment$onCreateView$1$1$1$1(historyItemModel, historyV6Fragment, null);
                    composer.updateRememberedValue(rememberedValue);
                }
                BinaryFunction effect = (BinaryFunction) rememberedValue;
                composer.endReplaceGroup();
                // Keyed only on the state, the effect restarts when a different state arrives, not
                // when just the fragment changes.
                EffectsKt.LaunchedEffect(historyItemModel, effect, composer, 0);
                // The screen is drawn with the same state object the effect was keyed on, so both
                // see one snapshot.
                historyV6Fragment.Screen(historyItemModel, composer, 0);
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
