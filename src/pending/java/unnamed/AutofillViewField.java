/*
 * Wraps an autofill ViewNode with its hints and autofill type, using one given hint in place of
 * the node's own hints when one is supplied.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.assist.AssistStructure;

public final class AutofillViewField extends ChaCha20Base {
    public final AssistStructure.ViewNode viewNode;

    public final int autofillType;

    public AutofillViewField(AssistStructure.ViewNode viewNode, String hint) {
        // A static helper builds the hints because the super call must come first; it also
        // null-checks viewNode before any other use.
        super(hintsFor(viewNode, hint));
        this.viewNode = viewNode;
        // With an explicit hint, the type is forced to 1 (View.AUTOFILL_TYPE_TEXT).
        this.autofillType = hint == null ? viewNode.getAutofillType() : 1;
    }

    private static String[] hintsFor(AssistStructure.ViewNode viewNode, String hint) {
        Intrinsics.checkNotNullParameter(viewNode, "viewNode");
        return hint == null ? viewNode.getAutofillHints() : new String[]{hint};
    }

    @Override
    public final String toString() {
        String viewNode = AppUtils.describeViewNode(this.viewNode);
        return "autofillType: "+this.autofillType+", viewNode: "+viewNode;
    }
}
