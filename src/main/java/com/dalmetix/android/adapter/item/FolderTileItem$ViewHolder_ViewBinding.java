/*
 * Connects the content, icon and title views of a folder tile layout to its view holder's fields
 * by id, and later clears them. Only one unbind is allowed per binding.
 */
package com.dalmetix.android.adapter.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.itemiconview.ItemTypeIconView;

import unnamed.ViewFinder;

public class FolderTileItem$ViewHolder_ViewBinding implements Unbinder {
    public FolderTileItem$ViewHolder target;

    @UiThread
    public FolderTileItem$ViewHolder_ViewBinding(FolderTileItem$ViewHolder target, View source) {
        this.target = target;

        target.contentView = ViewFinder.findRequiredView(source, R.id.it_fltl_content, "field 'contentView'");
        target.iconView = ViewFinder.findRequiredViewAsType(source, R.id.it_fltl_icon, "field 'iconView'", ItemTypeIconView.class);
        target.titleView = ViewFinder.findRequiredViewAsType(source, R.id.it_fltl_title, "field 'titleView'", TextView.class);
    }

    @Override
    public void unbind() {
        FolderTileItem$ViewHolder target = this.target;
        // A null target marks a binding that was already released, so a second unbind throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentView = null;
        target.iconView = null;
        target.titleView = null;
    }
}
