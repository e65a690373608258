/*
 * Draws the recovery code screen as a column that fills its parent, with 16 dp padding, items
 * arranged from the top and centered horizontally. It drives the Composer directly: it starts a
 * reusable node, creates it or reuses the existing one, sets the measure policy, composition
 * locals, composite key hash and modifier, fills the node, and then ends it. The node's content
 * depends on the state: a loading spacer and placeholder, an error placeholder, the fragment's
 * Content, or nothing. Each case sits in its own replace group with a distinct key, so a change of
 * state replaces the old content.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import com.dalmetix.android.v6.ui.settings.recovery.RecoveryCodeFragment

class RecoveryCodeScreenLambda(val state: RecoveryCodeUiState, val fragment: RecoveryCodeFragment) : BinaryFunction {

    /**
     * The first argument must be a Composer and the second a Number of change flags; anything else
     * throws ClassCastException.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?) : Any? {
        var composer = composerArg as Composer
        val intValue = (changedArg as Number).toInt()
        // The body is skipped only when the low two bits of the flags equal 2 and the composer
        // allows skipping. Example: flags 6 give 6 and 3 = 2, so the call can skip, while flags 4
        // give 0 and the body always runs.
        if ((intValue and 3) != 2 || !composer.skipping) {
            // Trace events are emitted only while a trace is running, and the end event below uses
            // the same check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -452015721, intValue,
                    -1,
                    "com.dalmetix.android.v6.ui.settings.recovery.RecoveryCodeFragment.Screen.<anonymous> (RecoveryCodeFragment.kt:138)"
                )
            }
            // Width and height are each filled at fraction 1.0 before the padding is applied, so
            // the 16 dp is taken from inside the full size.
            val fillMaxHeight: Modifier = SizeKt.fillMaxHeight(
                SizeKt.fillMaxWidth(
                    Modifier.Companion,
                    1.0f
                ),
                1.0f
            )
            val padding: Modifier =
                PaddingKt.padding_3ABfNKs(
                    fillMaxHeight,
                    Dp.constructor_impl(
                        16.0f
                    )
                )
            val top: Arrangement.Vertical = Arrangement.Top
            val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
            val measurePolicy: MeasurePolicy = ColumnKt.columnMeasurePolicy(
                top,
                centerHorizontally,
                composer,
                48
            )
            // The key hash and composition locals are read before the node starts, and are then
            // written into the node that is created or reused.
            val currentCompositeKeyHash: Int = ComposablesKt.getCurrentCompositeKeyHash(
                composer,
                0
            )
            val currentCompositionLocalMap: CompositionLocalMap =
                composer.currentCompositionLocalMap
            val materializeModifier: Modifier = ComposedModifierKt.materializeModifier(
                composer,
                padding
            )
            var constructor: Function0<ComposeUiNode> = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            // This must be paired with endNode further down. While inserting, a new node is built
            // with ComposeUiNode.Constructor; otherwise the existing node is reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val composer2: Composer =
                Updater.constructor_impl(composer)
            // The helper sets the measure policy and the locals, then returns the setter that is
            // passed on for the key hash update.
            val compositeKeyHashSetter: BinaryFunction =
                ComposeNodeHelper.setMeasurePolicyAndLocals(
                    ComposeUiNode.Companion,
                    composer2,
                    measurePolicy,
                    composer2,
                    currentCompositionLocalMap
                )
            // The hash is written only on first insertion or when the remembered value differs
            // from the current hash.
            if (composer2.inserting || composer2.rememberedValue() != currentCompositeKeyHash) {
                StringBuilderUtils.updateCompositeKeyHash(
                    currentCompositeKeyHash,
                    composer2,
                    currentCompositeKeyHash,
                    compositeKeyHashSetter
                )
            }
            // The modifier, materialized earlier against this composer, is applied to the node
            // after the policy and hash are set.
            Updater.set_impl_2(
                composer2,
                materializeModifier,
                ComposeUiNode.SetModifier
            )
            // The checks run in order, so loading wins over an error and an error wins over data.
            // Example: isLoading true with an errorMessage set shows only the loading placeholder.
            if (this.state.isLoading) {
                composer.startReplaceGroup(-1536864204)
                VectorPathHelper.addSpacer(
                    20,
                    Modifier.Companion,
                    composer,
                    6
                )
                RecoveryCodePlaceholders.LoadingPlaceholder(
                    composer,
                    0
                )
                composer.endReplaceGroup()
            } else if (this.state.errorMessage != null) {
                composer.startReplaceGroup(-1536706693)
                RecoveryCodePlaceholders.ErrorMessagePlaceHolder(
                    this.state.errorMessage,
                    composer,
                    0
                )
                composer.endReplaceGroup()
            } else if (this.state.data != null) {
                composer.startReplaceGroup(-1536594039)
                // Passes the loaded data along with the pdfProcessing and generatingKey flags, so
                // Content can show work in progress.
                this.fragment.Content(
                    this.state.data,
                    this.state.pdfProcessing,
                    this.state.generatingKey,
                    composer,
                    0
                )
                composer.endReplaceGroup()
            } else {
                // The empty state still opens and closes a group under its own key, so every state
                // keeps the same group structure.
                composer.startReplaceGroup(-1536496978)
                composer.endReplaceGroup()
            }
            composer.endNode()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            // When skipped, the content from the previous composition stays as it was.
            composer.skipToGroupEnd()
        }
        return Unit
    }

}
