/*
 * Binds the fragment's only bound view, the RecyclerView rvPasswords, from the fragment layout by
 * id. It is looked up as required and cast to RecyclerView.
 */
package com.dalmetix.android.ui.securityscore;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class SecurityScoreFragment_ViewBinding implements Unbinder {
    @UiThread
    public SecurityScoreFragment_ViewBinding(SecurityScoreFragment securityScoreFragment, View view) {
        // ButterKnife.bind in onViewCreated finds this class by the target's class name plus
        // _ViewBinding and calls this constructor.
        securityScoreFragment.rvPasswords = (RecyclerView) ViewFinder.findRequiredViewAsType(view, R.id.fr_ss_recycler_view, "field 'rvPasswords'", RecyclerView.class);
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
