/*
 * Opens the password generator either as a dialog without a title bar or full screen with the app
 * theme, then passes the requested generator type from the intent to the fragment.
 */
package com.dalmetix.android.activity;

import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.dalmetix.android.R;
import com.dalmetix.android.fragment.PasswordGeneratorFragment;

public class PasswordGeneratorActivity extends ToolbarWrappedFragmentActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // A missing intent means full screen, but an intent lacking the extra defaults to dialog
        // mode.
        boolean isDialog = getIntent() == null ? false : getIntent().getBooleanExtra("EXTRA_DIALOG_MODE", true);
        if (isDialog) {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        } else {
            setTheme(R.style.AppTheme);
        }

        // The window feature and theme must be set before super.onCreate builds the window and its
        // content.
        super.onCreate(savedInstanceState);
    }

    @Override
    public final Fragment createContentFragment() {
        PasswordGeneratorFragment.TYPE type = (PasswordGeneratorFragment.TYPE) getIntent().getSerializableExtra("EXTRA_TYPE");
        Fragment fragment = new PasswordGeneratorFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }
}
