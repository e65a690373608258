/*
 * Fills each view field of a FingerprintFragment from the inflated source view by resource id,
 * using the same ids as the @BindView annotations. The two buttons each get a
 * FragmentClickListener holding the fragment and a distinct index: 0 for the unlock button and 1
 * for the master-password button. The description strings name onClickButtonFingerprint and
 * onClickButtonMP for them.
 */
package com.dalmetix.android.ui.auth.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.FragmentClickListener;
import unnamed.ViewFinder;

public class FingerprintFragment_ViewBinding implements Unbinder {

    @UiThread
    public FingerprintFragment_ViewBinding(FingerprintFragment target, View source) {
        target.ivLogo = ViewFinder.d(source, R.id.fr_fp_iv_logo, "field 'ivLogo'", ImageView.class);
        // The same view is used both to assign the field and to register the click listener, so
        // the listener sits on exactly the bound button.
        View view = ViewFinder.c(R.id.fr_fp_bt_unlock, source, "field 'unlockButton' and method 'onClickButtonFingerprint'");
        target.unlockButton = ViewFinder.b(view, R.id.fr_fp_bt_unlock, "field 'unlockButton'", Button.class);
        view.setOnClickListener(new FragmentClickListener(target, 0));
        view = ViewFinder.c(R.id.fr_fp_button_use_master_password, source, "field 'useMasterPasswordButton' and method 'onClickButtonMP'");
        target.useMasterPasswordButton = ViewFinder.b(view, R.id.fr_fp_button_use_master_password, "field 'useMasterPasswordButton'", Button.class);
        view.setOnClickListener(new FragmentClickListener(target, 1));
        target.tvLocked = ViewFinder.b(
                ViewFinder.c(R.id.fr_fp_tv_locked, source, "field 'tvLocked'"),
                R.id.fr_fp_tv_locked,
                "field 'tvLocked'",
                TextView.class);
        target.progress = ViewFinder.b(
                ViewFinder.c(R.id.fr_fp_progress, source, "field 'progress'"),
                R.id.fr_fp_progress,
                "field 'progress'",
                ProgressBar.class);
    }

    @Override
    public void unbind() {
    }
}
