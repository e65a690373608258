package unnamed;

import android.app.Activity;

import com.dalmetix.android.R;

/** Tells the user the app has to close after an error it cannot recover from; OK closes it. Shows itself. */
public final class TerminateErrorDialog {
    public TerminateErrorDialog(Activity activity) {
        new AlertDialogBuilder(activity)
                .setMessage(R.string.TerminateAppErrorBody)
                .setCancelable(false)
                .setPositiveButton(R.string.OK, (dialog, which) -> activity.finishAffinity())
                .show();
    }
}
