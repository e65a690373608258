/*
 * Wraps one secure item as a list row: it binds a selection background, the item's icon, its name,
 * and a subtitle that is shown only when not blank. The highlighted flag is fixed at construction
 * and passed to the icon view on each bind.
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
import unnamed.StringHelper;

public final class SecureItemRowItem extends LabeledEntity {
    public final SecureItem item;
    public final boolean highlighted;

    public SecureItemRowItem(SecureItem secureItem, boolean highlighted) {
        this.item = secureItem;
        this.highlighted = highlighted;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, List list) {
        SecureItemRowItem$ViewHolder rowHolder = (SecureItemRowItem$ViewHolder) viewHolder;
        super.bindViewHolder(rowHolder, list);
        // Selected and enabled are both required for the highlight; otherwise the background is
        // cleared to transparent, since reused holders may keep an old highlight.
        if (isSelected() && isEnabled()) {
            rowHolder.contentView.setBackgroundResource(R.drawable.im_row_seletcted);
        } else {
            rowHolder.contentView.setBackgroundColor(0);
        }
        SecureItemIconView secureItemIconView = rowHolder.iconView;
        SecureItem secureItem = this.item;
        secureItemIconView.bindSecureItem(secureItem, this.highlighted, null);
        rowHolder.titleView.setText(secureItem.getName());
        String subTitle = secureItem.getSubTitle();
        // 8 is View.GONE, so a blank subtitle takes no space; 0 is View.VISIBLE and is set again
        // because a reused holder may have it hidden.
        if (StringHelper.isBlank(subTitle)) {
            rowHolder.subTitleView.setVisibility(8);
        } else {
            rowHolder.subTitleView.setText(subTitle);
            rowHolder.subTitleView.setVisibility(0);
        }
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View view) {
        SecureItemRowItem$ViewHolder secureItemRowItem$ViewHolder = new SecureItemRowItem$ViewHolder(view);
        ButterKnife.bind(secureItemRowItem$ViewHolder, view);
        return secureItemRowItem$ViewHolder;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_secure_item_row;
    }

    public final SecureItem getItem() {
        return item;
    }

    /**
     * The item id is the key, so entries for the same secure item share one key.
     */
    public final String getItemKey() {
        return this.item.getId();
    }

    @Override
    public final int getType() {
        return R.id.it_sirw_content;
    }

    @Override
    public final String getTitle() {
        return item.getId();
    }
}
