package com.dalmetix.android.v6.ui.settings.recycle.item;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalmetix.android.R;

import unnamed.Intrinsics;

@SuppressLint({"NonConstantResourceId"})
@StabilityInferred(parameters = 0)
public final class RecycleBinItem$ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.it_rb_bt_delete)
    public View btDelete;
    @BindView(R.id.it_rb_bt_restore)
    public View btRestore;
    @BindView(R.id.it_rb_content)
    public View contentView;
    @BindView(R.id.it_rb_tv_date)
    public TextView tvDate;
    @BindView(R.id.it_rb_tv_item_type)
    public TextView tvItemType;
    @BindView(R.id.it_rb_tv_name)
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
