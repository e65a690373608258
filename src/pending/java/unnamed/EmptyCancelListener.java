package unnamed;

import android.content.DialogInterface;

/**
 * A dialog that may be cancelled without anything else happening.
 */
public final class EmptyCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
