package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.dalmetix.android.ui.tag.view.TagView;

/**
 * A tap on a deletable tag (kind 5) marks it and opens its delete popup beside it.
 */
public final class TagViewClickListener implements View.OnClickListener {
    public final int kind;
    public final TagView tagView;
    public final PopupWindow popupWindow;

    public TagViewClickListener(int kind, TagView tagView, PopupWindow popupWindow) {
        this.kind = kind;
        this.tagView = tagView;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        tagView.setSelected(true);
        popupWindow.showAsDropDown(tagView);
    }
}
