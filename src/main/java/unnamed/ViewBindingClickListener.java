package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dalmetix.android.ui.folder.ChooseFolderFragment;
import com.dalmetix.android.ui.tag.base.BaseTagsFragment;

/**
 * Click listener of the view bindings, picked by kind: 1 adds the typed tag; 2 starts a new folder
 * from the folder chooser.
 */
public final class ViewBindingClickListener extends DebouncingOnClickListener {
    public final Object target;
    public final int kind;

    public ViewBindingClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void doClick(View view) {
        switch (kind) {
            case 1:
                ((BaseTagsFragment) target).onAddTagClick();
                return;
            case 2:
                ((ChooseFolderFragment) target).onClickButtonNew();
                return;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
