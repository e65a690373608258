/*
 * Binds an AddressBarAdapter.ViewHolder to one inflated row. The constructor looks up the title
 * and subtitle TextViews under source through ViewFinder and stores them on the holder. unbind
 * releases the holder and nulls both fields.
 */
package com.dalmetix.android.ui.securebrowser.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class AddressBarAdapter$ViewHolder_ViewBinding implements Unbinder {

    public AddressBarAdapter.ViewHolder target;

    @UiThread
    public AddressBarAdapter$ViewHolder_ViewBinding(final AddressBarAdapter.ViewHolder target, View source) {
        this.target = target;

        target.title = ViewFinder.findRequiredViewAsType(source, R.id.vw_ab_si_title, "field 'title'", TextView.class);
        target.subTitle = ViewFinder.findRequiredViewAsType(source, R.id.vw_ab_si_sub_title, "field 'subTitle'", TextView.class);
    }

    /**
     * A second call finds target already null and throws IllegalStateException rather than
     * clearing again.
     */
    @Override
    public void unbind() {
        AddressBarAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.title = null;
        target.subTitle = null;
    }
}
