/*
 * Binds five fields on the fragment from its root view and a click listener on the action button,
 * keeping both the fragment and that button so unbind can undo the work. unbind runs once: it
 * drops its own fragment reference first, nulls each bound field, then detaches the listener from
 * the saved button.
 */
package com.dalmetix.android.ui.share;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.profile.ProfileSelectorView;
import com.dalmetix.android.widget.RecyclerExtView;

import unnamed.IndexedClickListener;
import unnamed.ViewBindingUtils;

public class ShareAddFoldersFragment_ViewBinding implements Unbinder {
    private ShareAddFoldersFragment target;

    /**
     * Kept only so unbind can remove the click listener; the target's actionButton field is nulled
     * before that happens.
     */
    private View actionButtonView;

    @UiThread
    public ShareAddFoldersFragment_ViewBinding(ShareAddFoldersFragment target, View source) {
        this.target = target;
        target.profileSelectorView = ViewBindingUtils.findRequiredViewAsType(source, R.id.fr_saf_profile, "field 'profileSelectorView'", ProfileSelectorView.class);

        // emptyView stays a plain View, so it needs no cast.
        target.emptyView = ViewBindingUtils.findRequiredView(R.id.fr_saf_empty, source, "field 'emptyView'");
        target.progressView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.fr_saf_progress, source, "field 'progressView'"), R.id.fr_saf_progress, "field 'progressView'", ProgressBar.class);

        target.recyclerView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.fr_saf_recycler, source, "field 'recyclerView'"), R.id.fr_saf_recycler, "field 'recyclerView'", RecyclerExtView.class);

        View view = ViewBindingUtils.findRequiredView(R.id.fr_saf_button_action, source, "field 'actionButton' and method 'onClickButtonAction'");
        target.actionButton = ViewBindingUtils.castView(view, R.id.fr_saf_button_action, "field 'actionButton'", Button.class);
        ((View) view).setOnClickListener(new IndexedClickListener(target, 16));
        actionButtonView = view;
    }

    @Override
    public void unbind() {
        ShareAddFoldersFragment target = this.target;
        // After a first unbind both target and actionButtonView are null, so this early return is
        // what stops a second call from failing on the setOnClickListener line.
        if (target == null) {
            return;
        }
        this.target = null;

        target.profileSelectorView = null;
        target.emptyView = null;
        target.progressView = null;
        target.recyclerView = null;
        target.actionButton = null;

        actionButtonView.setOnClickListener(null);
        actionButtonView = null;
    }
}
