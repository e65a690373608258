/*
 * Binds the folder list's views from a source view into the fields of a ManageFoldersFragment.
 * Required views are found and then cast to their field types; the empty text is looked up with
 * the optional finder. The new-folder button gets a ClickDispatcher built with the fragment and 5.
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

import unnamed.ClickDispatcher;
import unnamed.ViewFinder;

public class ManageFoldersFragment_ViewBinding implements Unbinder {
    @UiThread
    public ManageFoldersFragment_ViewBinding(ManageFoldersFragment fragment, View source) {
        // The only lookup here that goes through the optional finder rather than the required one.
        fragment.emptyView = (TextView) ViewFinder.findOptionalViewAsType(source, R.id.fr_fl_empty, "field 'emptyView'", TextView.class);
        // The button view is kept in a local so it can be both cast into newButton and given the
        // click listener.
        View view = ViewFinder.findRequiredView(R.id.fr_fl_button_new, source, "field 'newButton' and method 'onClickButtonNew'");
        fragment.newButton = (FloatingActionButton) ViewFinder.castView(view, R.id.fr_fl_button_new, "field 'newButton'", FloatingActionButton.class);
        view.setOnClickListener(new ClickDispatcher(fragment, 5));
        fragment.progressView = (ProgressBar) ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_fl_progress, source, "field 'progressView'"), R.id.fr_fl_progress, "field 'progressView'", ProgressBar.class);
        fragment.recyclerView = (RecyclerExtView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_fl_recycler, source, "field 'recyclerView'"), R.id.fr_fl_recycler, "field 'recyclerView'", RecyclerExtView.class);
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
