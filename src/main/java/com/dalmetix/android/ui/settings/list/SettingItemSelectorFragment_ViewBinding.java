/*
 * Binds the selector fragment's single RecyclerView field to its layout and clears it again on
 * unbind(), which works once per binding.
 */
package com.dalmetix.android.ui.settings.list;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmetix.android.R;

public class SettingItemSelectorFragment_ViewBinding implements Unbinder {
    private SettingItemSelectorFragment target;

    @UiThread
    public SettingItemSelectorFragment_ViewBinding(SettingItemSelectorFragment target, View source) {
        this.target = target;
        // Finds and casts in one call. A missing id or a view of another type ends in an exception
        // naming field 'recyclerView'.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fr_sis_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SettingItemSelectorFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
    }
}
