package unnamed;

import android.content.Context;

/** The delete and discard-changes confirmations ({@link DialogHelper2}) under the name the screens use. */
public final class ConfirmDialogHelper extends DialogHelper2 {
    public ConfirmDialogHelper(Context context, int dialogType) {
        super(context, dialogType);
    }
}
