package com.dalmetix.android.v6.ui.settings.recycle.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.Utils;

public final class RecycleBinItem$ViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public RecycleBinItem$ViewHolder_ViewBinding(RecycleBinItem$ViewHolder holder, View view) {
        // Only the three text fields are cast to TextView. The content and button ids may point at
        // any View type.
        holder.contentView = Utils.c(R.id.it_rb_content, view, "field 'contentView'");
        holder.tvName = (TextView) Utils.b(Utils.c(R.id.it_rb_tv_name, view, "field 'tvName'"), R.id.it_rb_tv_name, "field 'tvName'", TextView.class);
        holder.tvDate = (TextView) Utils.b(Utils.c(R.id.it_rb_tv_date, view, "field 'tvDate'"), R.id.it_rb_tv_date, "field 'tvDate'", TextView.class);
        holder.tvItemType = (TextView) Utils.b(Utils.c(R.id.it_rb_tv_item_type, view, "field 'tvItemType'"), R.id.it_rb_tv_item_type, "field 'tvItemType'", TextView.class);
        holder.btDelete = Utils.c(R.id.it_rb_bt_delete, view, "field 'btDelete'");
        holder.btRestore = Utils.c(R.id.it_rb_bt_restore, view, "field 'btRestore'");
    }
}
