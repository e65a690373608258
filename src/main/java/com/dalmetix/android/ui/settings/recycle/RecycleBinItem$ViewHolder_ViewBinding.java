/*
 * Fills the six view fields of a RecycleBinItem.ViewHolder from the row view passed as source, and
 * clears them on unbind. contentView, btDelete and btRestore are kept as plain View and the three
 * text fields as TextView. unbind may run only once after construction; a second call throws.
 */
package com.dalmetix.android.ui.settings.recycle;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class RecycleBinItem$ViewHolder_ViewBinding implements Unbinder {
  public RecycleBinItem.ViewHolder target;

  @UiThread
  public RecycleBinItem$ViewHolder_ViewBinding(RecycleBinItem.ViewHolder target, View source) {
    this.target = target;

    // RecycleBinItem later sets the row background on contentView, and uses it and the two buttons
    // as the views handed to its swipe actions.
    target.contentView = ViewFinder.findRequiredView(source, R.id.it_rb_content, "field 'contentView'");
    target.tvName = ViewFinder.findRequiredViewAsType(source, R.id.it_rb_tv_name, "field 'tvName'", TextView.class);
    target.tvDate = ViewFinder.findRequiredViewAsType(source, R.id.it_rb_tv_date, "field 'tvDate'", TextView.class);
    target.tvItemType = ViewFinder.findRequiredViewAsType(source, R.id.it_rb_tv_item_type, "field 'tvItemType'", TextView.class);
    target.btDelete = ViewFinder.findRequiredView(source, R.id.it_rb_bt_delete, "field 'btDelete'");
    target.btRestore = ViewFinder.findRequiredView(source, R.id.it_rb_bt_restore, "field 'btRestore'");
  }

  @Override
  public void unbind() {
    RecycleBinItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvItemType = null;
    target.btDelete = null;
    target.btRestore = null;
  }
}
