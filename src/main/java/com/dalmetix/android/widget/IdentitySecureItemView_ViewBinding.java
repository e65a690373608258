/*
 * Assigns the IdentitySecureItemView fields from views found by id under the given root, and sets
 * up click handling on the clear view. Each of the six views comes from one of ViewFinder's
 * required lookups, with a description naming the field. iconView, subTitleView and titleView also
 * go through castView with their expected types. The constructor also reads the margin_quarter
 * dimension into verticalMargin as a pixel size.
 */
package com.dalmetix.android.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.itemiconview.SecureItemIconView;

import unnamed.ViewFinder;
import unnamed.ViewClickListener;

public class IdentitySecureItemView_ViewBinding implements Unbinder {
    @UiThread
    public IdentitySecureItemView_ViewBinding(IdentitySecureItemView identitysecureitemview, View view) {
        identitysecureitemview.rootView = ViewFinder.findRequiredViewAsType(view, R.id.vw_idsi_root, "field 'rootView'", LinearLayout.class);
        identitysecureitemview.chevronView = ViewFinder.findRequiredView(R.id.vw_idsi_chevron, view, "field 'chevronView'");

        // The description names both the field and onClickClear, since this one view serves as
        // both.
        View clear = ViewFinder.findRequiredView(R.id.vw_idsi_clear, view, "field 'clearView' and method 'onClickClear'");
        identitysecureitemview.clearView = clear;
        // A ViewClickListener built with the target and 4 becomes the click listener. The target
        // also keeps the same view in clearView.
        clear.setOnClickListener(new ViewClickListener(identitysecureitemview, 4));

        identitysecureitemview.iconView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.vw_idsi_icon, view, "field 'iconView'"), R.id.vw_idsi_icon, "field 'iconView'", SecureItemIconView.class);

        identitysecureitemview.subTitleView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.vw_idsi_sub_title, view, "field 'subTitleView'"), R.id.vw_idsi_sub_title, "field 'subTitleView'", TextView.class);

        identitysecureitemview.titleView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.vw_idsi_title, view, "field 'titleView'"), R.id.vw_idsi_title, "field 'titleView'", TextView.class);

        // getDimensionPixelSize turns the dimension into whole pixels, resolved through the root
        // view's context.
        identitysecureitemview.verticalMargin = view.getContext().getResources().getDimensionPixelSize(R.dimen.margin_quarter);
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
