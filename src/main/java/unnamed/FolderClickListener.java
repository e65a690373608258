/*
 * Debounced click handler shared by two FolderFragment buttons; the int passed at construction
 * picks which fragment action runs.
 */
package unnamed;

import android.view.View;

import com.dalmetix.android.ui.folder.FolderFragment;

public final class FolderClickListener extends DebouncedClickListener {

    public final int action;
    public final FolderFragment fragment;

    public FolderClickListener(FolderFragment folderFragment, int i) {
        this.action = i;
        this.fragment = folderFragment;
    }

    @Override
    public final void onDebouncedClick(View view) {
        // 0 opens the parent; any other value, not only 1, triggers save.
        switch (this.action) {
            case 0:
                this.fragment.onClickParent();
                return;
            default:
                this.fragment.onClickButtonSave();
                return;
        }
    }
}
