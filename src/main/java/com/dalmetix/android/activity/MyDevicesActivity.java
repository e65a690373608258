/*
 * Shows the device list fragment inside the toolbar-wrapped fragment activity, with no intent data
 * needed.
 */
package com.dalmetix.android.activity;

import androidx.fragment.app.Fragment;

import com.dalmetix.android.fragment.MyDevicesFragment;

public class MyDevicesActivity extends ToolbarWrappedFragmentActivity {
	@Override
	public final Fragment createContentFragment() {
		return new MyDevicesFragment();
	}
}
