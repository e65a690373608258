/*
 * Compose content lambda that draws the password popup's text button. invoke receives the Composer
 * and a bit field of change flags. It skips the whole group when composition allows it. Otherwise
 * it opens a replace group and keeps a remembered EnterPasswordAction, which is rebuilt only when
 * the popup instance or the model changes. It then passes that action as onClick to Material3
 * TextButton with shared button content.
 */
package unnamed;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class EnterPasswordButtonContent implements BinaryFunction {
    public final EnterPasswordPopupFragment popup;
    public final SectionModel model;

    public EnterPasswordButtonContent(EnterPasswordPopupFragment enterPasswordPopupFragment, SectionModel sectionModel) {
        this.popup = enterPasswordPopupFragment;
        this.model = sectionModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        // When the low two bits equal 2 and the composer reports it may skip, nothing is emitted
        // and the earlier output is kept.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-995519640, i, -1, "com.dalmetix.android.v6.ui.auth.EnterPasswordPopup.Screen.<anonymous>.<anonymous> (EnterPasswordPopup.kt:149)");
            }
            composer.startReplaceGroup(-2121879368);
            // The non-short-circuit | makes sure both change checks run against the composer every
            // time.
            boolean changedInstance = composer.changedInstance(this.popup) | composer.changed(this.model);
            Object rememberedValue = composer.rememberedValue();
            // A new action is built only on a change or on first composition, when the slot still
            // holds the empty marker. Otherwise the same click handler instance is reused.
            if (changedInstance || rememberedValue == Composer.Companion_2.getEmpty()) {
                rememberedValue = new EnterPasswordAction(this.popup, this.model, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            NullaryFunction onClick = (NullaryFunction) rememberedValue;
            composer.endReplaceGroup();
            ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, EnterPasswordComposables.textButtonContent, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
