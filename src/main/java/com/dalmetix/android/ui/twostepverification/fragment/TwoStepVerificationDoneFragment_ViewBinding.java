/*
 * Binds the done fragment's buttonDone from the inflated view and attaches a BindingClickListener
 * holding the fragment to that same button view, whose lookup label names both buttonDone and
 * onClickButtonDone.
 */
package com.dalmetix.android.ui.twostepverification.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.BindingClickListener;
import unnamed.ViewFinder;

public class TwoStepVerificationDoneFragment_ViewBinding implements Unbinder {

    @UiThread
    public TwoStepVerificationDoneFragment_ViewBinding(TwoStepVerificationDoneFragment fragment, View view) {
        View buttonView = ViewFinder.c(R.id.fr_tsvd_button_done, view, "field 'buttonDone' and method 'onClickButtonDone'");
        fragment.buttonDone = ViewFinder.b(buttonView, R.id.fr_tsvd_button_done, "field 'buttonDone'", Button.class);
        buttonView.setOnClickListener(new BindingClickListener(fragment, 21));
    }

    @Override
    public void unbind() {
    }
}
