/*
 * Binds the row view holder's view fields from an inflated row view and clears them again. The
 * constructor finds each view by its R.id under the source view, passing a field description with
 * each lookup, and stores it on the holder. unbind later drops every one of those references.
 * Build one binding per holder on the UI thread, and call unbind at most once, since a second call
 * throws IllegalStateException.
 */
package com.dalmetix.android.adapter.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.daimajia.swipe.SwipeLayout;
import com.dalmetix.android.R;
import com.dalmetix.android.widget.itemiconview.SecureItemIconView;

import unnamed.ViewFinder;

public class SecureItemRowItem$ViewHolder_ViewBinding implements Unbinder {
    public SecureItemRowItem$ViewHolder target;

    @UiThread
    public SecureItemRowItem$ViewHolder_ViewBinding(SecureItemRowItem$ViewHolder target, View source) {
        this.target = target;

        target.contentView = ViewFinder.findView(source, R.id.it_sirw_content, "field 'contentView'");
        target.iconView = ViewFinder.findViewAs(source, R.id.it_sirw_icon, "field 'iconView'", SecureItemIconView.class);
        target.titleView = ViewFinder.findViewAs(source, R.id.it_sirw_title, "field 'titleView'", TextView.class);
        target.subTitleView = ViewFinder.findViewAs(source, R.id.it_sirw_sub_title, "field 'subTitleView'", TextView.class);
        // Only this lookup goes through findOptionalView; the other four use findView or
        // findViewAs.
        target.swipeLayout = ViewFinder.findOptionalView(source, R.id.it_sirw_swipe, "field 'swipeLayout'", SwipeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SecureItemRowItem$ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields are nulled is what makes any repeated unbind call
        // reach the exception above.
        this.target = null;

        target.contentView = null;
        target.iconView = null;
        target.titleView = null;
        target.subTitleView = null;
        target.swipeLayout = null;
    }
}
