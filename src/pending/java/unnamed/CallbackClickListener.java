package unnamed;

import android.content.DialogInterface;

/** A confirmation dialog's positive button: hands the confirmation to the callback (0 = delete, 1 = discard changes). */
public final class CallbackClickListener implements DialogInterface.OnClickListener {
    private final DialogCallback callback;
    private final int kind;

    public CallbackClickListener(DialogCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.onConfirm();
    }
}
