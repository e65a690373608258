/*
 * Connects the child views of a ScorePasswordSubItem.ViewHolder to its fields and releases them
 * later. The constructor finds each view by id in the inflated item view, casts it to the field's
 * type, stores it on the holder, and sends clicks on the eye icon to the holder's onClick. unbind
 * clears those fields and removes the click listener, and it may run only once per binding.
 */
package com.dalmetix.android.ui.securityscore.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.base.icon.EyeIconView;
import com.dalmetix.android.widget.PasswordStrengthBar;

import unnamed.ViewFinder;
import butterknife.internal.DebouncingOnClickListener;

public class ScorePasswordSubItem$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, and that null is how a second unbind call is
   * detected.
   */
  public ScorePasswordSubItem.ViewHolder target;

  /**
   * Holds the eye icon view so unbind can remove its click listener after the holder's field has
   * been cleared.
   */
  public View eyeView;

  @UiThread
  public ScorePasswordSubItem$ViewHolder_ViewBinding(final ScorePasswordSubItem.ViewHolder target, View source) {
    this.target = target;

    target.rootView = ViewFinder.findViewAsType(source, R.id.it_scp_root, "field 'rootView'", ConstraintLayout.class);
    target.tvTitle = ViewFinder.findViewAsType(source, R.id.it_scp_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = ViewFinder.findViewAsType(source, R.id.it_scp_sub_title, "field 'tvSubTitle'", TextView.class);
    target.tvPassword = ViewFinder.findViewAsType(source, R.id.it_scp_password, "field 'tvPassword'", TextView.class);
    View view;
    // This view is both a field and a click source, so it is found once and then cast, and the
    // description names both uses.
    view = ViewFinder.findView(source, R.id.it_scp_view_password, "field 'eyeIconView' and method 'onClick'");
    target.eyeIconView = ViewFinder.castView(view, R.id.it_scp_view_password, "field 'eyeIconView'", EyeIconView.class);
    eyeView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap does not toggle
    // the mask twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.passwordStrengthBar = ViewFinder.findViewAsType(source, R.id.it_scp_password_strength, "field 'passwordStrengthBar'", PasswordStrengthBar.class);
    target.tvAge = ViewFinder.findViewAsType(source, R.id.it_scp_password_age, "field 'tvAge'", TextView.class);
    target.chIgnored = ViewFinder.findViewAsType(source, R.id.it_scp_password_ch_ignore, "field 'chIgnored'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ScorePasswordSubItem.ViewHolder target = this.target;
    // A second unbind throws instead of quietly clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvPassword = null;
    target.eyeIconView = null;
    target.passwordStrengthBar = null;
    target.tvAge = null;
    target.chIgnored = null;

    // Uses the saved view because target.eyeIconView was already set to null above.
    eyeView.setOnClickListener(null);
    eyeView = null;
  }
}
