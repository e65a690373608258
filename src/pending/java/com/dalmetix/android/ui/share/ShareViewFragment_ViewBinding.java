/*
 * Binds the recycler, progress bar and empty view of the shared recycler layout into a
 * ShareViewFragment, and clears them again in unbind().
 */
package com.dalmetix.android.ui.share;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.RecyclerExtView;

import unnamed.ViewFinder;

public class ShareViewFragment_ViewBinding implements Unbinder {
    public ShareViewFragment target;

    @UiThread
    public ShareViewFragment_ViewBinding(ShareViewFragment target, View source) {
        this.target = target;
        target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.fr_rc_recycler, "field 'recyclerView'", RecyclerExtView.class);
        target.progressView = ViewFinder.findRequiredViewAsType(source, R.id.fr_rc_progress, "field 'progressView'", ProgressBar.class);
        // Looked up without a type, because the fragment stores the empty view as a plain View.
        target.emptyView = ViewFinder.findRequiredView(source, R.id.fr_rc_empty, "field 'emptyView'");
    }

    @Override
    public void unbind() {
        ShareViewFragment target = this.target;
        // Unlike a simple early return, a second unbind() fails with an IllegalStateException
        // because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.progressView = null;
        target.emptyView = null;
    }
}
