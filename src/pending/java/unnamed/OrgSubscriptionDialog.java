package unnamed;

import android.content.Context;

import com.dalmetix.android.R;

/** Tells that the organization's subscription ended (the organization renews it, so there is no purchase button). */
public final class OrgSubscriptionDialog {
    private final Context context;

    public OrgSubscriptionDialog(Context context) {
        this.context = context;
    }

    public void show(String message) {
        new AlertDialogBuilder(context)
                .setTitle(R.string.Information)
                .setMessage(message)
                .setPositiveButton(R.string.OK, null)
                .show();
    }
}
