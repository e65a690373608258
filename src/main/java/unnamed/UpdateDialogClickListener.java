package unnamed;

import android.content.DialogInterface;

import com.dalmetix.android.ui.auth.activity.SignInActivity;
import com.dalmetix.android.ui.auth.activity.UpdateActivity;

/**
 * The error dialogs of the sync screen: 0 after the sync failed, 1 after the steps that follow a
 * finished sync failed. Either way the screen closes and sign-in opens again.
 */
public final class UpdateDialogClickListener implements DialogInterface.OnClickListener {
    public final UpdateActivity activity;
    public final int action;

    public UpdateDialogClickListener(UpdateActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SignInActivity.startActivity(activity, null);
        activity.finish();
    }
}
