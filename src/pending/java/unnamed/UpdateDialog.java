package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.dalmetix.android.R;

/** The server no longer serves this version: the user can only go and update the app. */
public final class UpdateDialog {
    private final Activity activity;

    public UpdateDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(DialogInterface.OnClickListener onUpdate) {
        new AlertDialogBuilder(activity)
                .setTitle(R.string.PendingUpdate)
                .setMessage(R.string.UpdateRequiredBody)
                .setCancelable(false)
                .setPositiveButton(R.string.Update, onUpdate)
                .show();
    }
}
