/*
 * Holds the three sortable column views of the recycle-bin header row and turns a click on a
 * column into a ChangeSortingEvent posted on the default event bus. The view fields are filled by
 * RecycleBinHeaderItem$ViewHolder_ViewBinding, so the click handlers only work after that binding
 * has run. Each handler reads the clicked column's current direction and asks for the opposite
 * one. It never changes the sort view itself; whoever receives the event decides the new order.
 */
package com.dalmetix.android.v6.ui.settings.recycle.item;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.TableSortView;

import unnamed.EventBus;
import unnamed.Intrinsics;

@SuppressLint({"NonConstantResourceId"})
@StabilityInferred(parameters = 0)
public final class RecycleBinHeaderItem$ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.it_rhb_sv_date)
    public TableSortView svDate;
    @BindView(R.id.it_rhb_sv_item_type)
    public TableSortView svItemType;
    @BindView(R.id.it_rhb_sv_name)
    public TableSortView svName;

    public RecycleBinHeaderItem$ViewHolder(View view) {
        super(view);
    }

    // Toggles on the view's current flag: if svDate shows descending, DATE_ASC is posted,
    // otherwise DATE_DESC, so a date column not yet sorted starts descending.
    @OnClick
    public final void onDateClick() {
        EventBus eventBus = EventBus.getDefault();
        TableSortView tableSortView = this.svDate;
        // An unbound field ends the handler with a throw, so no event is posted for a holder whose
        // binding was never made or was already cleared.
        if (tableSortView == null) {
            Intrinsics.e0("svDate");
            throw null;
        }
        eventBus.post(new RecycleBinHeaderItem$ChangeSortingEvent(tableSortView.descending ? RecycleBinHeaderItem$Sorting.DATE_ASC : RecycleBinHeaderItem$Sorting.DATE_DESC));
    }

    @OnClick
    public final void onNameClick() {
        EventBus eventBus = EventBus.getDefault();
        TableSortView tableSortView = this.svName;
        if (tableSortView == null) {
            Intrinsics.e0("svName");
            throw null;
        }
        // Same toggle for the name column: descending gives NAME_ASC, anything else gives
        // NAME_DESC.
        eventBus.post(new RecycleBinHeaderItem$ChangeSortingEvent(tableSortView.descending ? RecycleBinHeaderItem$Sorting.NAME_ASC : RecycleBinHeaderItem$Sorting.NAME_DESC));
    }

    @OnClick
    public final void onTypeClick() {
        EventBus eventBus = EventBus.getDefault();
        TableSortView tableSortView = this.svItemType;
        if (tableSortView == null) {
            Intrinsics.e0("svItemType");
            throw null;
        }
        // Same toggle for the type column: descending gives ITEM_TYPE_ASC, anything else gives
        // ITEM_TYPE_DESC.
        eventBus.post(new RecycleBinHeaderItem$ChangeSortingEvent(tableSortView.descending ? RecycleBinHeaderItem$Sorting.ITEM_TYPE_ASC : RecycleBinHeaderItem$Sorting.ITEM_TYPE_DESC));
    }
}
