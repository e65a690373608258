/*
 * Each view is found by its own id and cast to the class of its field. unbind drops the holder
 * reference before nulling the views, so a repeated call fails at the null check with
 * IllegalStateException.
 */
package com.dalmetix.android.ui.folder.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.profile.ProfileIconView;

import unnamed.ViewFinder;

/**
 * Fills and clears the three view fields of FolderProfileItem$ViewHolder.
 */
public class FolderProfileItem$ViewHolder_ViewBinding implements Unbinder {
    public FolderProfileItem$ViewHolder holder;

    @UiThread
    public FolderProfileItem$ViewHolder_ViewBinding(FolderProfileItem$ViewHolder holder, View source) {
        this.holder = holder;

        // findViewAsType is given the field's class (ProfileIconView, TextView or ImageView)
        // together with a label naming the field.
        holder.profileIconView = ViewFinder.findViewAsType(source, R.id.it_flpr_profile, "field 'profileIconView'", ProfileIconView.class);
        holder.titleView = ViewFinder.findViewAsType(source, R.id.it_flpr_title, "field 'titleView'", TextView.class);
        holder.chevronView = ViewFinder.findViewAsType(source, R.id.it_flpr_chevron, "field 'chevronView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FolderProfileItem$ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.profileIconView = null;
        holder.titleView = null;
        holder.chevronView = null;
    }
}
