/*
 * Tree row for a profile, drawn from item_folder_profile. bindView shows the given title and the
 * profile's icon, and points the chevron down when the row is expanded or right when it is
 * collapsed. getViewHolder binds a new holder's views with ButterKnife.
 */
package com.dalmetix.android.ui.folder.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.profile.core.Profile;

import java.util.List;

import unnamed.ExpandableItem;

public final class FolderProfileItem extends ExpandableItem {

    public final Profile profile;
    public final String title;

    public FolderProfileItem(Profile profile, String title) {
        this.profile = profile;
        this.title = title;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.item_folder_profile;
    }

    @Override
    public final int getType() {
        return R.id.it_flpr_content;
    }

    @Override
    public final void bindView(RecyclerView.ViewHolder viewHolder, List payloads) {
        FolderProfileItem$ViewHolder holder = (FolderProfileItem$ViewHolder) viewHolder;
        super.bindView(holder, payloads);
        holder.titleView.setText(title);
        holder.profileIconView.setProfile(profile);
        holder.chevronView.setImageResource(expanded ? R.drawable.ic_chevron_bottom_accent : R.drawable.ic_chevron_right_accent);
        // With no sub-items the chevron is made invisible but still takes its space, so titles
        // stay aligned.
        if (!getSubItems().isEmpty()) {
            holder.chevronView.setVisibility(View.VISIBLE);
        } else {
            holder.chevronView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder getViewHolder(View view) {
        FolderProfileItem$ViewHolder holder = new FolderProfileItem$ViewHolder(view);
        ButterKnife.bind(holder, view);
        return holder;
    }

    @Override
    public final String getKey() {
        // Rows are keyed by profile name, so two profiles with the same name get the same key.
        return profile.name;
    }
}
