/*
 * Sends a debounced button click to the tag-rename dialog fragment; the kind fixed at construction
 * picks which of its two handlers runs.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dalmetix.android.ui.tag.manage.RenameTagDialogFragment;

/**
 * The rename-tag dialog's buttons: 0 renames, 1 cancels.
 */
public final class RenameDialogClickListener extends DebouncingOnClickListener {
    public final RenameTagDialogFragment fragment;
    public final int kind;

    public RenameDialogClickListener(RenameTagDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void doClick(View view) {
        // Any kind other than 0 cancels, not only 1.
        if (kind == 0) {
            fragment.onRenameClick();
        } else {
            fragment.onCancelClick();
        }
    }
}
