/*
 * Wraps one folder as a grid tile, binding a folder icon with shared marker and the folder name.
 * Unlike the row form, it sets no selection background, so selection shows only through whatever
 * the base binding does.
 */
package com.dalmetix.android.adapter.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.Folder;
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.widget.itemiconview.ItemTypeIconView;

import java.util.List;

import unnamed.LabeledEntity;

public final class FolderTileItem extends LabeledEntity {
    public final Folder folder;

    public FolderTileItem(Folder folder) {
        this.folder = folder;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, List list) {
        FolderTileItem$ViewHolder tileHolder = (FolderTileItem$ViewHolder) viewHolder;
        super.bindViewHolder(tileHolder, list);
        ItemTypeIconView itemTypeIconView = tileHolder.iconView;
        ItemType itemType = ItemType.Folder;
        Folder folder = this.folder;
        itemTypeIconView.setItemTypeAndSharedIcon(itemType, folder.isShared());
        tileHolder.titleView.setText(folder.getName());
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View view) {
        FolderTileItem$ViewHolder folderTileItem$ViewHolder = new FolderTileItem$ViewHolder(view);
        // ButterKnife fills the holder's view fields here; bindViewHolder relies on them being
        // set.
        ButterKnife.bind(folderTileItem$ViewHolder, view);
        return folderTileItem$ViewHolder;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_folder_tile;
    }

    /**
     * The folder id is the key, so entries for the same folder share one key.
     */
    public final String getItemKey() {
        return this.folder.getId();
    }

    @Override
    public final int getType() {
        return R.id.it_fltl_content;
    }

    @Override
    public final String getTitle() {
        return folder.getName();
    }
}
