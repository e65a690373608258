package com.dalmetix.android.v6.ui.message;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

/**
 * Fills every field of the holder from the row view. Each id is looked up as required. The quoted
 * field name is there to identify the failing field if an id is missing or the view has the wrong
 * type.
 */
public final class MessageItemV6$ViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public MessageItemV6$ViewHolder_ViewBinding(MessageItemV6$ViewHolder messageItemV6ViewHolder, View view) {
        // No cast here, because the field is a plain View.
        messageItemV6ViewHolder.deleteView = ViewFinder.findRequiredView(R.id.in_sd_delete, view, "field 'deleteView'");
        // The cast is checked against the expected class. Changing a view's type in the layout
        // must be matched by changing the field's type.
        messageItemV6ViewHolder.contentView = (ViewGroup) ViewFinder.castView(ViewFinder.findRequiredView(R.id.it_ms_content, view, "field 'contentView'"), R.id.it_ms_content, "field 'contentView'", ViewGroup.class);
        messageItemV6ViewHolder.iconView = (ImageView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.it_ms_icon, view, "field 'iconView'"), R.id.it_ms_icon, "field 'iconView'", ImageView.class);
        messageItemV6ViewHolder.headlineView = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.it_ms_headline, view, "field 'headlineView'"), R.id.it_ms_headline, "field 'headlineView'", TextView.class);
        messageItemV6ViewHolder.line2View = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.it_ms_line2, view, "field 'line2View'"), R.id.it_ms_line2, "field 'line2View'", TextView.class);
        messageItemV6ViewHolder.line3View = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.it_ms_line3, view, "field 'line3View'"), R.id.it_ms_line3, "field 'line3View'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
