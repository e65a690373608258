/*
 * Routes a click on one of several recipient-edit views to the matching handler on the fragment,
 * chosen by the kind code given at construction.
 */
package unnamed;

import android.view.View;

import com.dalmetix.android.ui.share.RecipientEditFragment;

public final class RecipientEditClickListener extends DebouncingClickListener {
    public final int kind;
    public final RecipientEditFragment fragment;

    public RecipientEditClickListener(RecipientEditFragment fragment, int i) {
        super();
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        // Kind 0 asks for permission and 1 re-sends. Any other value, not just 2, saves.
        switch (this.kind) {
            case 0:
                this.fragment.onClickPermission();
                return;
            case 1:
                this.fragment.onClickButtonReSend();
                return;
            default:
                this.fragment.onClickButtonSave();
                return;
        }
    }
}
