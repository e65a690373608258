/*
 * Binds four views of a DomainItem.ViewHolder by id under the given view: the content view and the
 * edit and delete buttons as plain Views through findView, and the title as a TextView through
 * findViewAsType. These are the views DomainItem's swipe callbacks return, so they are null after
 * unbind. unbind clears target before the fields, so a second call throws IllegalStateException.
 */
package com.dalmetix.android.ui.settings.domain;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class DomainItem$ViewHolder_ViewBinding implements Unbinder {
  public DomainItem.ViewHolder target;

  @UiThread
  public DomainItem$ViewHolder_ViewBinding(DomainItem.ViewHolder target, View source) {
    this.target = target;

    target.contentView = ViewFinder.findView(source, R.id.it_dm_content, "field 'contentView'");
    target.editView = ViewFinder.findView(source, R.id.in_sd_edit_button, "field 'editView'");
    target.deleteView = ViewFinder.findView(source, R.id.in_sd_delete_button, "field 'deleteView'");
    target.titleView = ViewFinder.findViewAsType(source, R.id.it_dm_title, "field 'titleView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DomainItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.editView = null;
    target.deleteView = null;
    target.titleView = null;
  }
}
