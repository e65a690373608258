package unnamed;

import android.content.Context;

import com.dalmetix.android.R;

/**
 * Tells the user the feature needs an upgrade; shown at most once at a time.
 */
public final class FeatureLockedDialog {

    public void show(Context context) {
        if (SecureItemFragments.upgradeDialogShown) {
            return;
        }
        SecureItemFragments.upgradeDialogShown = true;
        new AlertDialogBuilder(context)
                .setTitle(R.string.UpgradeRequiredHeadline)
                .setMessage(R.string.UpgradeRequiredBody)
                .setPositiveButton(R.string.UpgradeNow, new ClickActionListener(context, 2))
                .setOnDismissListener(new DialogDismissListener())
                .setCancelable(true)
                .show();
    }
}
