/*
 * Binds the fragment's view fields and click handlers to the inflated layout, and undoes that
 * binding on unbind. The constructor looks up each required view by id, assigns it to the matching
 * fragment field, and wires the resend and save buttons to debounced listeners that call the
 * fragment's click methods. It keeps its own references to those two buttons so unbind can clear
 * their listeners, and unbind clears every field the constructor set, returning at once on any
 * later call.
 */
package com.dalmetix.android.ui.emergency;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.sliding_tab.SlidingTabLayout;

import unnamed.DebouncingClickListener;
import unnamed.ViewFinder;

public class EmergencyEditFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks a binding that has already been
     * released.
     */
    public EmergencyEditFragment target;

    public View resendButtonView;
    public View saveButtonView;

    @UiThread
    public EmergencyEditFragment_ViewBinding(final EmergencyEditFragment fr, View view) {
        target = fr;

        fr.waitingPeriodView = ViewFinder.findRequiredViewAsType(view, R.id.fr_emed_waiting_period, "field 'waitingPeriodView'", Spinner.class);
        // Looked up as a plain View first so the same instance serves for both the click listener
        // and the cast Button field.
        View viewResend = ViewFinder.findRequiredView(view, R.id.fr_emed_button_resend, "field 'resendButton' and method 'onClickButtonResend'");
        fr.resendButton = ViewFinder.castView(viewResend, R.id.fr_emed_button_resend, "field 'resendButton'", Button.class);
        resendButtonView = viewResend;
        // Clicks go through DebouncingClickListener, whose doClick forwards to the fragment's
        // handler.
        viewResend.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View clickedView) {
                fr.onClickButtonResend();
            }
        });

        View viewSave = ViewFinder.findRequiredView(view, R.id.fr_emed_button_save, "field 'saveButton' and method 'onClickButtonSave'");
        fr.saveButton = ViewFinder.castView(viewSave, R.id.fr_emed_button_save, "field 'saveButton'", Button.class);
        saveButtonView = viewSave;
        viewSave.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View clickedView) {
                fr.onClickButtonSave();
            }
        });
        fr.slidingTabLayout = ViewFinder.findRequiredViewAsType(view, R.id.fr_emed_tabs, "field 'slidingTabLayout'", SlidingTabLayout.class);
        fr.viewPager = ViewFinder.findRequiredViewAsType(view, R.id.fr_emed_pager, "field 'viewPager'", ViewPager.class);
        fr.itemsRecyclerView = ViewFinder.findRequiredViewAsType(view, R.id.fr_emed_items_recycler, "field 'itemsRecyclerView'", RecyclerView.class);
        fr.fullAccountView = ViewFinder.findRequiredView(view, R.id.fr_emed_full_account, "field 'fullAccountView'");
    }

    // Releases the bound fragment and detaches the click listeners
    @Override
    public void unbind() {
        // A repeated call returns here, so the listener lines below never run against button
        // references that are already null.
        if (target == null) {
            return;
        }
        EmergencyEditFragment fr = target;
        // The view fields assigned on the fragment are cleared along with this binding's own
        // references.
        target = null;
        fr.waitingPeriodView = null;
        fr.resendButton = null;
        fr.saveButton = null;
        fr.slidingTabLayout = null;
        fr.viewPager = null;
        fr.itemsRecyclerView = null;
        fr.fullAccountView = null;
        resendButtonView.setOnClickListener(null);
        resendButtonView = null;
        saveButtonView.setOnClickListener(null);
        saveButtonView = null;
    }
}
