/*
 * Binds the continue button into SignUpSuccessfulActivity.buttonContinue and attaches an
 * ActivityClickListener built with the activity and 19, next to the description naming
 * onClickButtonContinue. The activity's field stays null until this constructor runs, and unbind
 * does nothing.
 */
package com.dalmetix.android.ui.auth.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ActivityClickListener;
import unnamed.ViewFinder;

public class SignUpSuccessfulActivity_ViewBinding implements Unbinder {
  @UiThread
  public SignUpSuccessfulActivity_ViewBinding(final SignUpSuccessfulActivity target,
      View source) {
    View view;
    view = ViewFinder.findRequiredView(R.id.ac_sups_button_continue, source, "field 'buttonContinue' and method 'onClickButtonContinue'");
    target.buttonContinue = ViewFinder.castView(view, R.id.ac_sups_button_continue, "field 'buttonContinue'", Button.class);
    view.setOnClickListener(new ActivityClickListener(target, 19));
  }

  @Override
  public void unbind() {
  }
}
