/*
 * Gives password tree items a swipeable view: the root view of a ScorePasswordSubItem holder, or
 * null for any other holder type.
 */
package com.dalmetix.android.ui.securityscore.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.TreeItemBase;

public abstract class ScorePasswordItemBase extends TreeItemBase {

    @Override
    public final View getSwipeableView(RecyclerView.ViewHolder viewHolder) {
        View result = null;
        if (viewHolder instanceof ScorePasswordSubItem.ViewHolder) {
            result = ((ScorePasswordSubItem.ViewHolder) viewHolder).rootView;
        }
        return result;
    }
}
