/*
 * Binds a profile picker row's icon view and name text view into its holder by resource id and
 * clears them on unbind. Both ids must exist in the row layout. unbind drops the target reference
 * first, so any later call fails.
 */
package com.dalmetix.android.ui.profile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class ProfilePickerDialog$ProfileAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ProfilePickerDialog.ProfileAdapter.ViewHolder target;

  @UiThread
  public ProfilePickerDialog$ProfileAdapter$ViewHolder_ViewBinding(
      ProfilePickerDialog.ProfileAdapter.ViewHolder target, View source) {
    this.target = target;

    target.profileIconView = ViewFinder.findRequiredViewAsType(source, R.id.it_pr_profile, "field 'profileIconView'", ProfileIconView.class);
    target.nameView = ViewFinder.findRequiredViewAsType(source, R.id.it_pr_name, "field 'nameView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfilePickerDialog.ProfileAdapter.ViewHolder target = this.target;
    // This check is what makes a second unbind throw an IllegalStateException rather than silently
    // nulling fields of a holder already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileIconView = null;
    target.nameView = null;
  }
}
