/*
 * Runs the backup settings screen: the cloud backup switch, a manual backup button, the last
 * backup time and the storage region. onViewCreated binds the views and waits for
 * SecureDatabaseHelper.observeInstance() to emit. That emission fills the database-backed
 * repository fields and then calls refreshBackupState to draw the current state. User actions
 * start work elsewhere, such as a full sync, a SelectSettingEvent or a StorageRegionUpdateTask,
 * and results come back as sticky EventBus events that each handler removes before it updates the
 * views. The static backupInProgress flag keeps a second manual backup from starting while one
 * runs.
 */
package com.dalmetix.android.ui.settings.backup;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmetix.android.R;
import com.dalmetix.android.app.App;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.Device;
import com.dalmetix.android.database.beans.Feature;
import com.dalmetix.android.database.beans.Policy;
import com.dalmetix.android.database.beans.StorageRegion;
import com.dalmetix.android.policy.Policies;
import com.dalmetix.android.policy.base.PolicyFeatureStatus;
import com.dalmetix.android.policy.feature.Features;
import com.dalmetix.android.sync.event.sync.SyncFinishedEvent;
import com.dalmetix.android.sync.model.SyncFlow;
import com.dalmetix.android.toolbar.AppToolbar;
import com.dalmetix.android.ui.settings.event.SaveCloudBackupSettingResultEvent;
import com.dalmetix.android.ui.settings.event.SaveStorageRegionSettingResultEvent;
import com.dalmetix.android.ui.settings.event.SelectSettingEvent;
import com.dalmetix.android.ui.settings.event.StorageRegionSelectedEvent;
import com.dalmetix.android.utils.Utils;

import java.sql.SQLException;

import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

import unnamed.AlertDialogBuilder;
import unnamed.AppComponentHolder;
import unnamed.AppServiceLocator;
import unnamed.ArrayUtils;
import unnamed.AuthV6Store;
import unnamed.AuthV6Store2;
import unnamed.ClickActionListener;
import unnamed.CloudBackupChecker;
import unnamed.CountryRepository;
import unnamed.DateParser;
import unnamed.DeviceBll;
import unnamed.DialogHelper2;
import unnamed.DismissListener;
import unnamed.EventBus;
import unnamed.LoadingDialog;
import unnamed.Logger2;
import unnamed.ProgressDialogFragment;
import unnamed.ContextListObserver;
import unnamed.SecureDatabaseHelper;
import unnamed.SecureItemShareDao;
import unnamed.StorageRegionUpdateTask;
import org.greenrobot.eventbus.Subscribe;
import unnamed.SyncScheduler;
import unnamed.ToolbarFragment;
import unnamed.UpgradeDialogState;

public class BackupSettingsFragment extends ToolbarFragment {
	/**
	 * Static, so it is shared by every instance of this fragment and outlives any single instance.
	 * onClickButtonBackupNow sets it before starting the sync, and this class clears it after a
	 * successful SyncFinishedEvent.
	 */
	public static boolean backupInProgress = false;

	/**
	 * Reattached to the switch after each programmatic setChecked, so the code's own updates to
	 * the switch do not reach it.
	 */
	public final CloudBackupListener cloudBackupListener = new CloudBackupListener(this);

	@BindView(R.id.fr_stb_button_backup_now)
	Button backupNowButton;
	@BindView(R.id.fr_stb_cloud_backup)
	SwitchCompat cloudBackupSwitch;
	@BindView(R.id.fr_stb_last_backup)
	TextView lastBackupView;
	@BindView(R.id.fr_stb_storage_region_value)
	TextView storageRegionView;
	@BindView(R.id.fr_stb_storage_region)
	LinearLayout storageRegionRowView;

	/**
	 * These fields stay null until SecureDatabaseHelper.observeInstance() emits, and
	 * refreshBackupState skips the view update until database and cloudBackupSettings are set.
	 */
	public SecureDatabaseHelper database;
	public AuthV6Store licenseChecker;
	public SyncScheduler syncManager;
	public CountryRepository cloudBackupSettings;
	public SecureItemShareDao storageRegionRepository;

	@Override
	public final void setupToolbar(AppToolbar toolbar) {
		toolbar.reset();
		if (!isModal()) {
			toolbar.showBackIcon();
		} else {
			toolbar.showCloseIcon();
		}
		setTitleRes(R.string.Backup);
	}

	public final void reloadStorageRegion() {
		try {
			StorageRegion home = storageRegionRepository.findDefaultStorageRegion();
			// With no default region, the label is set to null, which a TextView shows as empty
			// text. A DataException is logged and leaves the old label in place.
			String name = home == null ? null : home.getName();
			storageRegionView.setText(name);
		} catch (DataException e) {
			Logger2.logError(e);
		}
	}

	public final void refreshBackupState() {
		// The database observable sets both fields together, so passing this check means its first
		// emission has arrived.
		if (database != null && cloudBackupSettings != null) {
			try {
				boolean cloudBackupEnabled = new CloudBackupChecker().isEnabled(cloudBackupSettings);
				SwitchCompat cloudBackupSwitch = this.cloudBackupSwitch;
				CloudBackupListener cloudBackupListener = this.cloudBackupListener;
				// The listener is detached around setChecked so that restoring the stored state
				// does not fire CloudBackupListener as if the user had toggled the switch.
				cloudBackupSwitch.setOnCheckedChangeListener(null);
				cloudBackupSwitch.setChecked(cloudBackupEnabled);
				cloudBackupSwitch.setOnCheckedChangeListener(cloudBackupListener);

				// Manual backup stays available with cloud backup off when isAuthEnabled is true.
				// The storage region row is shown only while cloud backup is on.
				backupNowButton.setEnabled(cloudBackupEnabled || ((AuthV6Store2) licenseChecker).isAuthEnabled());
				ArrayUtils.setVisible(storageRegionRowView, cloudBackupEnabled);

				DeviceBll deviceHelper = new DeviceBll(database);
				Device currentDevice = deviceHelper.getCurrentDevice();
				// With no current device, the date is null and goes to DateParser.formatDateTime
				// as null.
				DateTime lastBackupDate = currentDevice != null ? currentDevice.getLastBackupDate() : null;
				String lastBackupText = getText(R.string.LastBackup) + " " + DateParser.formatDateTime(getContext(), lastBackupDate);
				lastBackupView.setText(lastBackupText);
			} catch (SQLException | DataException e) {
				Logger2.logError(e);
			}
		}
		reloadStorageRegion();
	}

	@OnClick
	public void onClickButtonBackupNow() {
		// A second tap while a backup runs only shows a toast, so this screen does not start two
		// full syncs.
		if (backupInProgress) {
			Toast.makeText(requireContext(), R.string.BackupInProgress, Toast.LENGTH_SHORT).show();
			return;
		}

		if (!Features.INSTANCE.isActive(Feature.Identifier.SYNCHRONIZE_DATA_ACROSS_DEVICES)) {
			Context context = getContext();
			// Prompt to upgrade the account unless such a prompt is already shown
			if (!UpgradeDialogState.shown) {
				// Setting the shared flag before show() keeps a second tap from opening another
				// upgrade dialog for as long as the flag stays true.
				UpgradeDialogState.shown = true;
				AlertDialogBuilder builder = new AlertDialogBuilder(context);
				builder.setTitle(R.string.UpgradeRequiredHeadline);
				builder.setMessage(R.string.UpgradeRequiredBody)
						.setPositiveButton(R.string.UpgradeNow, new ClickActionListener(context, 2))
						.setOnDismissListener(new DismissListener())
						.setCancelable(true)
						.show();
			}
			// Without the sync feature, the backup still goes ahead when isAuthEnabled is true;
			// otherwise the upgrade prompt is the only result.
			if (!((AuthV6Store2) licenseChecker).isAuthEnabled()) {
				return;
			}
		}

		if (!Utils.isNetworkConnected(requireContext())) {
			new DialogHelper2(getContext(), 2).showErrorDialog(getString(R.string.NoInternetConnection), null);
			return;
		}
		// The flag is set before startSync so that a tap arriving during the sync reaches the
		// guard above.
		backupInProgress = true;
		syncManager.startSync(SyncFlow.FULL);
	}

	@OnClick
	public void onClickStorageRegion() {
		// The policy check comes first. With the policy on, the row reports CONTROLLED_BY_POLICY
		// even if the data-center feature is inactive. Only policy off with the feature active
		// gives ENABLED.
		PolicyFeatureStatus status = Policies.INSTANCE.isEnabled(Policy.Identifier.CHOOSE_LOCATION_FOR_ONLINE_BACKUPS)
				? PolicyFeatureStatus.CONTROLLED_BY_POLICY
				: !Features.INSTANCE.isActive(Feature.Identifier.CHOOSE_DATA_CENTER)
						? PolicyFeatureStatus.FEATURE_NOT_ALLOWED
						: PolicyFeatureStatus.ENABLED;
		switch (status) {
			case ENABLED:
				// SubSettingsActivity handles this event by opening SettingItemSelectorActivity
				// with type 3 and no current value.
				EventBus.getDefault().post(new SelectSettingEvent(3, null));
				break;
			case CONTROLLED_BY_POLICY:
				new DialogHelper2(getContext(), 4).showErrorDialog(getString(R.string.ManagedSetting), null);
				break;
			case FEATURE_NOT_ALLOWED: {
				Context context = getContext();
				// Prompt to upgrade the account unless such a prompt is already shown
				if (!UpgradeDialogState.shown) {
					UpgradeDialogState.shown = true;
					AlertDialogBuilder builder = new AlertDialogBuilder(context);
					builder.setTitle(R.string.UpgradeRequiredHeadline);
					builder.setMessage(R.string.UpgradeRequiredBody)
							.setPositiveButton(R.string.UpgradeNow, new ClickActionListener(context, 2))
							.setOnDismissListener(new DismissListener())
							.setCancelable(true)
							.show();
				}
				break;
			}
		}
	}

	@Override
	public final void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App app = App.instance;
		AppServiceLocator locator = AppComponentHolder.getComponent();
		syncManager = locator.syncManagerProvider.get();
		licenseChecker = locator.userSessionProvider.get();
	}

	@Nullable
	@Override
	public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_settings_backup, container, false);
	}

	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onEvent(SaveCloudBackupSettingResultEvent event) {
		try {
			// Removing the sticky event first stops it from being delivered again when the
			// fragment registers anew. The finally block dismisses the loading dialog on success
			// and on failure.
			EventBus.getDefault().removeStickyEvent(event);
			if (event.hasFailure()) {
				// On failure, the switch goes back to event.enabled, with null read as false, and
				// the backup button and region row follow that value.
				boolean checked = event.enabled != null && event.enabled;
				SwitchCompat cloudBackupSwitch = this.cloudBackupSwitch;
				cloudBackupSwitch.setOnCheckedChangeListener(null);
				cloudBackupSwitch.setChecked(checked);
				cloudBackupSwitch.setOnCheckedChangeListener(cloudBackupListener);
				backupNowButton.setEnabled(checked);
				ArrayUtils.setVisible(storageRegionRowView, checked);

				new DialogHelper2(getContext(), 2).showThrowableDialog((Throwable) event.wrapped, null);
			}
		} finally {
			new LoadingDialog(this).dismiss();
		}
	}

	@Override
	public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ButterKnife.bind(this, view);

		ContextListObserver<Boolean> observer = new ContextListObserver<Boolean>(getContext()) {
			@Override
			public void onSuccess(Boolean loaded) {
				refreshBackupState();
			}
		};
		SecureDatabaseHelper.observeInstance()
				.map(database -> {
					this.database = database;
					this.cloudBackupSettings = new CountryRepository(database);
					// Runs on each emission and replaces the repositories with ones built on the
					// emitted database before onSuccess refreshes the views.
					this.storageRegionRepository = new SecureItemShareDao(database, 2);

					return Boolean.TRUE;
				}).subscribe(observer);
		addDisposable(observer);
	}

	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onEvent(SyncFinishedEvent event) {
		EventBus.getDefault().removeStickyEvent(event);
		if (event.hasFailure()) {
			// A failed sync shows an error dialog only when backupInProgress is set; other failed
			// syncs stay silent here.
			if (backupInProgress) {
				new DialogHelper2(getContext(), 2).showThrowableDialog((Throwable) event.wrapped, null);
			}
		} else {
			ContextListObserver<Boolean> observer = new ContextListObserver<Boolean>(getContext()) {
				@Override
				public void onSuccess(Boolean loaded) {
					refreshBackupState();
				}
			};
			// On success, the database is observed again and the views are refreshed, then the
			// flag is cleared so the next manual backup can start.
			SecureDatabaseHelper.observeInstance()
					.map(database -> {
						this.database = database;
						this.cloudBackupSettings = new CountryRepository(database);
						this.storageRegionRepository = new SecureItemShareDao(database, 2);

						return Boolean.TRUE;
					}).subscribe(observer);
			addDisposable(observer);
			refreshBackupState();
			backupInProgress = false;
		}

	}


	/**
	 * Saves the storage region chosen by the user, showing a progress dialog meanwhile.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onEvent(StorageRegionSelectedEvent event) {
		EventBus.getDefault().removeStickyEvent(event);
		FragmentManager fm = requireActivity().getSupportFragmentManager();
		CharSequence message = getContext().getText(R.string.Loading);
		// The tag lookup stops repeated selections from stacking a second progress dialog.
		// showAllowingStateLoss lets the dialog show even after the activity's state has been
		// saved.
		if (fm.findFragmentByTag("tagDialogProgress") == null) {
			ProgressDialogFragment dialog = new ProgressDialogFragment();
			Bundle arguments = new Bundle();
			arguments.putString("keyMessage", message.toString());
			dialog.setArguments(arguments);
			dialog.showAllowingStateLoss(fm, "tagDialogProgress");
		}

		Context context = getContext();
		// The cloud backup value sent with the region is read from the switch on screen.
		boolean cloudBackupEnabled = cloudBackupSwitch.isChecked();
		new StorageRegionUpdateTask(context, event.storageRegion, cloudBackupEnabled).start();
	}

	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onEvent(SaveStorageRegionSettingResultEvent event) {
		try {
			EventBus.getDefault().removeStickyEvent(event);
			if (event.hasFailure()) {
				new DialogHelper2(getContext(), 2).showThrowableDialog((Throwable) event.wrapped, null);
			} else {
				// On success, only the region label is reloaded, not the rest of the backup state.
				reloadStorageRegion();
			}
		} finally {
			new LoadingDialog(this).dismiss();
		}
	}

}
