package com.dalmetix.android.ui.securityscore.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.mikepenz.fastadapter.items.AbstractItem;

import unnamed.ViewHolderBase2;

/**
 * A row under an open security score section: it knows its section (getParent) and a key of its
 * own; its holder's views are bound on creation.
 */
public abstract class ScoreAdapterItem extends AbstractItem<ScoreAdapterItem.ScoreItemViewHolder> implements ViewHolderBase2<ScoreAdapterItem.ScoreItemViewHolder> {

    public abstract ScoreExpandableItem getParent();

    public abstract String getItemKey();

    /** The row's holder, for rows that make it under this name. */
    public ScoreItemViewHolder createViewHolder(View view) {
        return new ScoreItemViewHolder(view);
    }

    @Override
    public ScoreItemViewHolder getViewHolder(View view) {
        return createViewHolder(view);
    }

    @Override
    public long getIdentifier() {
        String key = getItemKey();
        return key == null ? -1L : key.hashCode();
    }

    public static class ScoreItemViewHolder extends RecyclerView.ViewHolder {
        public ScoreItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
