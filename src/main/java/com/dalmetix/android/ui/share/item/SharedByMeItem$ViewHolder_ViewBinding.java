/*
 * Connects a SharedByMeItem.ViewHolder to the views of an inflated row, and later disconnects it.
 * The constructor looks up thirteen ids inside the given source view through ViewFinder and stores
 * each result in the matching holder field. Some lookups also pass a class so the field gets a
 * typed view. unbind can run once per binding: it clears the kept holder reference and then nulls
 * the same thirteen fields.
 */
package com.dalmetix.android.ui.share.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.daimajia.swipe.SwipeLayout;
import com.dalmetix.android.R;
import com.dalmetix.android.ui.share.widget.RecipientsView;

import unnamed.ViewFinder;

public class SharedByMeItem$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder between construction and unbind. A null value here means unbind has already
   * run.
   */
  public SharedByMeItem.ViewHolder target;

  @UiThread
  public SharedByMeItem$ViewHolder_ViewBinding(SharedByMeItem.ViewHolder target, View source) {
    this.target = target;

    // Every lookup searches only inside source. The quoted text passed with each id names the
    // field being filled.
    target.contentView = ViewFinder.findRequiredView(source, R.id.it_shbm_content, "field 'contentView'");
    target.swipeLayout = ViewFinder.findRequiredViewAsType(source, R.id.it_shbm_swipe, "field 'swipeLayout'", SwipeLayout.class);
    target.colorPaddingView = ViewFinder.findRequiredView(source, R.id.it_shbm_color_padding, "field 'colorPaddingView'");
    target.colorLineView = ViewFinder.findRequiredView(source, R.id.it_shbm_color_line, "field 'colorLineView'");
    target.deleteView = ViewFinder.findRequiredView(source, R.id.in_sd_delete, "field 'deleteView'");
    target.nameView = ViewFinder.findRequiredViewAsType(source, R.id.it_shbm_name, "field 'nameView'", TextView.class);
    target.menuView = ViewFinder.findRequiredView(source, R.id.it_shbm_menu, "field 'menuView'");
    target.inSyncLabelView = ViewFinder.findRequiredViewAsType(source, R.id.it_shbm_in_sync_label, "field 'inSyncLabelView'", TextView.class);
    target.inSyncValueView = ViewFinder.findRequiredViewAsType(source, R.id.it_shbm_in_sync_value, "field 'inSyncValueView'", TextView.class);
    target.sentToView = ViewFinder.findRequiredViewAsType(source, R.id.it_shbm_sent_to, "field 'sentToView'", TextView.class);
    target.recipientsView = ViewFinder.findRequiredViewAsType(source, R.id.it_shbm_recipients, "field 'recipientsView'", RecipientsView.class);
    target.itemsView = ViewFinder.findRequiredViewAsType(source, R.id.it_shbm_items, "field 'itemsView'", TextView.class);
    target.permissionView = ViewFinder.findRequiredViewAsType(source, R.id.it_shbm_permission, "field 'permissionView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharedByMeItem.ViewHolder target = this.target;
    // A second unbind call on the same binding throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the holder once
    // this call returns.
    this.target = null;

    // Nulls exactly the fields the constructor set, so the holder stops referencing the row's
    // views.
    target.contentView = null;
    target.swipeLayout = null;
    target.colorPaddingView = null;
    target.colorLineView = null;
    target.deleteView = null;
    target.nameView = null;
    target.menuView = null;
    target.inSyncLabelView = null;
    target.inSyncValueView = null;
    target.sentToView = null;
    target.recipientsView = null;
    target.itemsView = null;
    target.permissionView = null;
  }
}
