/*
 * Looks up the six child views of one history row by resource id and stores them in the holder's
 * fields, then clears them again on unbind. The constructor does every lookup at once, so the row
 * layout must contain all six ids. unbind works only once per binding.
 */
package com.dalmetix.android.ui.history;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.itemiconview.SecureItemIconView;

import unnamed.ViewFinder;

public class HistoryItem$ViewHolder_ViewBinding implements Unbinder {
  public HistoryItem$ViewHolder target;

  @UiThread
  public HistoryItem$ViewHolder_ViewBinding(HistoryItem$ViewHolder target, View source) {
    this.target = target;

    // contentView and deleteView stay plain Views; HistoryItem's swipe actions hand them out as
    // the views that move on a swipe.
    target.contentView = ViewFinder.findRequiredView(source, R.id.it_hs_content, "field 'contentView'");
    target.deleteView = ViewFinder.findRequiredView(source, R.id.in_sd_delete, "field 'deleteView'");
    target.iconView = ViewFinder.findRequiredViewAsType(source, R.id.it_hs_icon, "field 'iconView'", SecureItemIconView.class);
    target.titleView = ViewFinder.findRequiredViewAsType(source, R.id.it_hs_title, "field 'titleView'", TextView.class);
    target.subTitleView = ViewFinder.findRequiredViewAsType(source, R.id.it_hs_sub_title, "field 'subTitleView'", TextView.class);
    target.dateView = ViewFinder.findRequiredViewAsType(source, R.id.it_hs_date, "field 'dateView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryItem$ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call stops at the null check
    // above and throws.
    this.target = null;

    target.contentView = null;
    target.deleteView = null;
    target.iconView = null;
    target.titleView = null;
    target.subTitleView = null;
    target.dateView = null;
  }
}
