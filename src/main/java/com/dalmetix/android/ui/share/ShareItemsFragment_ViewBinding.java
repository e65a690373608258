/*
 * Connects ShareItemsFragment's view fields and its action-button click to views of an inflated
 * layout. The constructor looks each view up by id, casts it to the field's type and assigns it,
 * and unbind undoes this.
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

import unnamed.BindingClickListener;
import unnamed.ViewFinder;

public class ShareItemsFragment_ViewBinding implements Unbinder {
    private ShareItemsFragment target;
    /**
     * Kept so unbind can remove the click listener it was given.
     */
    private View viewButtonAction;

    @UiThread
    public ShareItemsFragment_ViewBinding(ShareItemsFragment shareItemsFragment, View view) {
        this.target = shareItemsFragment;
        shareItemsFragment.profileSelectorView = ViewFinder.findViewAsType(view, R.id.fr_shit_profile, "field 'profileSelectorView'", ProfileSelectorView.class);
        shareItemsFragment.emptyView = ViewFinder.findView(R.id.fr_shit_empty, view, "field 'emptyView'");
        shareItemsFragment.progressView = ViewFinder.castView(ViewFinder.findView(R.id.fr_shit_progress, view, "field 'progressView'"), R.id.fr_shit_progress, "field 'progressView'", ProgressBar.class);
        shareItemsFragment.recyclerView = ViewFinder.castView(ViewFinder.findView(R.id.fr_shit_recycler, view, "field 'recyclerView'"), R.id.fr_shit_recycler, "field 'recyclerView'", RecyclerExtView.class);
        // The button view is looked up once and used both for the actionButton field and for the
        // click listener.
        View buttonAction = ViewFinder.findView(R.id.fr_shit_button_action, view, "field 'actionButton' and method 'onClickButtonAction'");
        shareItemsFragment.actionButton = ViewFinder.castView(buttonAction, R.id.fr_shit_button_action, "field 'actionButton'", Button.class);
        this.viewButtonAction = buttonAction;
        // The listener holds the fragment, so unbind clears it along with the view references.
        buttonAction.setOnClickListener(new BindingClickListener(shareItemsFragment, 16));

    }

    /**
     * Clears the view references on the fragment and the action button's click listener.
     */
    @Override
    public void unbind() {
        ShareItemsFragment target = this.target;
        if (target == null) {
            return;
        }
        // target is cleared first, so a second call to unbind returns at the null check.
        this.target = null;
        target.profileSelectorView = null;
        target.emptyView = null;
        target.progressView = null;
        target.recyclerView = null;
        target.actionButton = null;
        if (viewButtonAction != null) {
            viewButtonAction.setOnClickListener(null);
            viewButtonAction = null;
        }
    }
}
