/*
 * Tree row for one folder, drawn from the item_folder layout. bindView widens a spacer by the
 * row's depth, shows the folder name with an optional count, and turns the chevron to match the
 * expansion state. getViewHolder binds a new holder's views with ButterKnife, and getKey returns
 * the folder's id.
 */
package com.dalmetix.android.ui.folder.item;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.Folder;

import java.util.List;

import unnamed.ExpandableItem;
import unnamed.IndentedItem;

public final class FolderItem extends ExpandableItem implements IndentedItem {

    public final Folder folder;
    public final Integer count;
    /**
     * Nesting depth, set from outside. bindView multiplies it by the holder's levelPadding, so
     * level 2 with a padding of 16 gives a spacer 16 * 2 = 32 wide, and level 0 gives a spacer of
     * zero width.
     */
    public int level = 0;

    public FolderItem(Folder folder, Integer count) {
        this.folder = folder;
        this.count = count;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.item_folder;
    }

    @Override
    public final int getType() {
        return R.id.it_fl_content;
    }

    @Override
    public final void bindView(RecyclerView.ViewHolder viewHolder, List payloads) {
        FolderItem$ViewHolder holder = (FolderItem$ViewHolder) viewHolder;
        super.bindView(holder, payloads);
        ViewGroup.LayoutParams layoutParams = holder.levelSpaceView.getLayoutParams();
        layoutParams.width = level * holder.levelPadding;
        // Setting the params back is what applies the new width to the spacer.
        holder.levelSpaceView.setLayoutParams(layoutParams);

        String title = folder.getName();
        // A null count leaves the bare name, while a count of 3 gives "Name (3)".
        if (count != null) {
            title = title + " (" + count + ")";
        }

        holder.titleView.setText(title);
        holder.chevronView.setImageResource(expanded ? R.drawable.ic_chevron_bottom_accent : R.drawable.ic_chevron_right_accent);
        // INVISIBLE rather than GONE keeps the chevron's space, so titles line up whether or not a
        // row has children.
        if (!getSubItems().isEmpty()) {
            holder.chevronView.setVisibility(View.VISIBLE);
        } else {
            holder.chevronView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder getViewHolder(View view) {
        FolderItem$ViewHolder holder = new FolderItem$ViewHolder(view);
        ButterKnife.bind(holder, view);
        return holder;
    }

    @Override
    public final String getKey() {
        return folder.getId();
    }
}
