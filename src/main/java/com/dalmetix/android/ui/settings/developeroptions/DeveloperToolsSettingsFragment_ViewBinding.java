/*
 * Wires the nine buttons of the Developer Tools layout to DeveloperToolsSettingsFragment, giving
 * each a DeveloperToolsClickListener built from the fragment and its own index. The constructor
 * runs when ButterKnife.bind is called on the fragment, and the view passed in must contain all
 * nine ids. The string given to ViewFinder.findRequiredView names the fragment method that each
 * button stands for. unbind may run only once after construction.
 */
package com.dalmetix.android.ui.settings.developeroptions;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.DeveloperToolsClickListener;
import unnamed.ViewFinder;

public class DeveloperToolsSettingsFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value means the bindings were already
     * released.
     */
    private DeveloperToolsSettingsFragment target;

    @UiThread
    public DeveloperToolsSettingsFragment_ViewBinding(DeveloperToolsSettingsFragment developerToolsSettingsFragment, View view) {
        this.target = developerToolsSettingsFragment;
        // Indices run 0 to 8 in the order the buttons appear here, and each listener gets a
        // different one together with the same fragment.
        ViewFinder.findRequiredView(R.id.fr_dt_create_items, view, "method 'onClickCreateItems'")
                .setOnClickListener(new DeveloperToolsClickListener(developerToolsSettingsFragment, 0));
        ViewFinder.findRequiredView(R.id.fr_dt_share_folders, view, "method 'onClickShareFolders'")
                .setOnClickListener(new DeveloperToolsClickListener(developerToolsSettingsFragment, 1));
        ViewFinder.findRequiredView(R.id.fr_dt_delete_everything, view, "method 'onClickDeleteFolders'")
                .setOnClickListener(new DeveloperToolsClickListener(developerToolsSettingsFragment, 2));
        ViewFinder.findRequiredView(R.id.fr_dt_background_sync, view, "method 'onClickBackgroundSync'")
                .setOnClickListener(new DeveloperToolsClickListener(developerToolsSettingsFragment, 3));
        ViewFinder.findRequiredView(R.id.fr_dt_check_recursive_triggers, view, "method 'onClickCheckRecursiveTriggers'")
                .setOnClickListener(new DeveloperToolsClickListener(developerToolsSettingsFragment, 4));
        ViewFinder.findRequiredView(R.id.fr_dt_log_si_ids, view, "method 'onClickLogSiIds'")
                .setOnClickListener(new DeveloperToolsClickListener(developerToolsSettingsFragment, 5));
        ViewFinder.findRequiredView(R.id.fr_dt_log_rb_data, view, "method 'onClickLogRbData'")
                .setOnClickListener(new DeveloperToolsClickListener(developerToolsSettingsFragment, 6));
        ViewFinder.findRequiredView(R.id.fr_dt_log_db_info, view, "method 'onClickLogDbInfo'")
                .setOnClickListener(new DeveloperToolsClickListener(developerToolsSettingsFragment, 7));
        ViewFinder.findRequiredView(R.id.fr_dt_v6_sync, view, "method 'onClickV6Sync'")
                .setOnClickListener(new DeveloperToolsClickListener(developerToolsSettingsFragment, 8));
    }

    /** Only click listeners are bound here; they go with the views, so only the target is let go. */
    @Override
    public void unbind() {
        // A second call to unbind throws instead of silently doing nothing.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
    }
}
