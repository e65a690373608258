/*
 * Builds a header row that pairs the holder's title text with the count passed at construction.
 * createViewHolder makes the ScoreDuplicatedHeaderSubItem holder, and bindViewHolder then casts
 * and fills it. Each instance keys itself by a fresh random UUID, so two headers with equal counts
 * still get different keys. It keeps no parent link.
 */
package com.dalmetix.android.ui.securityscore.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmetix.android.R;

import java.util.List;
import java.util.UUID;

import com.mikepenz.fastadapter.IParentItem;
import com.mikepenz.fastadapter.ISubItem;

import unnamed.BaseItem;
import unnamed.MessageFormatter2;

public final class ScoreDuplicatedHeaderItem extends BaseItem implements ISubItem {
    public final int subItems;

    /**
     * Generated once per instance, so the key stays the same across rebinds but never matches
     * another header's key.
     */
    public final String uuid;

    public ScoreDuplicatedHeaderItem(int subItems) {
        this.uuid = UUID.randomUUID().toString();
        this.subItems = subItems;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, List list) {
        super.bindViewHolder(viewHolder, list);

        // The cast only holds for holders made by createViewHolder below; a holder of any other
        // type throws ClassCastException.
        ScoreDuplicatedHeaderSubItem.ViewHolder viewHolder1 = (ScoreDuplicatedHeaderSubItem.ViewHolder) viewHolder;
        // "<title> (<count>)"
        viewHolder1.tvTitle.setText(MessageFormatter2.concat(new StringBuilder().append(viewHolder1.titleString).append(" ("), ")", this.subItems));
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View view) {
        return new ScoreDuplicatedHeaderSubItem.ViewHolder(view);
    }

    public final String getKey() {
        return this.uuid;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.item_score_duplicated_header;
    }

    @Override
    public final IParentItem getParent() {
        return null;
    }

    /**
     * The given parent is ignored, and getParent always reports none.
     */
    @Override
    public final void setParent(IParentItem parent) {
    }

    @Override
    public final int getType() {
        return R.id.it_sdh_tv_ignore;
    }
}
