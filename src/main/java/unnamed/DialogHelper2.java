/*
 * Builds and shows alert dialogs for discarding edits, confirming a deletion and reporting errors,
 * using DialogHelper's context, mainHandler and showDialog. Error dialogs all go through
 * showErrorDialog, which picks the title by dialogType and moves to the main thread when called
 * from another one. showThrowableDialog turns known exception types into localized messages before
 * handing off to showErrorDialog.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import com.dalmetix.android.R;
import com.dalmetix.android.http.exception.ApiId620Exception;
import com.dalmetix.android.http.exception.CertificatePinningException;
import com.dalmetix.android.http.exception.NoConnectionException;

public class DialogHelper2 extends DialogHelper {

    /**
     * 2 gives untitled error dialogs that are also logged; any other value gives dialogs titled
     * with the Information string.
     */
    public final int dialogType;

    public DialogHelper2(Context context, int dialogType) {
        super(context);
        this.dialogType = dialogType;
    }

    /**
     * Shows standard dialog for discarding changing in item
     */
    public void showDiscardChangesDialog(final DialogCallback callback) {
        new AlertDialogBuilder(context)
                .setTitle(R.string.CloseRightPanelTitle)
                .setMessage(R.string.DiscardChangesBody)
                .setPositiveButton(R.string.Discard, new CallbackClickListener(callback, 1))
                .setNegativeButton(R.string.KeepEditing, null)
                .show();
    }

    public void showDeleteDialog(DialogCallback callback, PendingTask task) {
        // The Cancel button and a cancel by dismissal both report to the same task, through two
        // listener classes; only the Delete button reaches the callback.
        new AlertDialogBuilder(context)
                .setTitle(R.string.DeleteSecureItemHeader)
                .setMessage(R.string.DeleteSecureItemBody)
                .setPositiveButton(R.string.Delete, new CallbackClickListener(callback, 0))
                .setNegativeButton(R.string.Cancel, new DialogClickListener(task, 6))
                .setOnCancelListener(new CancelListener(task, 1))
                .show();
    }

    public void showErrorDialog(final CharSequence message, final DialogInterface.OnClickListener listener) {
        switch (dialogType) {
            case 2:
                Logger2.log("show error dialog: " + message);
                // Dialogs must be shown from the main looper, so a call from any other thread is
                // posted to mainHandler with the same title, message and listener.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    showDialog(null, message, listener);
                } else {
                    mainHandler.post(new DispatchTask(this, null, message, listener, 1));
                }
                break;
            default:
                final String title = context.getString(R.string.Information);
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    showDialog(title, message, listener);
                } else {
                    mainHandler.post(new DispatchTask(this, title, message, listener, 1));
                }
                break;
        }
    }

    public void showThrowableDialog(Throwable throwable, DialogInterface.OnClickListener listener) {
        final String message = throwable.getMessage();
        final String errorMessage;
        if (throwable instanceof NoConnectionException) {
            errorMessage = context.getResources().getString(R.string.NoInternetConnection);
        } else if (throwable instanceof CertificatePinningException) {
            // The certificate pinning case adds a fixed " Error Code: CP" suffix after the
            // localized text.
            errorMessage = context.getString(R.string.ServerAccessFailed) + " Error Code: CP";
        } else if (throwable instanceof ApiId620Exception) {
            errorMessage = context.getString(R.string.ErrorID620);
        } else {
            errorMessage = message;
        }
        String msg = errorMessage;
        // When the chosen message is empty, the dialog shows throwable.toString() instead, which
        // for a standard Throwable begins with the class name.
        if (StringUtils.isEmpty(errorMessage)) {
            msg = throwable.toString();
        }
        showErrorDialog(msg, listener);
    }
}
