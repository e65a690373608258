/*
 * Fills TagLayout's tagIconSize from a dimension resource in whole pixels. It keeps no references,
 * so unbind has nothing to release.
 */
package com.dalmetix.android.ui.tag.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

public class TagLayout_ViewBinding implements Unbinder {
    @Deprecated
    @UiThread
    public TagLayout_ViewBinding(TagLayout target, View source) {
        Context context = source.getContext();
        Resources resources = context.getResources();
        target.tagIconSize = resources.getDimensionPixelSize(R.dimen.tag_icon_size);
    }

    @CallSuper
    public void unbind() {
    }
}
