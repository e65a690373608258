/*
 * Debounced click listener that forwards a tap to an UpdatePasswordView. It calls either the
 * create action or the update action, chosen by the action type given at construction.
 */
package unnamed;

import android.view.View;

import com.dalmetix.android.ui.securebrowser.view.UpdatePasswordView;

public final class UpdatePasswordClickListener extends DebouncedClickListener {
    public final UpdatePasswordView view;
    public final int actionType;

    public UpdatePasswordClickListener(UpdatePasswordView view, int actionType) {
        super();
        this.actionType = actionType;
        this.view = view;
    }

    @Override
    public void onDebouncedClick(View v) {
        switch (this.actionType) {
            case 0:
                this.view.onCreatePasswordClick();
                break;
            // Every action type other than 0 takes the update path, not just 1.
            default:
                this.view.onUpdatePasswordClick();
                break;
        }
    }
}
