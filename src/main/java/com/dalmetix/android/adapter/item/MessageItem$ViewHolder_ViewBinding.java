/*
 * Connects the six views of a message row to the public fields of MessageItem.ViewHolder, looking
 * each one up by id in the inflated source. unbind releases all six and refuses to run twice.
 */
package com.dalmetix.android.adapter.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class MessageItem$ViewHolder_ViewBinding implements Unbinder {
    public MessageItem.ViewHolder target;

    @UiThread
    public MessageItem$ViewHolder_ViewBinding(MessageItem.ViewHolder target, View source) {
        this.target = target;

        // deleteView is looked up by an id outside the it_ms group used by the other five fields.
        target.deleteView = ViewFinder.findRequiredView(source, R.id.in_sd_delete, "field 'deleteView'");
        target.contentView = ViewFinder.findRequiredViewAsType(source, R.id.it_ms_content, "field 'contentView'", ViewGroup.class);
        target.iconView = ViewFinder.findRequiredViewAsType(source, R.id.it_ms_icon, "field 'iconView'", ImageView.class);
        target.headlineView = ViewFinder.findRequiredViewAsType(source, R.id.it_ms_headline, "field 'headlineView'", TextView.class);
        target.line2View = ViewFinder.findRequiredViewAsType(source, R.id.it_ms_line2, "field 'line2View'", TextView.class);
        target.line3View = ViewFinder.findRequiredViewAsType(source, R.id.it_ms_line3, "field 'line3View'", TextView.class);
    }

    @Override
    public void unbind() {
        MessageItem.ViewHolder target = this.target;
        // target is nulled on the first unbind, so any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All six fields are nulled, so the holder no longer keeps the row's views reachable
        // through them.
        target.deleteView = null;
        target.contentView = null;
        target.iconView = null;
        target.headlineView = null;
        target.line2View = null;
        target.line3View = null;
    }
}
