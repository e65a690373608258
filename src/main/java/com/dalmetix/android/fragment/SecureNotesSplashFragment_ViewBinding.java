/*
 * Wires two views of the secure notes splash layout, the add button and the content area, to click
 * listeners created with kinds 0 and 1. The binding stores no fields, so unbind has nothing to
 * clear.
 */
package com.dalmetix.android.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.SplashButtonListener;
import unnamed.ViewFinder;

public class SecureNotesSplashFragment_ViewBinding implements Unbinder {

    @UiThread
    public SecureNotesSplashFragment_ViewBinding(SecureNotesSplashFragment target, View source) {
        ViewFinder.findRequiredView(R.id.fr_snsp_button_add, source, "method 'onClickButtonAdd'").setOnClickListener(new SplashButtonListener(target, 0));
        // The content area's description also names onClickButtonAdd.
        ViewFinder.findRequiredView(R.id.fr_snsp_content, source, "method 'onClickButtonAdd'").setOnClickListener(new SplashButtonListener(target, 1));
    }

    public void unbind() {
    }
}
