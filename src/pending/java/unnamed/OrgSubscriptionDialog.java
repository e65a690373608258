package unnamed;

import android.content.Context;

import com.dalmetix.android.R;

/** The organization's subscription ran out: only its administrator can renew it, so this just tells the user. */
public final class OrgSubscriptionDialog {
    private final Context context;

    public OrgSubscriptionDialog(Context context) {
        this.context = context;
    }

    public void show(String message) {
        new AlertDialogBuilder(context)
                .setMessage(message)
                .setPositiveButton(R.string.OK, null)
                .show();
    }
}
