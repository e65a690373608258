/*
 * Holds a RecyclerView header row and exposes its name TextView so an adapter can set the header
 * text.
 */
package com.dalmetix.android.v6.ui.sharing.main.item;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalmetix.android.R;

@StabilityInferred(parameters = 0)
public final class ShareGroupHeader$ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Assigned by the generated binding class, not by the constructor, so it stays null until that
     * binding runs.
     */
    @BindView(R.id.it_shgh_name)
    @SuppressLint("NonConstantResourceId")
    public TextView textView;

    public ShareGroupHeader$ViewHolder(View view) {
        super(view);
    }
}
