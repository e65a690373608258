/*
 * Wraps one folder as a list row: it creates its holder, binds the views with ButterKnife, and
 * fills them with a selection background, a folder icon with shared marker, and the folder name.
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

public final class FolderRowItem extends LabeledEntity {
    public final Folder folder;

    public FolderRowItem(Folder folder) {
        this.folder = folder;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, List list) {
        FolderRowItem$ViewHolder rowHolder = (FolderRowItem$ViewHolder) viewHolder;
        super.bindViewHolder(rowHolder, list);
        // The highlight needs both selected and enabled; otherwise the background is reset to
        // transparent (0), since a reused holder may still carry another row's highlight.
        if (isSelected() && isEnabled()) {
            rowHolder.contentView.setBackgroundResource(R.drawable.im_row_seletcted);
        } else {
            rowHolder.contentView.setBackgroundColor(0);
        }
        ItemTypeIconView itemTypeIconView = rowHolder.iconView;
        ItemType itemType = ItemType.Folder;
        Folder folder = this.folder;
        itemTypeIconView.setItemTypeAndSharedIcon(itemType, folder.isShared());
        rowHolder.titleView.setText(folder.getName());
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View view) {
        FolderRowItem$ViewHolder folderRowItem$ViewHolder = new FolderRowItem$ViewHolder(view);
        // The holder's fields must be filled from the inflated view before bindViewHolder reads
        // them.
        ButterKnife.bind(folderRowItem$ViewHolder, view);
        return folderRowItem$ViewHolder;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_folder_row;
    }

    /**
     * The folder id is the key, so two entries for the same folder share one key.
     */
    public final String getItemKey() {
        return this.folder.getId();
    }

    @Override
    public final int getType() {
        return R.id.it_flrw_content;
    }

    @Override
    public final String getTitle() {
        return folder.getName();
    }
}
