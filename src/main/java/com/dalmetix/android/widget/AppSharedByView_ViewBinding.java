/*
 * Binds the icon and text views of AppSharedByView by id from the source view as required lookups
 * and assigns them into its fields; unbind releases nothing.
 */
package com.dalmetix.android.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.base.icon.IconView;

import unnamed.ViewFinder;

public class AppSharedByView_ViewBinding implements Unbinder {
    @UiThread
    public AppSharedByView_ViewBinding(AppSharedByView target, View source) {
        // The icon uses the single find-and-cast helper; the text view is found first and then
        // cast.
        target.iconView = ViewFinder.findRequiredViewAsType(source, R.id.vw_sb_icon, "field 'iconView'", IconView.class);
        target.textView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.vw_sb_text, source, "field 'textView'"), R.id.vw_sb_text, "field 'textView'", TextView.class);
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
