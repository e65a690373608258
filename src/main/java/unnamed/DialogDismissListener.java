package unnamed;

import android.content.DialogInterface;

/** Marks the "upgrade required" dialog as closed. */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
        SecureItemFragments.upgradeDialogShown = false;
    }
}
