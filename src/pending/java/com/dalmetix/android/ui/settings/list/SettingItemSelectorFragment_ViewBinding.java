package com.dalmetix.android.ui.settings.list;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.es4;

/**
 * Binds only the RecyclerView, from fr_sis_recycler_view, into the fragment.
 */
public class SettingItemSelectorFragment_ViewBinding implements Unbinder {
    @UiThread
    public SettingItemSelectorFragment_ViewBinding(SettingItemSelectorFragment target, View source) {
        target.recyclerView = es4.d(source, R.id.fr_sis_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }
}
