/*
 * Fills the view holder's padding field from a dimension resource. The View-based constructor only
 * forwards that view's context, and unbind has nothing to release because no views are held.
 */
package com.dalmetix.android.ui.search;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

public class SearchSecureItemsAdapter$ViewHolder_ViewBinding implements Unbinder {

    @Deprecated
    @UiThread
    public SearchSecureItemsAdapter$ViewHolder_ViewBinding(SearchSecureItemsAdapter.ViewHolder target, View source) {
        this(target, source.getContext());
    }

    @UiThread
    public SearchSecureItemsAdapter$ViewHolder_ViewBinding(SearchSecureItemsAdapter.ViewHolder target, Context context) {
        Resources res = context.getResources();
        // getDimensionPixelSize rounds the dimension to whole pixels, so the field is an int ready
        // for layout use.
        target.viewPadding = res.getDimensionPixelSize(R.dimen.padding_half);
    }

    @Override
    @CallSuper
    public void unbind() {
    }

}
