package com.dalmetix.android.adapter.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;

import unnamed.ViewHolderBase2;

/**
 * A list row of the app: a FastAdapter item whose subclass builds its holder in createViewHolder
 * and fills it in bindView.
 */
public abstract class BaseItem<VH extends RecyclerView.ViewHolder> extends AbstractItem<VH> implements ViewHolderBase2<VH> {

    public abstract VH createViewHolder(View view);

    @Override
    public final VH getViewHolder(View view) {
        return createViewHolder(view);
    }
}
