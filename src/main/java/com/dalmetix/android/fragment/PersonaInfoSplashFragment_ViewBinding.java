/*
 * Wires clicks on two views, the add button and the content area, to ButtonAddClickListener
 * instances built with 0 and 1. Nothing is stored in the fragment.
 */
package com.dalmetix.android.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmetix.android.R;

import unnamed.ButtonAddClickListener;

public class PersonaInfoSplashFragment_ViewBinding implements Unbinder {
    @UiThread
    public PersonaInfoSplashFragment_ViewBinding(PersonaInfoSplashFragment personaInfoSplashFragment, View view) {
        super();
        // The found view is used only to set the listener and is not kept. A missing id makes
        // findRequiredView throw, with the method name in its message.
        Utils.findRequiredView(view, R.id.fr_pisp_button_add, "method 'onClickButtonAdd'").setOnClickListener(new ButtonAddClickListener(personaInfoSplashFragment,
                0));
        Utils.findRequiredView(view, R.id.fr_pisp_content, "method 'onClickButtonAdd'").setOnClickListener(new ButtonAddClickListener(personaInfoSplashFragment,
                1));
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
