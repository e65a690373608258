/*
 * Binds the views of RecipientsEditFragment by id through ViewFinder and wires the clicks of its
 * two buttons. The recycler view uses a single typed lookup, while the progress bar, the header
 * and both buttons are looked up and then cast to their expected classes. Each button view gets
 * its own RecipientsClickListener, built with the fragment and a distinct integer. This is how the
 * fragment's id-less @OnClick handlers get attached.
 */
package com.dalmetix.android.ui.share;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalmetix.android.R;
import com.dalmetix.android.widget.RecyclerExtView;

import unnamed.RecipientsClickListener;
import unnamed.ViewFinder;

public class RecipientsEditFragment_ViewBinding implements Unbinder {

    @UiThread
    public RecipientsEditFragment_ViewBinding(RecipientsEditFragment fragment, View view) {
        fragment.recyclerView = (RecyclerExtView) ViewFinder.findRequiredViewAsType(view, R.id.fr_rsed_recycler, "field 'recyclerView'", RecyclerExtView.class);
        fragment.progressView = (ProgressBar) ViewFinder.castView(
            ViewFinder.findRequiredView(R.id.fr_rsed_progress, view, "field 'progressView'"),
            R.id.fr_rsed_progress,
            "field 'progressView'",
            ProgressBar.class
        );
        fragment.headerView = (TextView) ViewFinder.castView(
            ViewFinder.findRequiredView(R.id.fr_rsed_header, view, "field 'headerView'"),
            R.id.fr_rsed_header,
            "field 'headerView'",
            TextView.class
        );
        View buttonActionView = ViewFinder.findRequiredView(R.id.fr_rsed_button_action, view, "field 'actionButton' and method 'onClickButtonAction'");
        fragment.actionButton = (Button) ViewFinder.castView(buttonActionView, R.id.fr_rsed_button_action, "field 'actionButton'", Button.class);
        // The action button's listener is built with 0, and the lookup string pairs this view with
        // onClickButtonAction.
        buttonActionView.setOnClickListener(new RecipientsClickListener(fragment, 0));
        View buttonAddView = ViewFinder.findRequiredView(R.id.fr_rsed_button_add, view, "field 'addButton' and method 'onClickButtonAdd'");
        fragment.addButton = (FloatingActionButton) ViewFinder.castView(buttonAddView, R.id.fr_rsed_button_add, "field 'addButton'", FloatingActionButton.class);
        // The add button's listener is built with 1, and its lookup string names onClickButtonAdd.
        buttonAddView.setOnClickListener(new RecipientsClickListener(fragment, 1));
    }

    /**
     * Does nothing, so the fields and click listeners stay set after unbinding.
     */
    @Override
    public void unbind() {
    }
}
