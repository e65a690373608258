package com.dalmetix.android.v6.ui.settings.domain.manage;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;

import com.dalmetix.android.activity.ToolbarWrappedFragmentActivity;

/**
 * Shows ManageDomainsFragment under a toolbar; every createContentFragment call builds a new instance.
 */
@StabilityInferred(parameters = 1)
public final class ManageDomainsActivity extends ToolbarWrappedFragmentActivity {

    @Override
    public final Fragment createContentFragment() {
        return new ManageDomainsFragment();
    }
}
