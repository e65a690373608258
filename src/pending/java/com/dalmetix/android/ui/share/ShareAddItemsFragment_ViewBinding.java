/*
 * Binds a ShareAddItemsFragment's views from a root view. The constructor looks up five views by
 * resource id, stores them in the fragment's fields, and sends the action button's clicks to
 * onClickButtonAction. unbind undoes this by clearing those fields and the click listener. Only a
 * second unbind call does nothing, because the first one sets target to null.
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

import unnamed.ViewFinder;
import unnamed.DebouncingClickListener;

public class ShareAddItemsFragment_ViewBinding implements Unbinder {
    public ShareAddItemsFragment target;

    /**
     * This is kept apart from target.actionButton so unbind can still remove the listener after
     * the fragment's field is cleared.
     */
    public View actionButtonView;

    @UiThread
    public ShareAddItemsFragment_ViewBinding(final ShareAddItemsFragment target, final View source) {
        this.target = target;
        target.profileSelectorView = ViewFinder.findRequiredViewAsType(source, R.id.fr_shit_profile, "field 'profileSelectorView'", ProfileSelectorView.class);
        target.emptyView = ViewFinder.findRequiredView(source, R.id.fr_shit_empty, "field 'emptyView'");
        target.progressView = ViewFinder.findRequiredViewAsType(source, R.id.fr_shit_progress, "field 'progressView'", ProgressBar.class);
        target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.fr_shit_recycler, "field 'recyclerView'", RecyclerExtView.class);
        // The view is looked up once as a plain View, so the same instance serves both the cast
        // field and the click listener.
        View view = ViewFinder.findRequiredView(source, R.id.fr_shit_button_action, "field 'actionButton' and method 'onClickButtonAction'");
        target.actionButton = ViewFinder.castView(view, R.id.fr_shit_button_action, "field 'actionButton'", Button.class);
        actionButtonView = view;
        view.setOnClickListener(new DebouncingClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClickButtonAction();
            }
        });
    }

    @Override
    public void unbind() {
        ShareAddItemsFragment target = this.target;
        // A null target means unbind already ran, so returning here makes repeated calls harmless.
        if (target == null) {
            return;
        }
        this.target = null;
        target.profileSelectorView = null;
        target.emptyView = null;
        target.progressView = null;
        target.recyclerView = null;
        target.actionButton = null;
        // The anonymous listener captures target, so removing it stops the button from keeping a
        // reference to the fragment.
        actionButtonView.setOnClickListener(null);
        actionButtonView = null;
    }
}
