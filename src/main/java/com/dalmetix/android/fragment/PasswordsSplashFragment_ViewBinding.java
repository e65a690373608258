/*
 * Binds the two views of PasswordsSplashFragment from its root view and sets a
 * FragmentClickListener on the finish button. Each lookup is required. If a view is missing or has
 * the wrong type, the ButterKnife Utils call throws, and its message uses the field description
 * given here.
 */
package com.dalmetix.android.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmetix.android.R;

import unnamed.FragmentClickListener;

public class PasswordsSplashFragment_ViewBinding implements Unbinder {
    @UiThread
    public PasswordsSplashFragment_ViewBinding(PasswordsSplashFragment passwordsSplashFragment, View view) {
        super();
        passwordsSplashFragment.recommendedSitesView = Utils.findRequiredViewAsType(view, R.id.fr_pssp_recommended_sites, "field "
                + "'recommendedSitesView'", RecyclerView.class);
        // One lookup serves both the buttonFinished field and the click listener, so the same view
        // object is cast and then given the listener.
        View clickView = Utils.findRequiredView(view, R.id.fr_pssp_button_finished, "field 'buttonFinished' and method "
                + "'onClickButtonFinished'");
        passwordsSplashFragment.buttonFinished = Utils.castView(clickView, R.id.fr_pssp_button_finished, "field "
                + "'buttonFinished'", Button.class);
        clickView.setOnClickListener(new FragmentClickListener(passwordsSplashFragment, 6));
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
