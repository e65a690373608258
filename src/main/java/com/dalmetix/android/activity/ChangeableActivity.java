/*
 * Guards both back paths, the system back press and the back fallback, so that a content fragment
 * implementing BackInterceptable can stop the activity from leaving while it has changes. The
 * discard dialog then decides whether the screen is left.
 */
package com.dalmetix.android.activity;

import androidx.fragment.app.Fragment;

import unnamed.ActivityCallback;
import unnamed.BackInterceptable;
import unnamed.ConfirmDialogHelper;

public abstract class ChangeableActivity extends WrappedFragmentActivity {

    @Override
    public final void onBackPressed() {
        // A true result means the dialog is showing and the back action is consumed, so the
        // superclass must not also leave.
        if (handleUnsavedChanges()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onBackFallback() {
        if (handleUnsavedChanges()) {
            return;
        }
        super.onBackFallback();
    }

    // Shows a confirmation dialog instead of leaving when the current fragment wants to intercept back
    public final boolean handleUnsavedChanges() {
        Fragment fragment = findCurrentFragment();
        // A null fragment also fails instanceof, so with no current fragment back goes through
        // normally.
        if (!(fragment instanceof BackInterceptable)) {
            return false;
        }
        BackInterceptable backInterceptable = (BackInterceptable) fragment;
        if (backInterceptable.shouldInterceptBack()) {
            new ConfirmDialogHelper(this, 1).showDiscardChangesDialog(new ActivityCallback(this, 8));
            return true;
        }
        return false;
    }
}
