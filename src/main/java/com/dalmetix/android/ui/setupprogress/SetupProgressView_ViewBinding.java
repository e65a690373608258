/*
 * Binds SetupProgressView's fields to the inflated item layout. The root LinearLayout, both texts,
 * the check image and the number text are found by id and cast to their types, and the checked
 * background color is resolved from the view's context.
 */
package com.dalmetix.android.ui.setupprogress;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class SetupProgressView_ViewBinding implements Unbinder {

    @UiThread
    public SetupProgressView_ViewBinding(SetupProgressView target, View source) {
        target.rootView = ViewFinder.findTyped(source, R.id.vw_sp_iv_root, "field 'rootView'", LinearLayout.class);
        target.titleView = ViewFinder.cast(ViewFinder.find(R.id.vw_sp_title, source, "field 'titleView'"), R.id.vw_sp_title, "field 'titleView'", TextView.class);
        target.subTitleView = ViewFinder.cast(ViewFinder.find(R.id.vw_sp_sub_title, source, "field 'subTitleView'"), R.id.vw_sp_sub_title, "field 'subTitleView'", TextView.class);
        target.ivCheck = ViewFinder.cast(ViewFinder.find(R.id.vw_sp_iv_check, source, "field 'ivCheck'"), R.id.vw_sp_iv_check, "field 'ivCheck'", ImageView.class);
        target.tvNumber = ViewFinder.cast(ViewFinder.find(R.id.vw_sp_tv_number, source, "field 'tvNumber'"), R.id.vw_sp_tv_number, "field 'tvNumber'", TextView.class);
        // Resolved once at binding time, so setChecked applies this stored color value instead of
        // looking up the resource on each call.
        target.checkedBg = ContextCompat.getColor(source.getContext(), R.color.almost_white);
    }

    @Override
    public void unbind() {
    }
}
