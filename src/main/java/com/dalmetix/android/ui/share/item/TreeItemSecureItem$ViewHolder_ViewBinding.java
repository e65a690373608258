/*
 * Binds an item row's views to a TreeItemSecureItem.ViewHolder. The constructor looks up five
 * child views of the given root by id, stores them on the holder's fields, and reads the padding
 * dimension into levelPadding. unbind later clears those view fields and drops the holder, so it
 * belongs after the constructor and may run once.
 */
package com.dalmetix.android.ui.share.item;

import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.itemiconview.SecureItemIconView;

import unnamed.ViewFinder;

public class TreeItemSecureItem$ViewHolder_ViewBinding implements Unbinder {
  public TreeItemSecureItem.ViewHolder target;

  @UiThread
  public TreeItemSecureItem$ViewHolder_ViewBinding(TreeItemSecureItem.ViewHolder target, View source) {
    this.target = target;

    target.levelSpaceView = ViewFinder.findRequiredViewAsType(source, R.id.it_trsi_level_space, "field 'levelSpaceView'", Space.class);
    target.checkBoxView = ViewFinder.findRequiredViewAsType(source, R.id.it_trsi_checkbox, "field 'checkBoxView'", CheckBox.class);
    target.iconView = ViewFinder.findRequiredViewAsType(source, R.id.it_trsi_icon, "field 'iconView'", SecureItemIconView.class);
    target.titleView = ViewFinder.findRequiredViewAsType(source, R.id.it_trsi_title, "field 'titleView'", TextView.class);
    target.subTitleView = ViewFinder.findRequiredViewAsType(source, R.id.it_trsi_sub_title, "field 'subTitleView'", TextView.class);
    // Resources come from the root view's context, so levelPadding is in that context's pixels,
    // rounded to a whole pixel by getDimensionPixelSize.
    Resources res = source.getContext().getResources();
    target.levelPadding = res.getDimensionPixelSize(R.dimen.padding);
  }

  @Override
  public void unbind() {
    TreeItemSecureItem.ViewHolder target = this.target;
    // A second unbind throws here because the first call nulled target; levelPadding is an int and
    // keeps its value.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.levelSpaceView = null;
    target.checkBoxView = null;
    target.iconView = null;
    target.titleView = null;
    target.subTitleView = null;
  }
}
