package unnamed;

import android.content.Context;

/** AlertDialogBuilder under another name. */
public class DialogBuilder extends AlertDialogBuilder {
    public DialogBuilder(Context context) {
        super(context);
    }
}
