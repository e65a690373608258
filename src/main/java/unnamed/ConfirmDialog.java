package unnamed;

import android.content.Context;

/**
 * Asks before deleting; the action runs only on Delete.
 */
public final class ConfirmDialog {
    private final Context context;

    public ConfirmDialog(Context context) {
        this.context = context;
    }

    public void show(Runnable onConfirm) {
        new DialogHelper2(context, 0).showDeleteDialog(onConfirm::run, null);
    }
}
