/*
 * Connects a TreeItemFolder.ViewHolder to the views of an inflated row. The constructor looks up
 * five ids inside the given source view, and also reads one dimension resource into the holder.
 * unbind can run once, and it nulls the five view fields.
 */
package com.dalmetix.android.ui.share.item;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class TreeItemFolder$ViewHolder_ViewBinding implements Unbinder {
  public TreeItemFolder.ViewHolder target;

  @UiThread
  public TreeItemFolder$ViewHolder_ViewBinding(TreeItemFolder.ViewHolder target, View source) {
    this.target = target;

    target.levelSpaceView = ViewFinder.findRequiredViewAsType(source, R.id.it_trfl_level_space, "field 'levelSpaceView'", Space.class);
    target.checkBoxView = ViewFinder.findRequiredViewAsType(source, R.id.it_trfl_checkbox, "field 'checkBoxView'", CheckBox.class);
    target.contentView = ViewFinder.findRequiredView(source, R.id.it_trfl_content, "field 'contentView'");
    target.titleView = ViewFinder.findRequiredViewAsType(source, R.id.it_trfl_title, "field 'titleView'", TextView.class);
    target.chevronView = ViewFinder.findRequiredViewAsType(source, R.id.it_trfl_chevron, "field 'chevronView'", ImageView.class);
    // getDimensionPixelSize gives the padding dimension as a whole number of pixels for the row's
    // current display. The value comes from resources, not from a view lookup.
    target.levelPadding = source.getContext().getResources().getDimensionPixelSize(R.dimen.padding);
  }

  @Override
  @CallSuper
  public void unbind() {
    TreeItemFolder.ViewHolder target = this.target;
    // A second unbind call on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // levelPadding is an int, so it is not cleared and keeps its value after unbind.
    target.levelSpaceView = null;
    target.checkBoxView = null;
    target.contentView = null;
    target.titleView = null;
    target.chevronView = null;
  }
}
