/*
 * Wraps one secure item as a grid tile, binding only the item's icon and name; it has no subtitle
 * and no selection background. The highlighted flag is fixed at construction and passed to the
 * icon view on each bind.
 */
package com.dalmetix.android.adapter.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.widget.itemiconview.SecureItemIconView;

import java.util.List;

import unnamed.LabeledEntity;

public final class SecureItemTileItem extends LabeledEntity {
    public final SecureItem item;
    public final boolean highlighted;

    public SecureItemTileItem(SecureItem secureItem, boolean highlighted) {
        this.item = secureItem;
        this.highlighted = highlighted;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, List list) {
        SecureItemTileItem$ViewHolder tileHolder = (SecureItemTileItem$ViewHolder) viewHolder;
        super.bindViewHolder(tileHolder, list);
        SecureItemIconView secureItemIconView = tileHolder.iconView;
        SecureItem secureItem = this.item;
        // The highlighted flag goes to the icon view, so a change to it needs a new tile item
        // rather than a rebind.
        secureItemIconView.bindSecureItem(secureItem, this.highlighted, null);
        tileHolder.titleView.setText(secureItem.getName());
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View view) {
        SecureItemTileItem$ViewHolder secureItemTileItem$ViewHolder = new SecureItemTileItem$ViewHolder(view);
        // ButterKnife fills the holder's view fields here; bindViewHolder relies on them being
        // set.
        ButterKnife.bind(secureItemTileItem$ViewHolder, view);
        return secureItemTileItem$ViewHolder;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_secure_item_tile;
    }

    /**
     * The item id is the key, so tiles for the same secure item share one key.
     */
    public final String getItemKey() {
        return this.item.getId();
    }

    @Override
    public final int getType() {
        return R.id.it_sitl_content;
    }

    @Override
    public final String getTitle() {
        return item.getName();
    }
}
