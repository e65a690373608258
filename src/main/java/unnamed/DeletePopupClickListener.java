package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.dalmetix.android.ui.tag.view.TagView;

/**
 * The delete popup of a tag (kind 2): the tag is deleted from its row and the popup closes.
 */
public final class DeletePopupClickListener implements View.OnClickListener {
    public final TagView tagView;
    public final int kind;
    public final OnDeleteTagListener listener;
    public final PopupWindow popupWindow;

    public DeletePopupClickListener(TagView tagView, int kind, OnDeleteTagListener listener, PopupWindow popupWindow) {
        this.tagView = tagView;
        this.kind = kind;
        this.listener = listener;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        popupWindow.dismiss();
        listener.onDeleteTag(tagView.tag);
    }
}
