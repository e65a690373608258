/*
 * When its popup window is dismissed, clears the selected state of the TagView it was built with.
 */
package unnamed;

import android.widget.PopupWindow;

import com.dalmetix.android.ui.tag.view.TagView;

public final class TagViewDismissListener implements PopupWindow.OnDismissListener {

    public final TagView tagView;

    public TagViewDismissListener(TagView tagView) {
        this.tagView = tagView;
    }

    @Override
    public final void onDismiss() {
        int i = TagView.DEFAULT_FLAG;
        tagView.setSelected(false);
    }
}
