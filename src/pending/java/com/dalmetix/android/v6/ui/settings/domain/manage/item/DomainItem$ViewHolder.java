package com.dalmetix.android.v6.ui.settings.domain.manage.item;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

@SuppressLint("NonConstantResourceId")
@StabilityInferred(parameters = 0)
public final class DomainItem$ViewHolder extends RecyclerView.ViewHolder {
    /**
     * All four views are filled in by DomainItem$ViewHolder_ViewBinding. They stay null until it
     * runs, because the constructor only passes the view up.
     */
    @BindView
    public View contentView;
    @BindView
    public View deleteView;
    @BindView
    public View editView;
    @BindView
    public TextView titleView;

    public DomainItem$ViewHolder(View view) {
        super(view);
    }
}
