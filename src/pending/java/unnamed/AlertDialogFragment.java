package unnamed;
import com.google.android.gms.common.internal.Preconditions;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Shows a dialog set on the field if there is one. Otherwise it lazily builds one empty default
 * dialog and reuses it.
 */
public class AlertDialogFragment extends DialogFragment {
    public AlertDialog dialog;
    public DialogInterface.OnCancelListener cancelListener;
    public AlertDialog defaultDialog;

    public AlertDialogFragment() {
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        AlertDialog alertDialog = this.dialog;
        if (alertDialog != null) {
            return alertDialog;
        }
        // This is reached only when no dialog was supplied.
        setShowsDialog(false);
        if (this.defaultDialog == null) {
            Activity activity = getActivity();
            // This needs an attached activity, so calling it before attach or after detach fails
            // here.
            Preconditions.checkNotNull(activity);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            this.defaultDialog = builder.create();
        }
        return this.defaultDialog;
    }

    public AlertDialogFragment(int i) {
    }
}
