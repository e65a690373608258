/*
 * Debounced click listener that forwards a click to one of two RecipientsEditFragment handlers, so
 * one class can serve two buttons.
 */
package unnamed;

import android.view.View;

import com.dalmetix.android.ui.share.RecipientsEditFragment;

public final class RecipientsClickListener extends DebouncedClickListener {
    /**
     * A value of 0 calls onClickButtonAction, and every other value calls onClickButtonAdd.
     */
    public final int action;
    public final RecipientsEditFragment fragment;

    public RecipientsClickListener(RecipientsEditFragment recipientsEditFragment, int i) {
        this.action = i;
        this.fragment = recipientsEditFragment;
    }

    @Override
    public final void onDebouncedClick(View view) {
        switch (this.action) {
            case 0:
                this.fragment.onClickButtonAction();
                return;
            default:
                this.fragment.onClickButtonAdd();
                return;
        }
    }
}
