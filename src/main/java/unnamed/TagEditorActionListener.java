package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dalmetix.android.ui.tag.base.BaseTagsFragment;

/**
 * The keyboard's done key in the new tag field (kind 0) adds the tag, as the add button does.
 */
public final class TagEditorActionListener implements TextView.OnEditorActionListener {
    public final BaseTagsFragment fragment;
    public final int kind;

    public TagEditorActionListener(BaseTagsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        fragment.onAddTagClick();
        return true;
    }
}
