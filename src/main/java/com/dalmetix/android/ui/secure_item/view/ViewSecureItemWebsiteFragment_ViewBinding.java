/*
 * Wires click listeners onto five views found under the fragment's root view, each a
 * WebsiteLoginClickListener holding the fragment and its own index from 0 to 4, and writes no
 * fields on the fragment. The description strings tag indices 0 to 2 with onClickSiteLogin and 3
 * to 4 with onClickAppLogin, so the index is what tells the views apart.
 */
package com.dalmetix.android.ui.secure_item.view;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;
import unnamed.WebsiteLoginClickListener;

public final class ViewSecureItemWebsiteFragment_ViewBinding implements Unbinder {
    @UiThread
    public ViewSecureItemWebsiteFragment_ViewBinding(ViewSecureItemWebsiteFragment target, View source) {
        // The same local is reused for every lookup; only the id, the description and the index
        // change from view to view.
        View view = ViewFinder.findRequiredView(R.id.fr_vwim_icon, source, "method 'onClickSiteLogin'");
        view.setOnClickListener(new WebsiteLoginClickListener(target, 0));

        view = ViewFinder.findRequiredView(R.id.fr_vwim_url, source, "method 'onClickSiteLogin'");
        view.setOnClickListener(new WebsiteLoginClickListener(target, 1));

        view = ViewFinder.findRequiredView(R.id.fr_vwim_url_login, source, "method 'onClickSiteLogin'");
        view.setOnClickListener(new WebsiteLoginClickListener(target, 2));

        view = ViewFinder.findRequiredView(R.id.fr_vwim_app, source, "method 'onClickAppLogin'");
        view.setOnClickListener(new WebsiteLoginClickListener(target, 3));

        view = ViewFinder.findRequiredView(R.id.fr_vwim_app_open, source, "method 'onClickAppLogin'");
        view.setOnClickListener(new WebsiteLoginClickListener(target, 4));
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
