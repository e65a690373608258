/*
 * Activity whose content is a new HistoryTabsFragment, placed inside the toolbar activity base
 * class.
 */
package com.dalmetix.android.ui.history;

import androidx.fragment.app.Fragment;

import com.dalmetix.android.activity.ToolbarWrappedFragmentActivity;

public class HistoryActivity extends ToolbarWrappedFragmentActivity {

    @Override
    public final Fragment createContentFragment() {
        return new HistoryTabsFragment();
    }
}
