/*
 * Wires a SettingItemSelectorAdapter.ViewHolder to its row: the constructor fills the holder's
 * name and checkMark fields from the views with ids it_ss_name and it_ss_check under source, and
 * unbind sets both back to null.
 */
package com.dalmetix.android.ui.settings.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.base.icon.IconView;

import unnamed.ViewFinder;

public class SettingItemSelectorAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SettingItemSelectorAdapter.ViewHolder target;

  @UiThread
  public SettingItemSelectorAdapter$ViewHolder_ViewBinding(SettingItemSelectorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.name = ViewFinder.findRequiredViewAsType(source, R.id.it_ss_name, "field 'name'", TextView.class);
    target.checkMark = ViewFinder.findRequiredViewAsType(source, R.id.it_ss_check, "field 'checkMark'", IconView.class);
  }

  @Override
  public void unbind() {
    SettingItemSelectorAdapter.ViewHolder target = this.target;
    // Because the first call nulls target, a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.checkMark = null;
  }
}
