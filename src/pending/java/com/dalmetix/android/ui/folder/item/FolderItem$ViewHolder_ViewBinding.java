package com.dalmetix.android.ui.folder.item;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

/**
 * Fills FolderItem$ViewHolder's views and its indent size from the row's root view.
 */
public class FolderItem$ViewHolder_ViewBinding implements Unbinder {
    public FolderItem$ViewHolder holder;

    @UiThread
    public FolderItem$ViewHolder_ViewBinding(FolderItem$ViewHolder holder, View source) {
        this.holder = holder;

        holder.levelSpaceView = ViewFinder.findViewAsType(source, R.id.it_fl_level_space, "field 'levelSpaceView'", Space.class);
        holder.titleView = ViewFinder.findViewAsType(source, R.id.it_fl_title, "field 'titleView'", TextView.class);
        holder.chevronView = ViewFinder.findViewAsType(source, R.id.it_fl_chevron, "field 'chevronView'", ImageView.class);

        Resources resources = source.getContext().getResources();
        // getDimensionPixelSize rounds to whole pixels, so every indent is an integer multiple of
        // this value.
        holder.levelPadding = resources.getDimensionPixelSize(R.dimen.padding);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing this.holder first makes a second unbind throw. levelPadding is a plain int and
        // is left as is.
        FolderItem$ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.levelSpaceView = null;
        holder.titleView = null;
        holder.chevronView = null;
    }
}
