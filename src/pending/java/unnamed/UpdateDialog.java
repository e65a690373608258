package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.dalmetix.android.R;

/** Tells that this version may no longer be used; its only button opens the store page. */
public final class UpdateDialog {
    private final Activity activity;

    public UpdateDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(DialogInterface.OnClickListener onUpdate) {
        new AlertDialogBuilder(activity)
                .setTitle(R.string.UpdateRequiredHeadline)
                .setMessage(R.string.UpdateRequiredBody)
                .setPositiveButton(R.string.Update, onUpdate)
                .setCancelable(false)
                .show();
    }
}
