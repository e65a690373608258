/*
 * Binds BackupSettingsFragment's views after its layout is inflated. The constructor looks up each
 * required view by id, casts it into the fragment's fields, and attaches click listeners that call
 * onClickButtonBackupNow and onClickStorageRegion. unbind reverses all of this.
 */
package com.dalmetix.android.ui.settings.backup;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import butterknife.internal.DebouncingOnClickListener;
import unnamed.ViewFinder;

public class BackupSettingsFragment_ViewBinding implements Unbinder {
	private BackupSettingsFragment target;

	/**
	 * Keeps the two clickable views so that unbind can detach their listeners after the fragment's
	 * fields are cleared.
	 */
	private View viewBackupNow;

	private View viewStorageRegionRow;

	@UiThread
	public BackupSettingsFragment_ViewBinding(final BackupSettingsFragment target, View view) {
		this.target = target;
		View backupNowView;
		backupNowView = ViewFinder.findRequiredView(R.id.fr_stb_button_backup_now, view, "field 'backupNowButton' and method 'onClickButtonBackupNow'");
		viewBackupNow = backupNowView;
		target.backupNowButton = ViewFinder.castView(backupNowView, R.id.fr_stb_button_backup_now, "field 'backupNowButton'", Button.class);
		// ButterKnife's debouncing listener ignores a tap that follows too soon after the last
		// one, which keeps double taps from calling the handler twice.
		backupNowView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickButtonBackupNow();
			}
		});
		target.cloudBackupSwitch = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_stb_cloud_backup, view,
						"field 'cloudBackupSwitch'"), R.id.fr_stb_cloud_backup, "field 'cloudBackupSwitch'",
				SwitchCompat.class);
		target.lastBackupView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_stb_last_backup, view,
						"field 'lastBackupView'"), R.id.fr_stb_last_backup, "field 'lastBackupView'",
				TextView.class);
		View storageRegionRow;
		storageRegionRow = ViewFinder.findRequiredView(R.id.fr_stb_storage_region, view,
				"field 'storageRegionRowView' and method 'onClickStorageRegion'");
		viewStorageRegionRow = storageRegionRow;
		target.storageRegionRowView = ViewFinder.castView(storageRegionRow, R.id.fr_stb_storage_region, "field 'storageRegionRowView'",
				LinearLayout.class);
		storageRegionRow.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickStorageRegion();
			}
		});
		target.storageRegionView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_stb_storage_region_value, view, "field 'storageRegionView'"), R.id.fr_stb_storage_region_value, "field 'storageRegionView'",
				TextView.class);
	}

	@Override
	public void unbind() {
		BackupSettingsFragment target = this.target;
		// Clearing target first makes unbind a no-op when it is called a second time.
		if (target == null) return;
		this.target = null;

		target.backupNowButton = null;
		target.cloudBackupSwitch = null;
		target.lastBackupView = null;
		target.storageRegionRowView = null;
		target.storageRegionView = null;

		// The anonymous listeners capture the fragment, so removing them drops the views'
		// references back to it.
		viewBackupNow.setOnClickListener(null);
		viewBackupNow = null;
		viewStorageRegionRow.setOnClickListener(null);
		viewStorageRegionRow = null;
	}
}
