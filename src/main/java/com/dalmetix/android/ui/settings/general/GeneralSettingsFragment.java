/*
 * Shows and edits the general settings: the auto-lock timeout, country, default browser and
 * language, and sends taps on the other rows to the default event bus. A tap either posts a
 * SelectSettingEvent with a setting type, or posts an event that opens another screen. The chosen
 * values come back as sticky result events; each handler removes its event, saves the value
 * through a repository and refreshes the matching view. onViewCreated binds the views and loads
 * the auto-lock options before any update method uses them, then starts a database subscription
 * that is delivered to GeneralSettingsRefresher. The browser row shows the stored app's label and
 * icon, and clears the stored package when it can't be resolved.
 */
package com.dalmetix.android.ui.settings.general;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.os.LocaleListCompat;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmetix.android.R;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.DatabaseHelperNonSecure;
import com.dalmetix.android.database.beans.Country;
import com.dalmetix.android.database.beans.Language;
import com.dalmetix.android.database.beans.Settings;
import com.dalmetix.android.event.FolderManageEvent;
import com.dalmetix.android.event.ManageDomainsEvent;
import com.dalmetix.android.event.TagsManageEvent;
import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.toolbar.AppToolbar;
import com.dalmetix.android.ui.dialog.AppChooserDialog;
import com.dalmetix.android.ui.history.ShowHistoryEvent;
import com.dalmetix.android.ui.main.MainActivity;
import com.dalmetix.android.ui.profile.LanguageUpdatedEvent;
import com.dalmetix.android.ui.settings.event.AutoLockTimeSelectedEvent;
import com.dalmetix.android.ui.settings.event.AutoLockTimeUpdatedEvent;
import com.dalmetix.android.ui.settings.event.CountrySelectedEvent;
import com.dalmetix.android.ui.settings.event.LanguageSelectedEvent;
import com.dalmetix.android.ui.settings.event.RegisteredDevicesEvent;
import com.dalmetix.android.ui.settings.event.SelectSettingEvent;

import io.reactivex.Maybe;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityRestarter;
import unnamed.AndroidSchedulers;
import unnamed.AppUtils;
import unnamed.AutoLockTime;
import unnamed.CallbackHandler;
import unnamed.ConfigurationRepository;
import unnamed.CountryRepository;
import unnamed.Result2;
import unnamed.SecureDatabaseHelper;
import unnamed.DatabaseResultMapper;
import unnamed.EventBus;
import unnamed.FragmentCallable;
import unnamed.LoadingDialog;
import unnamed.LanguageListLoader;
import unnamed.DialogRequest;
import unnamed.LocaleSupport;
import unnamed.Logger2;
import unnamed.ResultSubscriber;
import unnamed.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToolbarFragment;
import unnamed.CallableFlowable;
import unnamed.re1;

public class GeneralSettingsFragment extends ToolbarFragment {

	/**
	 * Pixel size used as both the width and the height of the browser icon bounds.
	 */
	@BindDimen(2131099695) int browserIconSize;
	@BindView(2131296384) TextView autoLockTimeLimitView;
	@BindView(2131296510) TextView countryView;
	@BindView(2131296828) TextView defaultBrowser;
	@BindView(2131296375) TextView languageView;
	@BindView(2131296848) TextView nightModeValue;
	@BindView(R.id.fr_stg_night_mode) ViewGroup nightModeView;
	@BindView(2131297126) SwitchCompat rememberEmailAfterLogoutView;

	/**
	 * Null until assigned; updateAutoLockTimeView, onClickLanguage and onEventAutoLockTimeSelected
	 * all return early while it is null.
	 */
	public ConfigurationRepository userSettings;
	/**
	 * Holds the country and default-browser settings; only onEventCountrySelected checks it for
	 * null, so the update methods need it set first.
	 */
	public CountryRepository appSettings;
	/**
	 * Passed to findCountry when the country row is refreshed.
	 */
	public DatabaseHelperNonSecure databaseHelper;
	public final CallbackHandler callbackHandler;
	/**
	 * Filled from resources in onViewCreated; updateAutoLockTimeView searches it and needs it set
	 * whenever userSettings is present.
	 */
	public AutoLockTime[] autoLockTimeOptions;

	public GeneralSettingsFragment() {
		super();
		this.callbackHandler = new CallbackHandler(this, 0);
	}

	/**
	 * Finds the first option whose value equals the stored timeout and shows its label. For
	 * example, a stored 5 with option values 1, 5 and 10 picks the second option, while a stored 7
	 * matches none and the view keeps its old text.
	 */
	public final void updateAutoLockTimeView() {
		ConfigurationRepository userSettings = this.userSettings;
		if (userSettings == null) {
			return;
		}

		// Read for the email held in MemoryStore.INSTANCE, which is the same key
		// onEventAutoLockTimeSelected writes under.
		int autoLockTimeout = userSettings.getAutoLockTimeout(MemoryStore.INSTANCE.EMAIL);
		AutoLockTime newValue = null;
		int length = this.autoLockTimeOptions.length;
		int index = 0;
		while (index < length) {
			AutoLockTime test = this.autoLockTimeOptions[index];
			if (test.value == autoLockTimeout) {
				newValue = test;
				break;
			}
			++index;
		}

		if (newValue == null) {
			return;
		}

		this.autoLockTimeLimitView.setText(newValue.label);
	}

	/**
	 * A DataException is logged and treated as no country, so the view is cleared instead of left
	 * stale, because TextView shows null as empty text.
	 */
	public final void updateCountryView() {

		String selectedCountry = null;
		Country country;
		try {
			country = this.appSettings.findCountry(this.databaseHelper);
		}
		catch (DataException e) {
			Logger2.logError(e);
			country = null;
		}

		if (country != null) {
			selectedCountry = country.getName();
		}

		this.countryView.setText(selectedCountry);
	}

	public final void updateDefaultBrowserView() {

		// Defaults to this app's own package, which is used when no browser is stored or the
		// stored value is null.
		String packageName = this.requireContext().getPackageName();
		try {
			Settings setting = this.appSettings.findSetting("default_android_browser");
			if (setting != null && setting.getValue() != null) {
				packageName = setting.getValue();
			}
		}
		catch (DataException e) {
			Logger2.logError(e);
		}

		String applicationLabel;
		Drawable applicationIcon;
		try {
			PackageManager packageManager = this.requireContext().getPackageManager();
			// getApplicationInfo throws when the package isn't installed, so an uninstalled
			// browser lands in the catch below.
			applicationLabel = (String) packageManager.getApplicationLabel(
					packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA));
			applicationIcon = packageManager.getApplicationIcon(packageName);
			// setCompoundDrawables draws the drawable within its own bounds, so without these
			// bounds the icon would have an empty size and not show.
			applicationIcon.setBounds(0, 0, this.browserIconSize, this.browserIconSize);
		}
		catch (Exception e) {
			// the stored browser is unavailable: forget it and fall back to the default
			try {
				this.appSettings.upsertSetting("default_android_browser", null);
			}
			catch (DataException e1) {
				Logger2.logError(e1);
			}
			// Runs the lookup again after the stored value is cleared, so the row is filled from
			// the fallback package in the same call.
			this.updateDefaultBrowserView();
			return;
		}

		// An empty label leaves the row's text and icon as they were.
		if (StringUtils.isEmpty(applicationLabel)) {
			return;
		}

		this.defaultBrowser.setText(applicationLabel);
		this.defaultBrowser.setCompoundDrawables(applicationIcon, null, null, null);
	}

	@Override
	public final void setupToolbar(AppToolbar toolbar) {
		toolbar.reset();
		if (!this.isModal()) {
			toolbar.showBackIcon();
		}
		else {
			toolbar.showCloseIcon();
		}

		this.setTitleRes(R.string.General);
	}

	@OnClick(value = {2131296384})
	public void onClickAutoLockTimeLimit() {
		// Type 2 marks the auto-lock row, and no current value is sent with it.
		EventBus.getDefault().post(new SelectSettingEvent(2, null));
	}

	@OnClick(value = {2131296510})
	public void onClickCountry() {
		// Type 1 marks the country row, and no current value is sent with it.
		EventBus.getDefault().post(new SelectSettingEvent(1, null));
	}

	@OnClick(value = {2131296828})
	public void onClickDefaultBrowser() {

		// The work comes from a FragmentCallable on this fragment and is wrapped in a
		// LoadingDialog request showing the Loading string. The result goes to a ResultSubscriber,
		// which the fragment keeps through addDisposable.
		FragmentCallable callable = new FragmentCallable(this, 2);
		int unusedValue = re1.a;
		re1 source = new CallableFlowable(callable, 0).h(Schedulers.io()).d(AndroidSchedulers.mainThread());
		re1 loadingSource = new DialogRequest(7, new LoadingDialog(this),
				this.getString(R.string.Loading)).apply(source);
		ResultSubscriber subscriber = new ResultSubscriber(this.getContext(), 2);
		loadingSource.subscribe(subscriber);
		this.addDisposable(subscriber);
	}

	@OnClick(value = {2131296652})
	public void onClickDevices() {
		EventBus.getDefault().post(new RegisteredDevicesEvent());
	}

	@OnClick(value = {2131296841})
	public void onClickHistory() {
		EventBus.getDefault().post(new ShowHistoryEvent());
	}

	@OnClick(value = {2131296851})
	public void onClickLanguage() {

		// Unlike the country and auto-lock rows, this row does nothing until userSettings is set.
		if (this.userSettings == null) {
			return;
		}

		EventBus.getDefault().post(new SelectSettingEvent(0, null));
	}

	@OnClick(value = {2131296856})
	public void onClickManageDomains() {
		EventBus.getDefault().post(new ManageDomainsEvent());
	}

	@OnClick(value = {2131296858})
	public void onClickManageFolders() {
		EventBus.getDefault().post(new FolderManageEvent());
	}

	@OnClick(value = {2131296863})
	public void onClickManageTags() {
		EventBus.getDefault().post(new TagsManageEvent());
	}

	@OnClick(value = {2131296864})
	public void onClickNightMode() {
		// Type 6 marks the night mode row, and no current value is sent with it.
		EventBus.getDefault().post(new SelectSettingEvent(6, null));
	}

	@Override  // androidx.fragment.app.Fragment
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_settings_general, container, false);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(AppChooserDialog.AppChosenEvent event) {
		try {
			this.appSettings.upsertSetting("default_android_browser", event.app.packageName);
		}
		catch (DataException ex) {
			Logger2.logError(ex);
		}

		this.updateDefaultBrowserView();
	}

	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onEventAutoLockTimeSelected(AutoLockTimeSelectedEvent event) {
		// Removed first so the sticky result isn't delivered again on the next registration, even
		// when userSettings is null and nothing is saved.
		EventBus.getDefault().removeStickyEvent(event);
		AutoLockTime autoLockTime = event.autoLockTime;
		ConfigurationRepository userSettings = this.userSettings;
		if (userSettings == null) {
			return;
		}

		// Stored as a decimal string under auto_lock, so a value of 300 becomes "300";
		// updateAutoLockTimeView then reads it back to pick the label.
		userSettings.upsertConfiguration(MemoryStore.INSTANCE.EMAIL, "auto_lock", Integer.toString(autoLockTime.value));
		this.updateAutoLockTimeView();
		// Posted sticky so subscribers that register later still receive it.
		EventBus.getDefault().postSticky(new AutoLockTimeUpdatedEvent());
	}

	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onEventCountrySelected(CountrySelectedEvent event) {
		EventBus.getDefault().removeStickyEvent(event);
		CountryRepository appSettings = this.appSettings;
		if (appSettings == null) {
			return;
		}

		Country country = event.country;
		try {
			appSettings.upsertSetting("country", country.getCode());
		}
		catch (DataException e) {
			Logger2.logError(e);
		}

		this.updateCountryView();
	}

	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onEventLanguageSelected(LanguageSelectedEvent event) {
		EventBus.getDefault().removeStickyEvent(event);

		String displayName = Locale.getDefault().getDisplayName();
		String languageName = event.languageName;
		// The selection matches the current default locale's display name, so nothing changes and
		// no restart happens.
		if (languageName.equals(displayName)) {
			return;
		}

		LanguageListLoader languageLoader = new LanguageListLoader(this.getContext(), 15);
		List languages = (List) languageLoader.languages;
		int size = languages.size();
		int selectedIndex = -1;
		// Case is ignored and the loop has no break, so with duplicate names the last match wins.
		for (int index = 0; index < size; index++) {
			if (((Language) languages.get(index)).getTranslatedName().equalsIgnoreCase(languageName)) {
				selectedIndex = index;
			}
		}

		// When no language matches, the locale is left unchanged, but the update event and the
		// restart below still run.
		if (selectedIndex != -1 && languages.size() > selectedIndex) {
			// Built from the language code alone, so the new locale has no country part.
			Locale locale = new Locale(((Language) languages.get(selectedIndex)).getCode());
			Logger2.logInfo("Set locale to " + locale);
			Locale.setDefault(locale);
			Locale previousLocale = LocaleSupport.currentLocale;
			Logger2.logInfo("Set locale to " + locale.getDisplayLanguage());
			LocaleSupport.currentLocale = locale;
			Configuration configuration = ((Context) languageLoader.context).getResources().getConfiguration();
			// LocaleList exists only from API 24, so older versions set just the single locale.
			if (Build.VERSION.SDK_INT >= 24) {
				configuration.setLocale(LocaleSupport.currentLocale);
				LocaleList localeList = new LocaleList(LocaleSupport.currentLocale);
				LocaleList.setDefault(localeList);
				configuration.setLocales(localeList);
			}
			else {
				configuration.setLocale(LocaleSupport.currentLocale);
			}
			// Also passes the locale to AppCompat's per-app language setting as a language tag.
			AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(locale.toLanguageTag()));
		}

		EventBus.getDefault().postSticky(new LanguageUpdatedEvent());
		// The restart needs a context, so it is skipped when the fragment is detached, while the
		// sticky event above is still posted.
		if (this.getContext() != null) {
			Context context = this.getContext();
			boolean mainActivityActive = MainActivity.active;
			ActivityRestarter.restart(context);
		}
	}

	@Override  // androidx.fragment.app.Fragment
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Binding must come first because every update method writes to the bound views.
		ButterKnife.bind(this, view);
		// Loaded before the database subscription starts, so the auto-lock options exist by the
		// time the auto-lock view can be refreshed.
		this.autoLockTimeOptions = AppUtils.getTimerOptions(getResources());
		Maybe databaseMaybe = SecureDatabaseHelper.observeInstance();
		DatabaseResultMapper mapper = new DatabaseResultMapper(this, 22);
		// The database instance is observed, mapped by a DatabaseResultMapper on this fragment and
		// wrapped through Result2.from. GeneralSettingsRefresher then subscribes to it, and the
		// fragment keeps it through addDisposable.
		re1 source = Result2.from(databaseMaybe.map(mapper).toFlowable()).h(Schedulers.io()).d(AndroidSchedulers.mainThread());
		GeneralSettingsRefresher refresher = new GeneralSettingsRefresher(this, this.getContext());
		source.subscribe(refresher);
		this.addDisposable(refresher);
	}
}
