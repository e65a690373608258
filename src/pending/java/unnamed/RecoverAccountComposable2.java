/*
 * Holds three composable bodies for the account-recovery activity, chosen by index: 0 draws an
 * icon button whose click handler is a remembered RecoverAccountLambda, 1 draws a centre-aligned
 * top app bar that nests an index-0 instance, and any other index renders the screen from the view
 * model's state. Each body first checks its changed flags and skips when allowed, wraps its work
 * in optional trace events, and keeps lambdas across recompositions in remember slots keyed on the
 * activity instance.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.dalmetix.android.v6.ui.auth.recover.RecoverAccountActivity;
import com.dalmetix.android.v6.ui.auth.recover.RecoverAccountViewModel;

import java.util.Objects;

public final class RecoverAccountComposable2 implements BinaryFunction {
    public final RecoverAccountActivity activity;
    public final int index;

    public RecoverAccountComposable2(RecoverAccountActivity recoverAccountActivity, int index) {
        this.index = index;
        this.activity = recoverAccountActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Low two bits equal to 2 with a skipping composer means the inputs are unchanged,
                // so the whole group is skipped and the previous output stays.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-778903082, intValue, -1, "com.dalmetix.android.v6.ui.auth.recover.RecoverAccountActivity.Screen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RecoverAccountActivity.kt:213)");
                    }
                    composer.startReplaceGroup(-100196770);
                    RecoverAccountActivity recoverAccountActivity = this.activity;
                    // The handler is rebuilt only when the activity instance changed or the slot
                    // is still empty; otherwise the remembered one is reused, so recomposition
                    // does not allocate a new lambda.
                    boolean changedInstance = composer.changedInstance(recoverAccountActivity);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new RecoverAccountLambda(recoverAccountActivity, 2);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    ThrowingSupplier onClick = (ThrowingSupplier) rememberedValue;
                    composer.endReplaceGroup();
                    IconButtonKt.IconButton(onClick, null, false, null, null, RecoverAccountComposables.iconContent, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kp4.a;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1344231459, intValue, -1, "com.dalmetix.android.v6.ui.auth.recover.RecoverAccountActivity.Screen.<anonymous>.<anonymous>.<anonymous> (RecoverAccountActivity.kt:202)");
                    }
                    RecoverAccountActivity recoverAccountActivity = this.activity;
                    // A fresh index-0 instance is wrapped in a remembered composable lambda and
                    // handed to the bar together with the shared title content.
                    AppBarKt.CenterAlignedTopAppBar_GHTll3U(RecoverAccountComposables.titleContent, null, ComposableLambdaKt.rememberComposableLambda(-778903082, true, new RecoverAccountComposable2(recoverAccountActivity, 0), composer, 54), null, 0.0f, null, null, null, composer, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kp4.a;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-882357674, intValue, -1, "com.dalmetix.android.v6.ui.auth.recover.RecoverAccountActivity.onCreate.<anonymous> (RecoverAccountActivity.kt:148)");
                    }
                    RecoverAccountActivity recoverAccountActivity = this.activity;
                    // The view model must be assigned before composition; a null one raises
                    // UninitializedPropertyAccessException.
                    RecoverAccountViewModel recoverAccountViewModel = recoverAccountActivity.viewModel;
                    if (recoverAccountViewModel != null) {
                        RecoverAccountState state = recoverAccountViewModel.getState();
                        Objects.toString(state);
                        // The replace group wraps the conditional effect so the slot layout stays
                        // consistent whether or not the event is pending.
                        composer.startReplaceGroup(-1377789964);
                        // While the state's event is pending, a remembered RecoverAccountLambda is
                        // registered as a SideEffect, which Compose runs after each composition
                        // that reaches it.
                        if (state.event.pending) {
                            composer.startReplaceGroup(-1377787994);
                            boolean changedInstance = composer.changedInstance(recoverAccountActivity);
                            Object rememberedValue = composer.rememberedValue();
                            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                                rememberedValue = new RecoverAccountLambda(recoverAccountActivity, 3);
                                composer.updateRememberedValue(rememberedValue);
                            }
                            ThrowingSupplier effect = (ThrowingSupplier) rememberedValue;
                            composer.endReplaceGroup();
                            EffectsKt.SideEffect(effect, composer, 0);
                        }
                        composer.endReplaceGroup();
                        // The screen is composed from the same state value checked above, after
                        // the effect block.
                        recoverAccountActivity.screen(state, composer, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return kp4.a;
            }
        }
    }
}
