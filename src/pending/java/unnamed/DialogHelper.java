package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.dalmetix.android.R;

/** Shows the app's message dialogs for a screen (DialogHelper2 adds the kinds of dialogs). */
public class DialogHelper {
    public final Context context;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DialogHelper(Context context) {
        this.context = context;
    }

    /** A dialog with the title (none when null), the message and an OK button running the listener (may be null). */
    public void showDialog(CharSequence title, CharSequence message, DialogInterface.OnClickListener listener) {
        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setMessage(message).setPositiveButton(R.string.OK, listener).show();
    }
}
