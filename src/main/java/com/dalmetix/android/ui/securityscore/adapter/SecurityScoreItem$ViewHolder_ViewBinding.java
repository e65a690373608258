/*
 * Connects the child views of a SecurityScoreItem$ViewHolder to its fields. The constructor finds
 * each view by id in the source view, checks it against the field's type and stores it on the
 * holder, and unbind sets those same fields to null. No listeners are attached here, so unbind has
 * nothing else to release, and it may run only once per binding.
 */
package com.dalmetix.android.ui.securityscore.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.securityscore.ScoreView;

import devlight.io.library.ArcProgressStackView;

import unnamed.ViewFinder;

public class SecurityScoreItem$ViewHolder_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is what makes a repeated unbind throw.
   */
  public SecurityScoreItem$ViewHolder target;

  @UiThread
  public SecurityScoreItem$ViewHolder_ViewBinding(SecurityScoreItem$ViewHolder target, View source) {
    this.target = target;

    // Every lookup uses the same source view, so all of these ids must exist in the layout
    // inflated for this holder.
    target.arcProgressStackView = ViewFinder.findViewAsType(source, R.id.fr_ss_arc, "field 'arcProgressStackView'", ArcProgressStackView.class);
    target.tvSecurityScore = ViewFinder.findViewAsType(source, R.id.fr_ss_tv_ss, "field 'tvSecurityScore'", TextView.class);
    target.tvInclude = ViewFinder.findViewAsType(source, R.id.fr_ss_tv_include, "field 'tvInclude'", TextView.class);
    target.orgView = ViewFinder.findViewAsType(source, R.id.fr_ss_ll_org, "field 'orgView'", LinearLayout.class);
    target.swPersonal = ViewFinder.findViewAsType(source, R.id.fr_ss_sw_personal, "field 'swPersonal'", SwitchCompat.class);
    target.swOrg = ViewFinder.findViewAsType(source, R.id.fr_ss_sw_org, "field 'swOrg'", SwitchCompat.class);
    target.svAll = ViewFinder.findViewAsType(source, R.id.fr_ss_sv_all, "field 'svAll'", ScoreView.class);
    target.svDuplicates = ViewFinder.findViewAsType(source, R.id.fr_ss_sv_duplicates, "field 'svDuplicates'", ScoreView.class);
    target.svWeak = ViewFinder.findViewAsType(source, R.id.fr_ss_sv_weak, "field 'svWeak'", ScoreView.class);
    target.svOld = ViewFinder.findViewAsType(source, R.id.fr_ss_sv_old, "field 'svOld'", ScoreView.class);
  }

  @Override
  public void unbind() {
    SecurityScoreItem$ViewHolder target = this.target;
    // Stops a second unbind on a binding that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the holder keeps no references to the released
    // views.
    target.arcProgressStackView = null;
    target.tvSecurityScore = null;
    target.tvInclude = null;
    target.orgView = null;
    target.swPersonal = null;
    target.swOrg = null;
    target.svAll = null;
    target.svDuplicates = null;
    target.svWeak = null;
    target.svOld = null;
  }
}
