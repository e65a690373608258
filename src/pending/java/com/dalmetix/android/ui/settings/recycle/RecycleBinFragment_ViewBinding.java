/*
 * Fills RecycleBinFragment's root CoordinatorLayout, its RecyclerExtView list and its empty-state
 * TextView from the fragment's view, and clears all three on unbind. The target reference is
 * dropped first, so a second unbind throws instead of clearing fields again.
 */
package com.dalmetix.android.ui.settings.recycle;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.RecyclerExtView;

import unnamed.ViewFinder;

public class RecycleBinFragment_ViewBinding implements Unbinder {
  public RecycleBinFragment target;

  @UiThread
  public RecycleBinFragment_ViewBinding(RecycleBinFragment target, View source) {
    this.target = target;

    target.coordinatorLayout = ViewFinder.findRequiredViewAsType(source, R.id.fr_recycle_root, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.fr_recycle_recycler_view, "field 'recyclerView'", RecyclerExtView.class);
    target.emptyView = ViewFinder.findRequiredViewAsType(source, R.id.fr_recycle_tv_empty, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    RecycleBinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayout = null;
    target.recyclerView = null;
    target.emptyView = null;
  }
}
