/*
 * Fills the six view fields of a RecycleBinItem$ViewHolder from the ids in the row layout, and
 * clears them again on unbind. Only the three text fields are cast to TextView; the content view
 * and the delete and restore buttons are stored as plain View. Unlike the header binding, no click
 * listeners are attached here. The constructor must run on the UI thread. unbind nulls the stored
 * holder first, so a second call throws instead of clearing again.
 */
package com.dalmetix.android.v6.ui.settings.recycle.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public final class RecycleBinItem$ViewHolder_ViewBinding implements Unbinder {
    private RecycleBinItem$ViewHolder target;

    @UiThread
    public RecycleBinItem$ViewHolder_ViewBinding(RecycleBinItem$ViewHolder holder, View view) {
        this.target = holder;
        // contentView is bound first and has no cast, so any view type under that id is accepted.
        holder.contentView = ViewFinder.c(R.id.it_rb_content, view, "field 'contentView'");
        holder.tvName = (TextView) ViewFinder.b(ViewFinder.c(R.id.it_rb_tv_name, view, "field 'tvName'"), R.id.it_rb_tv_name, "field 'tvName'", TextView.class);
        holder.tvDate = (TextView) ViewFinder.b(ViewFinder.c(R.id.it_rb_tv_date, view, "field 'tvDate'"), R.id.it_rb_tv_date, "field 'tvDate'", TextView.class);
        holder.tvItemType = (TextView) ViewFinder.b(ViewFinder.c(R.id.it_rb_tv_item_type, view, "field 'tvItemType'"), R.id.it_rb_tv_item_type, "field 'tvItemType'", TextView.class);
        holder.btDelete = ViewFinder.c(R.id.it_rb_bt_delete, view, "field 'btDelete'");
        holder.btRestore = ViewFinder.c(R.id.it_rb_bt_restore, view, "field 'btRestore'");
    }

    @Override
    public void unbind() {
        RecycleBinItem$ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target before the fields makes a repeated unbind throw. All six fields are
        // then cleared, leaving getContentView on the holder to throw if it is called later.
        this.target = null;

        target.contentView = null;
        target.tvName = null;
        target.tvDate = null;
        target.tvItemType = null;
        target.btDelete = null;
        target.btRestore = null;
    }
}
