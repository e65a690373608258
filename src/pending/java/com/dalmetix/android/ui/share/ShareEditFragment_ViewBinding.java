/*
 * Binds the share-edit screen's views from a source view into a ShareEditFragment and wires four
 * of them to its click handlers. The constructor looks up each view by id, stores it in the
 * fragment's field (cast to the declared type where one is given), and keeps its own reference to
 * each clickable view. unbind() later clears the fragment's fields and removes the listeners from
 * those kept views, so it must run after the constructor and only does work once.
 */
package com.dalmetix.android.ui.share;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalmetix.android.R;
import com.dalmetix.android.ui.profile.ProfileSelectorView;
import com.dalmetix.android.widget.AppHowLongView;
import com.dalmetix.android.widget.sliding_tab.SlidingTabLayout;

import unnamed.DebouncingClickListener;
import unnamed.ViewFinder;

/**
 * Holds the bound fragment plus the four clickable views, so unbind() can detach their listeners
 * even after the fragment's fields are nulled.
 */
public class ShareEditFragment_ViewBinding implements Unbinder {
    public ShareEditFragment target;
    public View howLongView;
    public View actionRecipientsButton;
    public View editItemsButton;
    public View saveButton;

    /**
     * The string argument of each lookup names the field and handler it serves. Lookups run in
     * this order, and each clickable view gets its listener right after it is stored.
     */
    @UiThread
    public ShareEditFragment_ViewBinding(final ShareEditFragment target, View source) {
        this.target = target;
        View view;
        // Found as a plain View first, so the same object can be cast for the fragment's typed
        // field and also kept untyped here for unbind().
        view = ViewFinder.findRequiredView(source, R.id.fr_sged_how_long, "field 'howLongView' and method 'onClickHowLong'");
        target.howLongView = ViewFinder.castView(view, R.id.fr_sged_how_long, "field 'howLongView'", AppHowLongView.class);
        this.howLongView = view;
        // The anonymous DebouncingClickListener overrides doClick and forwards to the fragment.
        // The view argument is ignored.
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHowLong();
            }
        });
        // These six views have no click handler, so they are only looked up with their type and
        // stored on the fragment; unbind() nulls them but has nothing to detach.
        target.profileSelectorView = ViewFinder.findRequiredViewAsType(source, R.id.fr_sged_profile, "field 'profileSelectorView'", ProfileSelectorView.class);
        target.shareNameView = ViewFinder.findRequiredViewAsType(source, R.id.fr_sged_share_name, "field 'shareNameView'", EditText.class);
        target.slidingTabLayout = ViewFinder.findRequiredViewAsType(source, R.id.fr_sged_tabs, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.viewPager = ViewFinder.findRequiredViewAsType(source, R.id.fr_sged_pager, "field 'viewPager'", ViewPager.class);
        target.itemsRecyclerView = ViewFinder.findRequiredViewAsType(source, R.id.fr_sged_items_recycler, "field 'itemsRecyclerView'", RecyclerView.class);
        target.recipientsRecyclerView = ViewFinder.findRequiredViewAsType(source, R.id.fr_sged_recipients_recycler, "field 'recipientsRecyclerView'", RecyclerView.class);
        view = ViewFinder.findRequiredView(source, R.id.fr_sged_action_recipients_button, "field 'actionRecipientsButton' and method 'onClickActionRecipientButton'");
        target.actionRecipientsButton = ViewFinder.castView(view, R.id.fr_sged_action_recipients_button, "field 'actionRecipientsButton'", FloatingActionButton.class);
        this.actionRecipientsButton = view;
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickActionRecipientButton();
            }
        });
        // The handler is onClickIEditItemsButton, exactly as the fragment declares it; renaming
        // either side alone breaks this call.
        view = ViewFinder.findRequiredView(source, R.id.fr_sged_edit_items_button, "field 'editItemsButton' and method 'onClickIEditItemsButton'");
        target.editItemsButton = ViewFinder.castView(view, R.id.fr_sged_edit_items_button, "field 'editItemsButton'", FloatingActionButton.class);
        this.editItemsButton = view;
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickIEditItemsButton();
            }
        });
        // The save button is stored as an uncast View on both the fragment and this binding, so
        // the fragment's field accepts any view type under this id.
        view = ViewFinder.findRequiredView(source, R.id.fr_sged_button_save, "field 'saveButton' and method 'onClickButtonSave'");
        target.saveButton = view;
        this.saveButton = view;
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickButtonSave();
            }
        });
    }

    /**
     * Clears the fragment's bound fields first, then removes each stored listener and drops the
     * stored view.
     */
    @Override
    public void unbind() {
        ShareEditFragment target = this.target;
        // A second call finds target already null and returns here, so the listener calls below
        // never run on the nulled view fields.
        if (target == null) {
            return;
        }
        this.target = null;
        target.howLongView = null;
        target.profileSelectorView = null;
        target.shareNameView = null;
        target.slidingTabLayout = null;
        target.viewPager = null;
        target.itemsRecyclerView = null;
        target.recipientsRecyclerView = null;
        target.actionRecipientsButton = null;
        target.editItemsButton = null;
        target.saveButton = null;

        // The views can outlive the fragment's references to them, so their listeners, which
        // capture target, are removed here.
        howLongView.setOnClickListener(null);
        howLongView = null;
        actionRecipientsButton.setOnClickListener(null);
        actionRecipientsButton = null;
        editItemsButton.setOnClickListener(null);
        editItemsButton = null;
        saveButton.setOnClickListener(null);
        saveButton = null;
    }
}
