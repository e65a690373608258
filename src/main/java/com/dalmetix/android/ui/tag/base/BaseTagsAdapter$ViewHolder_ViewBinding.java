/*
 * Binds a tag row's views to BaseTagsAdapter$ViewHolder: the constructor finds the name text and
 * the check-mark icon in the given root by id and stores them on the holder, and unbind clears
 * both fields and the target.
 */
package com.dalmetix.android.ui.tag.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.base.icon.IconView;

import unnamed.ViewFinder;

public class BaseTagsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public BaseTagsAdapter$ViewHolder target;

  @UiThread
  public BaseTagsAdapter$ViewHolder_ViewBinding(BaseTagsAdapter$ViewHolder target, View source) {
    this.target = target;

    target.tagName = ViewFinder.findRequiredViewAsType(source, R.id.it_tag_name, "field 'tagName'", TextView.class);
    target.checkMark = ViewFinder.findRequiredViewAsType(source, R.id.it_tag_check, "field 'checkMark'", IconView.class);
  }

  @Override
  public void unbind() {
    BaseTagsAdapter$ViewHolder target = this.target;
    // unbind may run once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagName = null;
    target.checkMark = null;
  }
}
