/*
 * Hosts one content fragment in the ac_fr_fragment container of an auto-locking activity. onCreate
 * inflates the layout, binds views, then adds the subclass's fragment only on a fresh start. Back
 * presses go first to the current fragment, then to the exit-confirmation check, and only then to
 * the default handling; the back fallback skips the fragment step and finishes the activity if no
 * confirmation is shown.
 */
package com.dalmetix.android.activity;

import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.auth.activity.AutoLockActivity;

import unnamed.BackInterceptable;
import unnamed.BackPressListener;
import unnamed.DialogHelper2;
import unnamed.DiscardListener;

@StabilityInferred(parameters = 1)
public abstract class WrappedFragmentActivity extends AutoLockActivity {
    public static final int INITIAL_STATE = 0;
    public final int layoutId;

    public WrappedFragmentActivity() {
        layoutId = R.layout.activity_fragment;
    }

    /**
     * commitAllowingStateLoss lets the swap go through even after state was saved, but such a
     * change is not kept if the activity is later restored.
     */
    public static void replaceFragment(WrappedFragmentActivity wrappedFragmentActivity, Fragment fragment) {
        FragmentTransaction fragmentTransaction = wrappedFragmentActivity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.ac_fr_fragment, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onBackFallback() {
        // While the discard dialog is shown, the activity stays open instead of finishing.
        if (handleExitConfirmation()) {
            return;
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = findCurrentFragment();
        // A fragment that consumes the back press ends all further handling here.
        if ((fragment instanceof BackPressListener) && ((BackPressListener) fragment).handleBackPress()) {
            return;
        }
        if (handleExitConfirmation()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        Fragment fragment;
        super.onCreate(bundle);
        setContentView(getLayoutId());
        // Binding must follow setContentView so the views exist; subclass fields such as the
        // toolbar are filled here.
        ButterKnife.bind(this);
        // A non-null bundle means a restore, where the fragment manager brings back the earlier
        // fragment; a null fragment leaves the container empty.
        if (bundle != null || (fragment = createContentFragment()) == null) {
            return;
        }
        getSupportFragmentManager().beginTransaction().add(R.id.ac_fr_fragment, fragment).commit();
    }

    /**
     * Subclasses may override this, but the layout must still contain ac_fr_fragment, which
     * findCurrentFragment and both transactions use.
     */
    public int getLayoutId() {
        return layoutId;
    }

    /** Whether this screen is shown as a dialog (a floating window, as a dialog theme makes it). */
    public boolean isDialogMode() {
        return getWindow().isFloating();
    }

    public final Fragment findCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.ac_fr_fragment);
    }

    // Shows a confirmation dialog when the current fragment asks to intercept leaving; returns true if shown.
    public final boolean handleExitConfirmation() {
        Fragment fragment = findCurrentFragment();
        if ((fragment instanceof BackInterceptable) && ((BackInterceptable) fragment).shouldInterceptBack()) {
            new DialogHelper2(this, 1).showDiscardChangesDialog(new DiscardListener(this, 13));
            return true;
        }
        return false;
    }

    public abstract Fragment createContentFragment();
}
