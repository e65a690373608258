/*
 * Binds the spinner of a DomainHeaderItem.ViewHolder by looking it up by id under the given view,
 * and sets it back to null on unbind. Because unbind clears target before the field, a second call
 * throws IllegalStateException instead of unbinding again.
 */
package com.dalmetix.android.ui.settings.domain;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class DomainHeaderItem$ViewHolder_ViewBinding implements Unbinder {
  public DomainHeaderItem.ViewHolder target;

  @UiThread
  public DomainHeaderItem$ViewHolder_ViewBinding(DomainHeaderItem.ViewHolder target, View source) {
    this.target = target;

    target.spinner = ViewFinder.findViewAsType(source, R.id.it_dmh_spinner, "field 'spinner'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DomainHeaderItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
  }
}
