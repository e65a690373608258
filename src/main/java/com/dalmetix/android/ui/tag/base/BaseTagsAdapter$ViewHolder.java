package com.dalmetix.android.ui.tag.base;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalmetix.android.ui.base.icon.IconView;

import unnamed.ActivityHook;

/**
 * Holder of a tag list row: the tag's name and its check mark; a tap goes to the list's hook.
 */
public final class BaseTagsAdapter$ViewHolder extends RecyclerView.ViewHolder {
    public TextView tagName;
    public IconView checkMark;

    public BaseTagsAdapter$ViewHolder(View view, ActivityHook clickListener) {
        super(view);
        ButterKnife.bind(this, view);
        view.setOnClickListener(clicked -> {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                clickListener.onTagClick(position);
            }
        });
    }
}
