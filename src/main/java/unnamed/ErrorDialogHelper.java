/*
 * Names the error dialogs of DialogHelper2. Throwables go to showThrowableDialog and text goes to
 * showErrorDialog. The one-argument constructor uses dialog type 2.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/** DialogHelper2's error dialogs under the names the screens call (type 2 unless given). */
public class ErrorDialogHelper extends DialogHelper2 {

    public ErrorDialogHelper(Context context) {
        this(context, 2);
    }

    public ErrorDialogHelper(Context context, int dialogType) {
        super(context, dialogType);
    }

    public void showError(Throwable error) {
        // The error is passed without a click listener.
        showThrowableDialog(error, null);
    }

    public void showError(Throwable error, DialogInterface.OnClickListener listener) {
        showThrowableDialog(error, listener);
    }

    public void showError(CharSequence message, DialogInterface.OnClickListener listener) {
        showErrorDialog(message, listener);
    }

    /**
     * This shows the same error dialog as showError does for text.
     */
    public void showMessage(CharSequence message, DialogInterface.OnClickListener listener) {
        showErrorDialog(message, listener);
    }
}
