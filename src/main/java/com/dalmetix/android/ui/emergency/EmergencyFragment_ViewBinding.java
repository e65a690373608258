/*
 * Binds the fragment's empty, progress and recycler views from the inflated layout and routes
 * clicks on the setup button and the empty-content view to onClickButtonSetup through
 * DebouncingClickListener. It keeps the target and both clicked views in fields.
 */
package com.dalmetix.android.ui.emergency;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.RecyclerExtView;

import unnamed.ViewFinder;
import unnamed.DebouncingClickListener;

public class EmergencyFragment_ViewBinding implements Unbinder {
    public EmergencyFragment target;

    public View viewButtonSetup;

    public View viewEmptyContent;

    @UiThread
    public EmergencyFragment_ViewBinding(final EmergencyFragment target, View source) {
        this.target = target;

        // Each required lookup is passed a field or method description.
        target.emptyView = ViewFinder.findRequiredView(source, R.id.fr_trpp_empty, "field 'emptyView'");
        target.progressView = ViewFinder.findRequiredViewAsType(source, R.id.fr_trpp_progress, "field 'progressView'", ProgressBar.class);
        target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.fr_trpp_recycler, "field 'recyclerView'", RecyclerExtView.class);
        View view;
        view = ViewFinder.findRequiredView(source, R.id.fr_trpp_button_setup, "method 'onClickButtonSetup'");
        viewButtonSetup = view;
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickButtonSetup();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.fr_trpp_empty_content, "method 'onClickButtonSetup'");
        viewEmptyContent = view;
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickButtonSetup();
            }
        });
    }

    /**
     * Leaves the target, the view fields and the listeners as they are.
     */
    @Override
    public void unbind() {
    }
}
