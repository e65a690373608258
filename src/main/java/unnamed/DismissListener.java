package unnamed;

import android.content.DialogInterface;

/** Marks the backup settings' upgrade dialog as closed. */
public final class DismissListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
        UpgradeDialogState.shown = false;
    }
}
