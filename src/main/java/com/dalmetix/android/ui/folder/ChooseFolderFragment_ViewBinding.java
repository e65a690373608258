/*
 * Binds ChooseFolderFragment's views. Each required view is looked up by id in the source view,
 * cast to the field's type and assigned to the target. The description string names the field in
 * the error raised when the lookup or the cast fails.
 */
package com.dalmetix.android.ui.folder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalmetix.android.R;
import com.dalmetix.android.widget.RecyclerExtView;

import unnamed.ViewBindingClickListener;
import unnamed.ViewFinder;

public class ChooseFolderFragment_ViewBinding implements Unbinder {
    @UiThread
    public ChooseFolderFragment_ViewBinding(ChooseFolderFragment target, View source) {
        target.emptyView = ViewFinder.findRequiredViewAsType(source, R.id.fr_fl_empty, "field 'emptyView'", TextView.class);
        // One lookup serves both the newButton field and the click listener, which is set on this
        // same view.
        View view = ViewFinder.findRequiredView(R.id.fr_fl_button_new, source, "field 'newButton' and method 'onClickButtonNew'");
        target.newButton = ViewFinder.castView(view, R.id.fr_fl_button_new, "field 'newButton'", FloatingActionButton.class);
        // The listener gets the target and the constant 2. The lookup's description names
        // onClickButtonNew as the bound method.
        view.setOnClickListener(new ViewBindingClickListener(target, 2));
        target.progressView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_fl_progress, source, "field 'progressView'"), R.id.fr_fl_progress, "field 'progressView'", ProgressBar.class);
        target.recyclerView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_fl_recycler, source, "field 'recyclerView'"), R.id.fr_fl_recycler, "field 'recyclerView'", RecyclerExtView.class);
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
