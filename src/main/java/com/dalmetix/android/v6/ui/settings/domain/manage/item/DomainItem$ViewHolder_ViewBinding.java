package com.dalmetix.android.v6.ui.settings.domain.manage.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.es4;

public final class DomainItem$ViewHolder_ViewBinding implements Unbinder {
    private DomainItem$ViewHolder target;

    @UiThread
    public DomainItem$ViewHolder_ViewBinding(DomainItem$ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.contentView = es4.c(R.id.it_dm_content, view, "field 'contentView'");
        viewHolder.editView = es4.c(R.id.in_sd_edit_button, view, "field 'editView'");
        viewHolder.deleteView = es4.c(R.id.in_sd_delete_button, view, "field 'deleteView'");
        // Only the title needs a cast to TextView, so its lookup is checked against that class.
        // The other three stay plain Views.
        viewHolder.titleView = (TextView) es4.b(es4.c(R.id.it_dm_title, view, "field 'titleView'"), R.id.it_dm_title, "field 'titleView'", TextView.class);
    }

    @Override
    public void unbind() {
        DomainItem$ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.contentView = null;
        target.editView = null;
        target.deleteView = null;
        target.titleView = null;
    }
}
