/*
 * Binds SecureItemsFragment's views from the inflated layout. The empty, progress, recycler and
 * parent-text views are looked up as optional and may stay null when the layout lacks them. The
 * parent container is required, is also kept in parentView, and gets a click listener that calls
 * the fragment's onClickParent.
 */
package com.dalmetix.android.ui.secure_item;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.RecyclerExtView;

import butterknife.internal.DebouncingOnClickListener;
import unnamed.ViewFinder;

public class SecureItemsFragment_ViewBinding implements Unbinder {

    public SecureItemsFragment target;
    public View parentView;
    
    @UiThread
    public SecureItemsFragment_ViewBinding(SecureItemsFragment target, View source) {
        this.target = target;
        target.emptyView = ViewFinder.findOptionalViewAsType(source, R.id.fr_rc_empty, "field 'emptyView'", FrameLayout.class);
        target.progressView = ViewFinder.findOptionalViewAsType(source, R.id.fr_rc_progress, "field 'progressView'", ProgressBar.class);
        target.recyclerView = ViewFinder.findOptionalViewAsType(source, R.id.fr_rc_recycler, "field 'recyclerView'", RecyclerExtView.class);
        // The container is fetched as a plain View because the target field is untyped; the
        // description names both the field and the click method bound to it.
        View view = ViewFinder.findViewUntyped(source, R.id.fr_scit_parent_container, "field 'parentViewContainer' and method 'onClickParent'");
        target.parentViewContainer = view;
        parentView = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so one double tap does not run
        // onClickParent twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickParent();
            }
        });
        target.parentTextView = ViewFinder.findOptionalViewAsType(source, R.id.fr_scit_parent_text, "field 'parentTextView'", TextView.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
    }
    
}
