/*
 * Debounced click listener that forwards a PIN screen button press to the fragment. Action 0 calls
 * the delete handler, and any other value calls the use-master-password handler.
 */
package unnamed;

import android.view.View;

import com.dalmetix.android.ui.auth.fragment.PinFragment;

public final class PinButtonClickListener extends DebouncedClickListener {
    public final int action;
    public final PinFragment fragment;

    public PinButtonClickListener(PinFragment pinFragment, int i) {
        this.action = i;
        this.fragment = pinFragment;
    }

    @Override
    public final void onDebouncedClick(View view) {
        // The action is fixed at construction, so one class serves both buttons.
        switch (this.action) {
            case 0:
                this.fragment.onClickButtonDelete();
                return;
            default:
                this.fragment.onClickButtonUseMasterPassword();
                return;
        }
    }
}
