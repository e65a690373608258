/*
 * Looks up the four views of a DomainItem$ViewHolder by id when constructed and nulls them on
 * unbind, which is allowed once per binding object.
 */
package com.dalmetix.android.v6.ui.settings.domain.manage.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmetix.android.R;

public final class DomainItem$ViewHolder_ViewBinding implements Unbinder {
    private DomainItem$ViewHolder target;

    @UiThread
    public DomainItem$ViewHolder_ViewBinding(DomainItem$ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Each lookup is required, so a missing id makes ButterKnife throw here, before the holder
        // is used, instead of leaving a null field.
        viewHolder.contentView = Utils.findRequiredView(view, R.id.it_dm_content, "field 'contentView'");
        viewHolder.editView = Utils.findRequiredView(view, R.id.in_sd_edit_button, "field 'editView'");
        viewHolder.deleteView = Utils.findRequiredView(view, R.id.in_sd_delete_button, "field 'deleteView'");
        // titleView is found and then cast in a separate step; a view under it_dm_title that is
        // not a TextView fails the cast with an error naming the field.
        viewHolder.titleView = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.it_dm_title, "field 'titleView'"), R.id.it_dm_title, "field 'titleView'", TextView.class);
    }

    @Override
    public void unbind() {
        DomainItem$ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means any repeated unbind hits the exception above.
        this.target = null;

        target.contentView = null;
        target.editView = null;
        target.deleteView = null;
        target.titleView = null;
    }
}
