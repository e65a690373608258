/*
 * Shows an alert dialog that tells the user the personal subscription ended.
 */
package unnamed;

import android.content.Context;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.billing.UpgradeActivity;

/** Tells that the personal subscription ended and offers the upgrade screen. */
public final class PersonalSubscriptionDialog {

    public void show(Context context) {
        // Upgrade Now opens the upgrade screen; Cancel has no listener, so it only closes the
        // dialog.
        new AlertDialogBuilder(context)
                .setTitle(R.string.UpgradeRequiredHeadline)
                .setMessage(R.string.UpgradeRequiredBody)
                .setPositiveButton(R.string.UpgradeNow, (dialog, which) -> UpgradeActivity.start(context))
                .setNegativeButton(R.string.Cancel, null)
                .show();
    }
}
