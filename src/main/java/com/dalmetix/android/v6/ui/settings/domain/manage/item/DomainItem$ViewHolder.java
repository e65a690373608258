/*
 * Holder for a domain row with a title, a content area and edit and delete buttons; all four
 * fields stay null until DomainItem$ViewHolder_ViewBinding fills them from the item view.
 */
package com.dalmetix.android.v6.ui.settings.domain.manage.item;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalmetix.android.R;

@SuppressLint("NonConstantResourceId")
@StabilityInferred(parameters = 0)
public final class DomainItem$ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.it_dm_content)
    public View contentView;
    @BindView(R.id.in_sd_delete_button)
    public View deleteView;
    @BindView(R.id.in_sd_edit_button)
    public View editView;
    @BindView(R.id.it_dm_title)
    public TextView titleView;

    public DomainItem$ViewHolder(View view) {
        super(view);
    }
}
