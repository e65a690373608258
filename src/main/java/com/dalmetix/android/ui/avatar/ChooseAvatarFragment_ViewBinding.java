/*
 * Binder that sets ChooseAvatarFragment.recyclerView by looking up the id ac_chav_recycler in the
 * given view and casting the result to RecyclerView.
 */
package com.dalmetix.android.ui.avatar;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class ChooseAvatarFragment_ViewBinding implements Unbinder {
    @UiThread
    public ChooseAvatarFragment_ViewBinding(final ChooseAvatarFragment chooseAvatarFragment, final View view) {
        chooseAvatarFragment.recyclerView = (RecyclerView) ViewFinder.findRequiredViewAsType(view, R.id.ac_chav_recycler, "field 'recyclerView'", RecyclerView.class);
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
