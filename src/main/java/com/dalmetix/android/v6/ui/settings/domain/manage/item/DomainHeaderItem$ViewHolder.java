/*
 * Holder for a header row that shows one Spinner; the spinner field stays null until
 * DomainHeaderItem$ViewHolder_ViewBinding fills it from the item view.
 */
package com.dalmetix.android.v6.ui.settings.domain.manage.item;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Spinner;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalmetix.android.R;

@StabilityInferred(parameters = 0)
public final class DomainHeaderItem$ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.it_dmh_spinner)
    @SuppressLint("NonConstantResourceId")
    public Spinner spinner;

    /**
     * Starts false and nothing in this class changes it, so the code that binds this holder
     * decides when it is set.
     */
    public boolean initialized;

    public DomainHeaderItem$ViewHolder(View view) {
        super(view);
    }
}
