/*
 * Binds SetupAccessibilityActivity's pager and next-button fields to views found in a source view,
 * and attaches an ActivityClickListener to the button. unbind nulls both fields. It may run only
 * once per binder; a second call throws.
 */
package com.dalmetix.android.ui.accessibility;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.viewPager.AdvancedViewPager;

import unnamed.ActivityClickListener;
import unnamed.ViewFinder;

public class SetupAccessibilityActivity_ViewBinding implements Unbinder {

    private SetupAccessibilityActivity target;

    @UiThread
    public SetupAccessibilityActivity_ViewBinding(SetupAccessibilityActivity target, View source) {
        this.target = target;
        // The quoted description strings are passed to ViewFinder along with each id. The button
        // view is found once and used for both the field cast and the click listener.
        target.pagerView = (AdvancedViewPager) ViewFinder.findRequiredViewAsType(source, R.id.ac_sa_pager, "field 'pagerView'", AdvancedViewPager.class);
        View view = ViewFinder.findRequiredView(R.id.ac_sa_next, source, "field 'nextView' and method 'onClickNext'");
        target.nextView = (Button) ViewFinder.castView(view, R.id.ac_sa_next, "field 'nextView'", Button.class);
        view.setOnClickListener(new ActivityClickListener(target, 15));
    }

    @Override
    public void unbind() {
        SetupAccessibilityActivity target = this.target;
        // A null target means unbind has already run, so repeated calls fail with
        // IllegalStateException instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.pagerView = null;
        target.nextView = null;
    }
}
