package com.dalmetix.android.v6.ui.message;

import com.dalmetix.android.R;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

/**
 * Fields are public because the separate ViewBinding class assigns them directly. They stay null
 * until that binding has run.
 */
@SuppressLint("NonConstantResourceId")
@StabilityInferred(parameters = 0)
public final class MessageItemV6$ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.in_sd_delete)
    public View deleteView;

    @BindView(R.id.it_ms_content)
    public ViewGroup contentView;

    @BindView(R.id.it_ms_icon)
    public ImageView iconView;

    @BindView(R.id.it_ms_headline)
    public TextView headlineView;

    @BindView(R.id.it_ms_line2)
    public TextView line2View;

    @BindView(R.id.it_ms_line3)
    public TextView line3View;

    /**
     * Only passes the row view on. The child views are filled in afterwards by the matching
     * ViewBinding.
     */
    public MessageItemV6$ViewHolder(View v) {
        super(v);
    }
}
