/*
 * Fills the four view fields of a ReadOnlyPasswordView from its inflated layout and attaches the
 * eye toggle's click listener. ButterKnife.bind in initViews is what runs this constructor.
 */
package com.dalmetix.android.ui.secure_item.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.base.icon.EyeIconView;
import com.dalmetix.android.widget.AppPasswordStrengthView;

import unnamed.ViewFinder;
import unnamed.FieldClickListener;

public class ReadOnlyPasswordView_ViewBinding implements Unbinder {
    @UiThread
    public ReadOnlyPasswordView_ViewBinding(ReadOnlyPasswordView view, View source) {
        view.textView = ViewFinder.findRequiredViewAsType(source, R.id.vw_rops_text, "field 'textView'", TextView.class);
        // The mode view is looked up once as a plain View, so the same instance can be cast into
        // modeView and given the click listener.
        View modeSource = ViewFinder.findRequiredView(R.id.vw_rops_mode, source, "field 'modeView' and method 'onClickMode'");
        view.modeView = ViewFinder.castView(modeSource, R.id.vw_rops_mode, "field 'modeView'", EyeIconView.class);
        // Clicks on the mode view go through a FieldClickListener that holds the target view.
        modeSource.setOnClickListener(new FieldClickListener(view, 8));
        view.strengthView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.vw_rops_strength, source, "field 'strengthView'"), R.id.vw_rops_strength, "field 'strengthView'", AppPasswordStrengthView.class);
        view.copyView = ViewFinder.findRequiredView(R.id.vw_rops_copy, source, "field 'copyView'");
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
