package com.dalmetix.android.ui.folder.item;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

/**
 * Fills and clears the single chevron field of FolderSharedItem$ViewHolder.
 */
public class FolderSharedItem$ViewHolder_ViewBinding implements Unbinder {
    public FolderSharedItem$ViewHolder holder;

    @UiThread
    public FolderSharedItem$ViewHolder_ViewBinding(FolderSharedItem$ViewHolder holder, View source) {
        this.holder = holder;

        holder.chevronView = ViewFinder.findViewAsType(source, R.id.it_flsh_chevron, "field 'chevronView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds this.holder null and throws.
        FolderSharedItem$ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.chevronView = null;
    }
}
