package com.dalmetix.android.fragment;

import android.content.Context;
import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

/**
 * Resolves only the padding dimension in pixels. No views are bound and no listeners are set.
 */
public class PasswordGeneratorFragment_ViewBinding implements Unbinder {

    @Deprecated
    @UiThread
    public PasswordGeneratorFragment_ViewBinding(PasswordGeneratorFragment fragment, View source) {
        Context context = source.getContext();
        fragment.refreshButtonPadding = context.getResources().getDimensionPixelSize(R.dimen.padding);
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
