package unnamed;

import android.app.Activity;

import com.dalmetix.android.R;

/** Shows an unexpected-error message; confirming it closes all the app's screens. Shows itself when made. */
public final class TerminateErrorDialog {

    public TerminateErrorDialog(Activity activity) {
        new AlertDialogBuilder(activity)
                .setMessage(R.string.ErrorUnexpectedError)
                .setPositiveButton(R.string.OK, (dialog, which) -> activity.finishAffinity())
                .setCancelable(false)
                .show();
    }
}
