/*
 * ButterKnife-style binding that fills a HistoryBaseFragment's three view fields from the inflated
 * layout: the empty-state frame, the progress bar and the recycler. emptyView is looked up with
 * the combined find-and-cast call. The other two are found first and then cast in a second step.
 * Each lookup carries the field's name as text next to its id.
 */
package com.dalmetix.android.ui.history;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.RecyclerExtView;

import unnamed.ViewFinder;

public class HistoryBaseFragment_ViewBinding implements Unbinder {

    @UiThread
    public HistoryBaseFragment_ViewBinding(HistoryBaseFragment target, View source) {
        target.emptyView = (FrameLayout) ViewFinder.findViewAsType(source, R.id.fr_rc_empty, "field 'emptyView'", FrameLayout.class);
        target.progressView = (ProgressBar) ViewFinder.castView(ViewFinder.findView(R.id.fr_rc_progress, source, "field 'progressView'"), R.id.fr_rc_progress, "field 'progressView'", ProgressBar.class);
        target.recyclerView = (RecyclerExtView) ViewFinder.castView(ViewFinder.findView(R.id.fr_rc_recycler, source, "field 'recyclerView'"), R.id.fr_rc_recycler, "field 'recyclerView'", RecyclerExtView.class);
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
