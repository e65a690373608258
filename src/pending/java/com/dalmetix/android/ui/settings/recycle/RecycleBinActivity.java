/*
 * Opens a toolbar-wrapped screen whose content is a new RecycleBinFragment; start launches it from
 * the given Context with an explicit Intent.
 */
package com.dalmetix.android.ui.settings.recycle;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.dalmetix.android.activity.ToolbarWrappedFragmentActivity;

import unnamed.BaseFragment;

public class RecycleBinActivity extends ToolbarWrappedFragmentActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, RecycleBinActivity.class));
    }

    @NonNull
    @Override
    public BaseFragment createFragment() {
        return RecycleBinFragment.newInstance();
    }
}
