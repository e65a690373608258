/*
 * Fills a drawer profile row's holder with its icon view and name text view, found by id in the
 * row view, and nulls both again on unbind. A binding can be unbound once only.
 */
package com.dalmetix.android.ui.profile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class ProfileDrawerItem$ViewHolder_ViewBinding implements Unbinder {
  public ProfileDrawerItem.ViewHolder target;

  @UiThread
  public ProfileDrawerItem$ViewHolder_ViewBinding(ProfileDrawerItem.ViewHolder target,
      View source) {
    this.target = target;

    target.profileIconView = ViewFinder.findRequiredViewAsType(source, R.id.it_pr_profile, "field 'profileIconView'", ProfileIconView.class);
    target.nameView = ViewFinder.findRequiredViewAsType(source, R.id.it_pr_name, "field 'nameView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileDrawerItem.ViewHolder target = this.target;
    // Because this.target is nulled right after this check, a repeated unbind throws instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileIconView = null;
    target.nameView = null;
  }
}
