/*
 * Activity that hosts a RecycleBinFragment in the toolbar-wrapped fragment activity, creating a
 * new fragment each time createContentFragment is called.
 */
package com.dalmetix.android.v6.ui.settings.recycle;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;

import com.dalmetix.android.activity.ToolbarWrappedFragmentActivity;

@StabilityInferred(parameters = 1)
public final class RecycleBinActivity extends ToolbarWrappedFragmentActivity {
    @Override
    public final Fragment createContentFragment() {
        return new RecycleBinFragment();
    }
}
