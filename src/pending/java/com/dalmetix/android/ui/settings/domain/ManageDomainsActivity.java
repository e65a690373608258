/*
 * An activity that hosts ManageDomainsFragment inside the toolbar-wrapped base activity; start
 * launches it with an explicit intent, and createFragment supplies the fragment from
 * ManageDomainsFragment.newInstance.
 */
package com.dalmetix.android.ui.settings.domain;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.dalmetix.android.activity.ToolbarWrappedFragmentActivity;

import unnamed.BaseFragment;

public class ManageDomainsActivity extends ToolbarWrappedFragmentActivity {

	public static void start(Context context) {
		context.startActivity(new Intent(context, ManageDomainsActivity.class));
	}

	@NonNull
	@Override
	public BaseFragment createFragment() {
		return ManageDomainsFragment.newInstance();
	}
}
