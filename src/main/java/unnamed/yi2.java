package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/** Material's alert dialog builder under the short names its callers use. */
public class yi2 extends MaterialAlertDialogBuilder {

    public yi2(Context context) {
        super(context);
    }

    /** setTitle */
    public yi2 n(int titleId) {
        setTitle(titleId);
        return this;
    }

    /** setMessage */
    public yi2 e(int messageId) {
        setMessage(messageId);
        return this;
    }

    /** setNegativeButton */
    public yi2 g(int textId, DialogInterface.OnClickListener listener) {
        setNegativeButton(textId, listener);
        return this;
    }

    /** setPositiveButton */
    public yi2 k(int textId, DialogInterface.OnClickListener listener) {
        setPositiveButton(textId, listener);
        return this;
    }

    /** setView */
    public yi2 p(View view) {
        setView(view);
        return this;
    }
}
