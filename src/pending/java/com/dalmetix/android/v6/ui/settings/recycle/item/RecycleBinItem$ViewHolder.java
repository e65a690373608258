package com.dalmetix.android.v6.ui.settings.recycle.item;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import unnamed.Intrinsics;

@SuppressLint({"NonConstantResourceId"})
@StabilityInferred(parameters = 0)
public final class RecycleBinItem$ViewHolder extends RecyclerView.ViewHolder {
    @BindView
    public View btDelete;
    @BindView
    public View btRestore;
    @BindView
    public View contentView;
    @BindView
    public TextView tvDate;
    @BindView
    public TextView tvItemType;
    @BindView
    public TextView tvName;

    public RecycleBinItem$ViewHolder(View view) {
        super(view);
    }

    // Never returns null; throws if the content view has not been bound yet. The other fields have
    // no such guard and stay null until binding runs.
    public final View getContentView() {
        View view = this.contentView;
        if (view != null) {
            return view;
        }
        Intrinsics.e0("contentView");
        throw null;
    }
}
