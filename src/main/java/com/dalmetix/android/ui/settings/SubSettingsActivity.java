/*
 * Hosts one settings sub-screen inside a toolbar-wrapped activity and turns EventBus events from
 * that screen into navigation. createContentFragment reads the SubSettings value from the
 * EXTRA_SUB_SETTINGS extra and returns the matching fragment. Each onEvent handler is a
 * main-thread subscriber that starts one activity, some with extras that choose a starting step or
 * flow. For example, BackupSettingsFragment's storage region row posts a SelectSettingEvent, which
 * arrives here and opens SettingItemSelectorActivity with the event's type and value.
 */
package com.dalmetix.android.ui.settings;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.dalmetix.android.activity.ChangePinActivity;
import com.dalmetix.android.activity.MyDevicesActivity;
import com.dalmetix.android.activity.PasswordGeneratorActivity;
import com.dalmetix.android.activity.ToolbarWrappedFragmentActivity;
import com.dalmetix.android.event.ChangePinEvent;
import com.dalmetix.android.event.FolderManageEvent;
import com.dalmetix.android.event.GeneratePasswordEvent;
import com.dalmetix.android.event.ManageDomainsEvent;
import com.dalmetix.android.event.TagsManageEvent;
import com.dalmetix.android.event.TwoStepVerificationWizardNextStepEvent;
import com.dalmetix.android.ui.changemasterpassword.ChangeMasterPasswordActivity;
import com.dalmetix.android.ui.changemasterpassword.event.ChangeMasterPasswordEvent;
import com.dalmetix.android.ui.folder.ManagerFoldersActivity;
import com.dalmetix.android.ui.history.HistoryActivity;
import com.dalmetix.android.ui.history.ShowHistoryEvent;
import com.dalmetix.android.ui.settings.backup.BackupSettingsFragment;
import com.dalmetix.android.ui.settings.developeroptions.DeveloperToolsSettingsFragment;
import com.dalmetix.android.ui.settings.event.RegisteredDevicesEvent;
import com.dalmetix.android.ui.settings.event.SelectSettingEvent;
import com.dalmetix.android.ui.settings.general.GeneralSettingsFragment;
import com.dalmetix.android.ui.settings.legal.LegalSettingsFragment;
import com.dalmetix.android.ui.settings.list.SettingItemSelectorActivity;
import com.dalmetix.android.ui.settings.security.SecuritySettingsFragment;
import com.dalmetix.android.ui.tag.manage.ManageTagsActivity;
import com.dalmetix.android.ui.twostepverification.TwoStepVerificationActivity;
import com.dalmetix.android.v6.ui.settings.domain.manage.ManageDomainsActivity;
import com.dalmetix.android.v6.ui.settings.recovery.RecoveryCodeActivity;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.GetRecoveryCodeEvent;
import unnamed.SetupPinEvent;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToolbarFragment;

public class SubSettingsActivity extends ToolbarWrappedFragmentActivity {
	/**
	 * Each constant maps to one fragment in createContentFragment, so a new constant needs a case
	 * there or the method returns null.
	 */
	public enum SubSettings {
		GENERAL,
		SECURITY,
		BACKUP,
		LEGAL,
		DEVELOPER_OPTIONS,
	}

	@Override
	public final Fragment createContentFragment() {
		ToolbarFragment fragment = null;
		// The extra must be a SubSettings. A missing extra gives null, and switching on null
		// throws NullPointerException; any other Serializable type throws ClassCastException at
		// the cast.
		SubSettings subSettings = (SubSettings) getActivityIntent().getSerializableExtra("EXTRA_SUB_SETTINGS");
		switch (subSettings) {
			case GENERAL:
				fragment = new GeneralSettingsFragment();
				break;
			case SECURITY:
				fragment = new SecuritySettingsFragment();
				break;
			case BACKUP:
				fragment = new BackupSettingsFragment();
				break;
			case LEGAL:
				fragment = new LegalSettingsFragment();
				break;
			case DEVELOPER_OPTIONS:
				fragment = new DeveloperToolsSettingsFragment();
				break;
		}

		return fragment;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(ManageDomainsEvent event) {
		startActivity(new Intent(this, ManageDomainsActivity.class));
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(ShowHistoryEvent event) {
		startActivity(new Intent(this, HistoryActivity.class));
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(TagsManageEvent event) {
		startActivity(new Intent(this, ManageTagsActivity.class));
	}

	/**
	 * The PIN switch turned on (SecuritySwitchListener). This handler has a higher priority than
	 * the plain ChangePinEvent one below; it opens ChangePinActivity at extra_step 2 (a new PIN,
	 * then its confirmation), while a change starts at extra_step 1 to check the current PIN.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
	public void onEvent(SetupPinEvent event) {
		Intent intent = new Intent(this, ChangePinActivity.class);
		intent.putExtra("extra_step", 2);
		startActivity(intent);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(ChangePinEvent event) {
		Intent intent = new Intent(this, ChangePinActivity.class);
		intent.putExtra("extra_step", 1);
		startActivity(intent);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(FolderManageEvent event) {
		startActivity(new Intent(this, ManagerFoldersActivity.class));
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(TwoStepVerificationWizardNextStepEvent event) {
		Intent intent = new Intent(this, TwoStepVerificationActivity.class);
		intent.putExtra("EXTRA_BACK_BLOCKED", false);
		startActivity(intent);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(SelectSettingEvent event) {
		// Passes the event's settingType and settingValue on unchanged. BackupSettingsFragment
		// posts this event with type 3 and a null value for its storage region row.
		SettingItemSelectorActivity.start(this, event.settingType, event.settingValue);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(GeneratePasswordEvent event) {
		startActivity(new Intent(this, PasswordGeneratorActivity.class));
	}

	/**
	 * Priority 100 makes EventBus deliver RegisteredDevicesEvent to this subscriber before
	 * default-priority subscribers on the same thread mode when several are registered.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
	public void onEvent(RegisteredDevicesEvent event) {
		startActivity(new Intent(this, MyDevicesActivity.class));
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(GetRecoveryCodeEvent event) {
		startActivity(new Intent(this, RecoveryCodeActivity.class));
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(ChangeMasterPasswordEvent event) {
		ChangeMasterPasswordActivity.Flow flow = ChangeMasterPasswordActivity.Flow.CHANGE_MASTER_PASSWORD;
		Intent intent = new Intent(this, ChangeMasterPasswordActivity.class);
		intent.putExtra("EXTRA_FLOW", flow);
		// The cast to String selects the String overload of putExtra, because a bare null would
		// match several overloads; the change flow sends no new password.
		intent.putExtra("EXTRA_NEW_PASSWORD", (String) null);
		startActivity(intent);
	}
}
