/*
 * Binds only a click handler for the start fragment: the get-started button is fetched by id and
 * given a BindingClickListener holding the fragment, and no view is stored in a field.
 */
package com.dalmetix.android.ui.twostepverification.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.BindingClickListener;
import unnamed.ViewFinder;

public class TwoStepVerificationStartFragment_ViewBinding implements Unbinder {

    @UiThread
    public TwoStepVerificationStartFragment_ViewBinding(TwoStepVerificationStartFragment fragment, View view) {
        ViewFinder.c(R.id.fr_tsvs_button_get_started, view, "method 'onClickButtonGetStarted'")
                .setOnClickListener(new BindingClickListener(fragment, 24));
    }

    @Override
    public void unbind() {
    }
}
