/*
 * Cancellation listener whose kind picks what to do when the signal is cancelled. Kinds 0 to 2
 * pass the target to one of three static helpers. Any other kind marks an autofill service as
 * cancelled.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.compose.foundation.text.input.internal.HandwritingGestureApi34;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.scrollcapture.ComposeScrollCaptureCallback_androidKt;

import com.dalmetix.android.ui.autofill.PBAutofillService;

public final class CancelSignalListener implements CancellationSignal.OnCancelListener {
    public final int kind;
    public final Object target;

    /**
     * Target comes before kind here, unlike the field order.
     */
    public CancelSignalListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel() {
        // The target's runtime type must match the kind's cast, or the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                ComposeScrollCaptureCallback_androidKt.a((ya4) this.target);
                return;
            case 1:
                HandwritingGestureApi34.a((TextFieldSelectionManager) this.target);
                return;
            case 2:
                HandwritingGestureApi34.b((TransformedTextFieldState) this.target);
                return;
            default:
                ((PBAutofillService) this.target).cancelled = true;
                return;
        }
    }
}
