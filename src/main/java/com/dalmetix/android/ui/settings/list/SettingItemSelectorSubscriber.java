/*
 * Receives the finished selector adapter from the async load, sets it on the fragment's
 * RecyclerView and scrolls so the selected option is in view.
 */
package com.dalmetix.android.ui.settings.list;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.AsyncLoader;

public final class SettingItemSelectorSubscriber extends AsyncLoader {
    public final SettingItemSelectorFragment fragment;

    public SettingItemSelectorSubscriber(SettingItemSelectorFragment settingItemSelectorFragment, Context context) {
        super(context, 0);
        this.fragment = settingItemSelectorFragment;
    }

    @Override
    public final void applyResult(Object obj) {
        int i;
        SettingItemSelectorAdapter settingItemSelectorAdapter = (SettingItemSelectorAdapter) obj;
        // The adapter is set before scrolling because scrollToPosition works on the rows of the
        // attached adapter.
        this.fragment.recyclerView.setAdapter(settingItemSelectorAdapter);
        RecyclerView recyclerView = this.fragment.recyclerView;
        String str = settingItemSelectorAdapter.selectedValue;
        // Falls back to the first row when nothing is selected or the selected value is not in the
        // list. For example, "B" in [A, B, C] scrolls to 1, and a value that is not present
        // scrolls to 0.
        if (str == null || (i = settingItemSelectorAdapter.items.indexOf(str)) == -1) {
            i = 0;
        }
        recyclerView.scrollToPosition(i);
    }
}
