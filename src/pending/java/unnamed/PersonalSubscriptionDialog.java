package unnamed;

import android.content.Context;
import android.content.Intent;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.billing.UpgradeActivity;

/** The user's own subscription ran out: offers the upgrade screen. */
public final class PersonalSubscriptionDialog {
    public void show(Context context) {
        new AlertDialogBuilder(context)
                .setTitle(R.string.UpgradeRequiredHeadline)
                .setMessage(R.string.UpgradeRequiredBody)
                .setPositiveButton(R.string.UpgradeNow, (dialog, which) -> context.startActivity(new Intent(context, UpgradeActivity.class)))
                .setNegativeButton(R.string.Cancel, null)
                .show();
    }
}
