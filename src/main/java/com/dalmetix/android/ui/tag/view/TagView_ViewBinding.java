/*
 * Resolves every resource field TagView declares: the text colour, three spacing sizes, the popup
 * margin and both backgrounds. They are all read from the source view's context, and ContextCompat
 * loads the colours and drawables in the same way across API levels.
 */
package com.dalmetix.android.ui.tag.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.dalmetix.android.R;

public class TagView_ViewBinding implements Unbinder {
    @Deprecated
    @UiThread
    public TagView_ViewBinding(TagView view, View source) {
        Context context = source.getContext();
        Resources res = context.getResources();
        view.textColor = ContextCompat.getColor(context, R.color.white_themeless);
        // getDimensionPixelSize rounds to whole pixels. These int values feed the padding, margins
        // and popup offset in TagView.
        view.verticalPadding = res.getDimensionPixelSize(R.dimen.padding_eight);
        view.horizontalPadding = res.getDimensionPixelSize(R.dimen.padding_half);
        view.verticalMargin = res.getDimensionPixelSize(R.dimen.margin_eight);
        view.deletePopupMargin = res.getDimensionPixelSize(R.dimen.margin_half);
        view.tagBg = ContextCompat.getDrawable(context, R.drawable.tag_bg);
        view.addTagButtonBg = ContextCompat.getDrawable(context, R.drawable.tag_reversed_bg);
    }

    @CallSuper
    public void unbind() {
    }
}
