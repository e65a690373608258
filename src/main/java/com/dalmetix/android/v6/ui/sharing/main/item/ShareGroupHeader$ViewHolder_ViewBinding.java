/*
 * Butter Knife binding for the header view holder: the constructor finds the name TextView in the
 * item view and stores it in the holder's field.
 */
package com.dalmetix.android.v6.ui.sharing.main.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmetix.android.R;

public final class ShareGroupHeader$ViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public ShareGroupHeader$ViewHolder_ViewBinding(ShareGroupHeader$ViewHolder shareGroupHeader$ViewHolder, View view) {
        // Throws, naming the field in its message, if the view has no such id or it is not a
        // TextView.
        shareGroupHeader$ViewHolder.textView = (TextView) Utils.findRequiredViewAsType(view, R.id.it_shgh_name, "field 'textView'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
