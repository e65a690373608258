/*
 * Compose content for a flow row: two buttons separated by an 8 dp horizontal spacer, each running
 * a RecoverButtonAction bound to the activity, with 0 for the first and 1 for the second. invoke
 * receives the row scope, the composer and the change flags, and when nothing changed and the
 * composer allows skipping, the whole body is skipped. Each action is remembered across
 * recompositions and rebuilt only when the activity instance changes, so the buttons keep the same
 * callback objects between frames.
 */
package unnamed;

import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import com.dalmetix.android.v6.ui.auth.recover.RecoverAccountActivity;

public final class RecoverCodeButtonsLambda implements ThreeArgFunction {
    public final RecoverAccountActivity activity;

    public RecoverCodeButtonsLambda(RecoverAccountActivity recoverAccountActivity) {
        this.activity = recoverAccountActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FlowRowScope flowRowScope = (FlowRowScope) obj;
        Composer composer = (Composer) obj2;
        int i = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(flowRowScope, "$this$FlowRow");
        // Skips only when bit 0 of the flags is clear, bit 4 is set and the composer may skip:
        // flags 16 with skipping allowed skips, while 17 always recomposes.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace markers are written only while a trace is recording; the start here pairs with
            // the end after the second button.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-728386467, i, -1, "com.dalmetix.android.v6.ui.auth.recover.RecoverAccountActivity.GetRecoverCodeButtons.<anonymous> (RecoverAccountActivity.kt:330)");
            }
            // Each replace group must be ended before the button call, keeping the composer's
            // groups balanced.
            composer.startReplaceGroup(-1425176295);
            boolean changedInstance = composer.changedInstance(this.activity);
            RecoverAccountActivity recoverAccountActivity = this.activity;
            Object rememberedValue = composer.rememberedValue();
            // A new action is built on first composition (the slot is still empty) or when the
            // activity changed; otherwise the stored one is reused.
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new RecoverButtonAction(recoverAccountActivity, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            ButtonKt.Button((NoArgFunction) rememberedValue, null, false, null, null, null, null, null, null, ButtonLambdas.firstButtonContent, composer, 805306368, 510);
            SpacerKt.Spacer(SizeKt.width_3ABfNKs(Modifier.Companion, Dp.constructor_impl(8)), composer, 6);
            composer.startReplaceGroup(-1425154585);
            boolean changedInstance2 = composer.changedInstance(this.activity);
            RecoverAccountActivity recoverAccountActivity2 = this.activity;
            Object rememberedValue2 = composer.rememberedValue();
            if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                // Index 1 selects the second button's action.
                rememberedValue2 = new RecoverButtonAction(recoverAccountActivity2, 1);
                composer.updateRememberedValue(rememberedValue2);
            }
            composer.endReplaceGroup();
            ButtonKt.Button((NoArgFunction) rememberedValue2, null, false, null, null, null, null, null, null, ButtonLambdas.secondButtonContent, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
