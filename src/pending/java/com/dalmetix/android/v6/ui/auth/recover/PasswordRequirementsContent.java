/*
 * Draws the content of an AnimatedVisibility block: a strength progress bar, a strength label and
 * a requirement checklist, stacked in a column with 8 dp gaps. Both strength widgets read one
 * rememberSaveable strength value. A LaunchedEffect keyed on the password runs a block built from
 * the activity, a remembered PasswordStrengthEvaluator, the password and that state. A second
 * LaunchedEffect, keyed on a focus flag and a position, is built from the scroll state. The
 * checklist is rebuilt from the password characters and the email on every composition.
 */
package com.dalmetix.android.v6.ui.auth.recover;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import com.dalmetix.android.R;
import com.dalmetix.android.helper.PasswordScanner$Strength;

import unnamed.ArraysKt2;
import unnamed.ComposableFunction;
import unnamed.ComposeNodeHelper;
import unnamed.Intrinsics;
import unnamed.PasswordRequirementsKt;
import unnamed.PasswordStrengthEvaluator;
import unnamed.PasswordStrengthKt;
import unnamed.PasswordStrengthProgressBarKt;
import unnamed.RequirementItem;
import unnamed.RequirementList;
import unnamed.StringBuilderUtils;
import unnamed.ThrowingSupplier;
import unnamed.TriFunction;
import kotlin.Unit;
import unnamed.ValueSupplier;

public final class PasswordRequirementsContent implements TriFunction {

    public final String password;
    public final String email;
    public final RecoverAccountActivity activity;
    public final ScrollState scrollState;
    public final MutableState focusState;
    public final MutableIntState positionState;

    /**
     * The password arrives first and the email last, unlike the field order, so a caller that
     * swaps the two strings checks the password against the wrong value.
     */
    public PasswordRequirementsContent(String str, RecoverAccountActivity recoverAccountActivity, ScrollState scrollState, MutableState mutableState, MutableIntState mutableIntState, String str2) {
        this.password = str;
        this.email = str2;
        this.activity = recoverAccountActivity;
        this.scrollState = scrollState;
        this.focusState = mutableState;
        this.positionState = mutableIntState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
        Composer composer2 = (Composer) obj2;
        // The third argument carries Compose's change flags and is used here only for the trace
        // call.
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
        // Tracing starts only while a trace is running and is closed by the matching traceEventEnd
        // before returning.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(201517553, intValue, -1, "com.dalmetix.android.v6.ui.auth.recover.RecoverAccountActivity.PasswordWithStrength.<anonymous>.<anonymous> (RecoverAccountActivity.kt:379)");
        }
        // Each replace group with a fixed key marks a slot, and an Empty slot means first
        // composition, so the evaluator is created once and then reused; changing a key or the
        // order of groups would lose the remembered value.
        composer2.startReplaceGroup(570827464);
        Object rememberedValue = composer2.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        if (rememberedValue == companion.getEmpty()) {
            rememberedValue = new PasswordStrengthEvaluator();
            composer2.updateRememberedValue(rememberedValue);
        }
        PasswordStrengthEvaluator passwordStrengthEvaluator = (PasswordStrengthEvaluator) rememberedValue;
        composer2.endReplaceGroup();
        String str = this.password;
        composer2.startReplaceGroup(570830048);
        Object rememberedValue2 = composer2.rememberedValue();
        if (rememberedValue2 == companion.getEmpty()) {
            // The initializer is remembered once and handed to rememberSaveable, which calls it
            // only when no saved strength exists.
            rememberedValue2 = new ValueSupplier(2);
            composer2.updateRememberedValue(rememberedValue2);
        }
        ThrowingSupplier initialValue = (ThrowingSupplier) rememberedValue2;
        composer2.endReplaceGroup();
        // With an empty input array, input changes never reset the strength state, and it survives
        // both recomposition and saved-instance restoration.
        MutableState rememberSaveable = RememberSaveableKt.rememberSaveable(new Object[0], null, null, initialValue, composer2, 3072, 6);
        composer2.startReplaceGroup(570833283);
        // The non-short-circuit | makes every changed call run, so each comparison records its
        // value even after an earlier one has reported a change.
        boolean changedInstance = composer2.changedInstance(this.activity) | composer2.changedInstance(passwordStrengthEvaluator) | composer2.changed(str) | composer2.changed(rememberSaveable);
        Object rememberedValue3 = composer2.rememberedValue();
        if (changedInstance || rememberedValue3 == companion.getEmpty()) {
            rememberedValue3 = new RecoverAccountActivity$PasswordWithStrength$2$2$1$1(this.activity, passwordStrengthEvaluator, str, rememberSaveable, null);
            composer2.updateRememberedValue(rememberedValue3);
        }
        composer2.endReplaceGroup();
        // Because the effect is keyed on the password, it is cancelled and restarted whenever the
        // password changes; the lambda itself is replaced only when one of the four checked values
        // changes.
        EffectsKt.LaunchedEffect(str, (ComposableFunction) rememberedValue3, composer2, 0);
        int i3 = RecoverAccountActivity.$stable;
        MutableState mutableState = this.focusState;
        // Reading both states during composition makes their current values the keys of the next
        // effect, so a change in focus or position restarts it.
        Boolean bool = (Boolean) mutableState.getValue();
        bool.booleanValue();
        MutableIntState mutableIntState = this.positionState;
        Integer valueOf = Integer.valueOf(mutableIntState.getIntValue());
        composer2.startReplaceGroup(570841714);
        ScrollState scrollState = this.scrollState;
        // Only a new ScrollState rebuilds the lambda; the focus and position states it captures
        // are not compared here.
        boolean changed = composer2.changed(scrollState);
        Object rememberedValue4 = composer2.rememberedValue();
        if (changed || rememberedValue4 == companion.getEmpty()) {
            rememberedValue4 = new RecoverAccountActivity$PasswordWithStrength$2$2$2$1(scrollState, mutableState, mutableIntState, null);
            composer2.updateRememberedValue(rememberedValue4);
        }
        composer2.endReplaceGroup();
        EffectsKt.LaunchedEffect(bool, valueOf, (ComposableFunction) rememberedValue4, composer2, 0);
        Modifier.Companion companion2 = Modifier.Companion;
        MeasurePolicy rememberColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer2, 0);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
        CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
        Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer2, companion2);
        ComposeUiNode.Companion companion3 = ComposeUiNode.Companion;
        ThrowingSupplier constructor = companion3.getConstructor();
        if (!(composer2.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        // The layout node is created on first composition and reused on later passes, and the
        // endNode below must close it.
        composer2.startReusableNode();
        if (composer2.getInserting()) {
            composer2.createNode(constructor);
        } else {
            composer2.useNode();
        }
        Composer r0 = Updater.constructor_impl(composer2);
        ComposableFunction setup = ComposeNodeHelper.setupNode(companion3, r0, rememberColumnMeasurePolicy, r0, currentCompositionLocalMap);
        // The composite key hash is written when the node is new or when the stored hash differs
        // from the current one.
        if (r0.getInserting() || !Intrinsics.areEqual(r0.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            StringBuilderUtils.updateCompositeKey(currentCompositeKeyHash, r0, currentCompositeKeyHash, setup);
        }
        Updater.set_impl_2(r0, materializeModifier, companion3.getSetModifier());
        ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
        // The progress bar and the label read the same saveable value within one composition, so
        // they show the same strength.
        PasswordStrengthProgressBarKt.PasswordStrengthProgressBar((PasswordScanner$Strength) rememberSaveable.getValue(), composer2, 0);
        float f2 = (float) 8;
        SpacerKt.Spacer(SizeKt.height_3ABfNKs(companion2, Dp.constructor_impl(f2)), composer2, 6);
        PasswordStrengthKt.PasswordStrength((PasswordScanner$Strength) rememberSaveable.getValue(), composer2, 0);
        SpacerKt.Spacer(SizeKt.height_3ABfNKs(companion2, Dp.constructor_impl(f2)), composer2, 6);
        String str2 = this.email;
        RequirementList requirementList = new RequirementList();
        boolean hasUppercase = false;
        // Each scan stops at the first matching character, and for an empty password all four
        // flags stay false.
        for (int i = 0; i < str.length(); i++) {
            if (Character.isUpperCase(str.charAt(i))) {
                hasUppercase = true;
                break;
            }
        }
        boolean hasDigit = false;
        for (int i = 0; i < str.length(); i++) {
            if (Character.isDigit(str.charAt(i))) {
                hasDigit = true;
                break;
            }
        }
        // Any character that is neither a letter nor a digit counts, spaces included, so "pass
        // word" meets this item.
        boolean hasSymbol = false;
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isLetterOrDigit(str.charAt(i))) {
                hasSymbol = true;
                break;
            }
        }
        boolean hasLowercase = false;
        for (int i = 0; i < str.length(); i++) {
            if (Character.isLowerCase(str.charAt(i))) {
                hasLowercase = true;
                break;
            }
        }
        requirementList.items = ArraysKt2.listOf(new RequirementItem[]{new RequirementItem(R.string.PasswordLengthRequirement, str.length() >= 12), new RequirementItem(R.string.PasswordUppercaseRequirement, hasUppercase), new RequirementItem(R.string.PasswordNumberRequirement, hasDigit), new RequirementItem(R.string.PasswordSymbolRequirement, hasSymbol), new RequirementItem(R.string.PasswordLowercaseRequirement, hasLowercase), new RequirementItem(R.string.PasswordEmailRequirement, !str2.equals(str))});
        PasswordRequirementsKt.PasswordRequirementsBox(requirementList, composer2, 0);
        // Closes the column node opened by startReusableNode.
        composer2.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
