/*
 * Places a tag's delete popup relative to that tag on screen, using the tag's position and the
 * sizes of both views.
 */
package com.dalmetix.android.ui.tag.view;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupPositioner implements View.OnLayoutChangeListener {

    public final TagView anchorView;
    public final PopupWindow popupWindow;

    public PopupPositioner(TagView anchorView, PopupWindow popupWindow) {
        this.anchorView = anchorView;
        this.popupWindow = popupWindow;
    }

    // Centers the popup horizontally above the tag once the popup's size is known, then stops listening.
    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int[] location = new int[2];
        TagView anchor = anchorView;
        anchor.getLocationOnScreen(location);
        // Casts truncate. For x, a tag at 100 with width 80 and a popup of width 60 gives
        // 100+40-30=110. For y, tag top 500, height 40, popup height 30 and margin 8 give
        // 500-40-15-8=437. The -1 arguments to update keep the popup's current size.
        int x = (int) (location[0] + anchor.getWidth() / 2F - v.getWidth() / 2F);
        int y = (int) (location[1] - anchor.getHeight() - v.getHeight() / 2F) - anchor.deletePopupMargin;
        popupWindow.update(x, y, -1, -1);
        v.removeOnLayoutChangeListener(this);
    }
}
