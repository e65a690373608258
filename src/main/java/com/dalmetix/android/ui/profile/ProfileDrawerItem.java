/*
 * A drawer list row that shows one Profile. It supplies the row layout and a type value, and
 * builds a ViewHolder whose views ButterKnife binds. On bind, it pushes the profile's icon and
 * subtitle into that holder.
 */
package com.dalmetix.android.ui.profile;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.profile.core.Profile;

import java.util.List;

import unnamed.BaseDrawerItem;

public final class ProfileDrawerItem extends BaseDrawerItem {

    /**
     * The profile this row shows; the reference is set once, at construction.
     */
    public final Profile profile;

    public ProfileDrawerItem(Profile profile) {
        this.profile = profile;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, List payloads) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The holder must come from createViewHolder, or the cast above fails. Base binding runs
        // before the profile's icon and name are filled in.
        super.bindViewHolder(viewHolder, payloads);
        viewHolder.profileIconView.setProfile(this.profile);
        viewHolder.nameView.setText(this.profile.subtitle);
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View view) {
        ViewHolder viewHolder = new ViewHolder(view);
        // The views are bound right after the holder is built, so its icon and name fields are in
        // place before any bind call uses them.
        ButterKnife.bind(viewHolder, view);
        return viewHolder;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_drawer_profile;
    }

    @Override
    public final int getType() {
        // The name view's id resource doubles as this item's type value.
        return R.id.it_pr_name;
    }

    /** The row's profile icon and name (bound by ProfileDrawerItem$ViewHolder_ViewBinding). */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.it_pr_profile)
        public ProfileIconView profileIconView;

        @BindView(R.id.it_pr_name)
        public TextView nameView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
