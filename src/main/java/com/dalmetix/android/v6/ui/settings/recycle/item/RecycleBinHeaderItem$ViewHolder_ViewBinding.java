/*
 * Wires a RecycleBinHeaderItem$ViewHolder to its layout: it fills the holder's three TableSortView
 * fields from their ids and attaches click listeners. Six RecycleBinHeaderClickListener instances
 * are created, each with the holder and a distinct index from 0 to 5. Indexes 0 to 2 go on the
 * sort views, and indexes 3 to 5 go on the matching text labels, whose description strings name
 * the same three click handlers. The constructor must run on the UI thread before any handler
 * fires. unbind clears the stored holder first, so a second call throws.
 */
package com.dalmetix.android.v6.ui.settings.recycle.item;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.TableSortView;

import unnamed.RecycleBinHeaderClickListener;
import unnamed.ViewFinder;

public final class RecycleBinHeaderItem$ViewHolder_ViewBinding implements Unbinder {
    private RecycleBinHeaderItem$ViewHolder target;

    @UiThread
    public RecycleBinHeaderItem$ViewHolder_ViewBinding(RecycleBinHeaderItem$ViewHolder holder, View view) {
        this.target = holder;
        // The description strings name the holder field and handler tied to each id; they are only
        // text passed alongside the id.
        View nameView = ViewFinder.c(R.id.it_rhb_sv_name, view, "field 'svName' and method 'onNameClick'");
        holder.svName = (TableSortView) ViewFinder.b(nameView, R.id.it_rhb_sv_name, "field 'svName'", TableSortView.class);
        nameView.setOnClickListener(new RecycleBinHeaderClickListener(holder, 0));
        View dateView = ViewFinder.c(R.id.it_rhb_sv_date, view, "field 'svDate' and method 'onDateClick'");
        holder.svDate = (TableSortView) ViewFinder.b(dateView, R.id.it_rhb_sv_date, "field 'svDate'", TableSortView.class);
        dateView.setOnClickListener(new RecycleBinHeaderClickListener(holder, 1));
        View itemTypeView = ViewFinder.c(R.id.it_rhb_sv_item_type, view, "field 'svItemType' and method 'onTypeClick'");
        holder.svItemType = (TableSortView) ViewFinder.b(itemTypeView, R.id.it_rhb_sv_item_type, "field 'svItemType'", TableSortView.class);
        itemTypeView.setOnClickListener(new RecycleBinHeaderClickListener(holder, 2));
        // The text labels are not stored in any holder field; they only get listeners, with
        // indexes 3 to 5 continuing after the sort views' 0 to 2.
        ViewFinder.c(R.id.it_rhb_tv_name, view, "method 'onNameClick'").setOnClickListener(new RecycleBinHeaderClickListener(holder, 3));
        ViewFinder.c(R.id.it_rhb_tv_date, view, "method 'onDateClick'").setOnClickListener(new RecycleBinHeaderClickListener(holder, 4));
        ViewFinder.c(R.id.it_rhb_tv_item_type, view, "method 'onTypeClick'").setOnClickListener(new RecycleBinHeaderClickListener(holder, 5));
    }

    @Override
    public void unbind() {
        RecycleBinHeaderItem$ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before the fields makes any later unbind call hit the exception
        // above. Only the three field references are nulled; the listeners set in the constructor
        // are left on the views.
        this.target = null;

        target.svName = null;
        target.svDate = null;
        target.svItemType = null;
    }
}
