/*
 * Debounced click handler for a RecipientNewFragment. Action 0 routes the click to the permission
 * handler; any other action goes to the add-button handler.
 */
package unnamed;

import android.view.View;

import com.dalmetix.android.ui.share.RecipientNewFragment;

public final class RecipientClickListener extends DebouncingClickListener {
    public final int action;
    public final RecipientNewFragment fragment;

    public RecipientClickListener(RecipientNewFragment recipientNewFragment, int i) {
        this.action = i;
        this.fragment = recipientNewFragment;
    }

    @Override
    public final void doClick(View view) {
        switch (this.action) {
            case 0:
                this.fragment.onClickPermission();
                break;
            default:
                this.fragment.onClickButtonAdd();
                break;
        }
    }
}
