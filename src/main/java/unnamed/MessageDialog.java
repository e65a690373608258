package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/** DialogHelper2's message dialogs under the name some screens call (type 2 unless given). */
public class MessageDialog extends ErrorDialogHelper {

    public MessageDialog(Context context) {
        super(context);
    }

    public MessageDialog(Context context, int dialogType) {
        super(context, dialogType);
    }

    public void show(CharSequence message) {
        showErrorDialog(message, null);
    }

    public void show(CharSequence message, DialogInterface.OnClickListener listener) {
        showErrorDialog(message, listener);
    }
}
