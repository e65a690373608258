/*
 * Builds the list behind a single setting picker. onCreate reads the setting type and an optional
 * preselected item from the arguments. onViewCreated sets up a vertical RecyclerView with dividers
 * and subscribes to a chain over the observed secure database, built with a SettingSelectorMapper
 * for this fragment. buildLoader turns the type into the visible labels, the item that starts
 * selected and the callback for a pick, and hands all three to SettingItemSelectorAdapter.
 * setupToolbar picks the title from the same type, and both switches throw on an unknown type,
 * including the -1 of missing arguments.
 */
package com.dalmetix.android.ui.settings.list;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.common.collect.Lists;
import com.google.common.collect.Ordering;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.dalmetix.android.R;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.DatabaseHelperNonSecure;
import com.dalmetix.android.database.beans.Configuration;
import com.dalmetix.android.database.beans.Country;
import com.dalmetix.android.database.beans.Language;
import com.dalmetix.android.database.beans.Settings;
import com.dalmetix.android.database.beans.StorageRegion;
import com.dalmetix.android.model.CardType;
import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.toolbar.AppToolbar;
import com.dalmetix.android.ui.settings.general.NightMode;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import unnamed.AndroidSchedulers;
import unnamed.AppUtils;
import unnamed.AutoLockTime;
import unnamed.ConfigurationRepository;
import unnamed.DispatchingCallback;
import unnamed.LanguageListLoader;
import unnamed.FabHelper;
import unnamed.MultiCaseCallback;
import unnamed.SecureDatabaseHelper;
import unnamed.SecureItemShareDao;
import unnamed.SettingSelectorMapper;
import unnamed.FabListener;
import unnamed.SettingsItemCallback;
import unnamed.SettingsListCallback;
import unnamed.State;
import unnamed.ToolbarFragment;
import unnamed.Result2;
import unnamed.re1;
import io.reactivex.schedulers.Schedulers;

public class SettingItemSelectorFragment extends ToolbarFragment {
    /**
     * These are the ARG_TYPE codes the launching activity passes; setupToolbar and buildLoader
     * switch on them.
     */
    private static final int TYPE_LANGUAGE = 0;
    private static final int TYPE_COUNTRY = 1;
    private static final int TYPE_AUTO_LOCK_TIME = 2;
    private static final int TYPE_STORAGE_REGION = 3;
    private static final int TYPE_CARD_TYPE = 4;
    private static final int TYPE_STATE = 5;
    private static final int TYPE_NIGHT_MODE = 6;

    @BindView(R.id.fr_sis_recycler_view)
    RecyclerView recyclerView;
    public int settingType;
    public String selectedItem;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Defaults to -1 when the argument is absent, and neither switch below accepts that value.
        settingType = getSafeArguments().getInt("ARG_TYPE", -1);
        // Null unless the caller named an item; when set, it overrides whatever buildLoader
        // computes.
        selectedItem = getSafeArguments().getString("ARG_SELECTED_ITEM");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_setting_item_selector, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        FabHelper.setup(recyclerView);
        recyclerView.setLayoutManager(mLayoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireContext(),
                ((LinearLayoutManager) mLayoutManager).getOrientation());
        Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_1dp);
        // With no drawable, the decoration keeps its default divider.
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable);
        }
        recyclerView.addItemDecoration(dividerItemDecoration);

        re1 source = Result2.from(SecureDatabaseHelper.observeInstance().toFlowable())
                .b(new SettingSelectorMapper(this, 0))
                .h(Schedulers.io())
                .d(AndroidSchedulers.mainThread());
        SettingItemSelectorSubscriber subscriber = new SettingItemSelectorSubscriber(this, getContext());
        source.subscribe(subscriber);
        // Passing the subscriber to addDisposable after subscribing keeps a handle to it in the
        // fragment.
        addDisposable(subscriber);
    }

    /**
     * Configuration is read from the non-secure database through a ConfigurationRepository, while
     * settings and storage regions come from the secure db passed in. SQL failures inside the
     * cases are rethrown as DataException.
     */
    public final SettingItemSelectorAdapter buildLoader(SecureDatabaseHelper db) throws DataException, SQLException {
        DatabaseHelperNonSecure nonSecureDb = DatabaseHelperNonSecure.getInstance(getContext());
        ConfigurationRepository userSettings = new ConfigurationRepository(nonSecureDb);
        Dao<Settings, Integer> settingsDao = db.getDao(Settings.class);

        List<String> itemList;
        FabListener onItemSelected;
        String defaultSelectedItem = null;
        switch (settingType) {
            case TYPE_STORAGE_REGION:
                SecureItemShareDao storageRegionDao = new SecureItemShareDao(db, 2);
                List<StorageRegion> list;
                try {
                    // Only active regions are listed.
                    list = storageRegionDao.dao.queryBuilder().where().eq("active", true).query();
                } catch (SQLException e) {
                    throw new DataException(e);
                }
                // The region list is sorted in place before the names are taken, so label i and
                // region i stay the same entry for SettingsItemCallback. For regions named "B" and
                // "A", both lists end up as A, B.
                Collections.sort(list, Ordering.<String>natural().onResultOf(StorageRegion::getName));
                // Copied into an ArrayList, so the labels are fixed at this point.
                List<String> bind = new ArrayList<>(Lists.transform(list, StorageRegion::getName));
                // With no default region, nothing is preselected unless the caller named an item.
                StorageRegion defaultStorageRegion = storageRegionDao.findDefaultStorageRegion();
                if (defaultStorageRegion != null) {
                    defaultSelectedItem = defaultStorageRegion.getName();
                }
                onItemSelected = new SettingsItemCallback(list, 0);
                itemList = bind;
                break;
            case TYPE_LANGUAGE:
                // The preselection is the default locale's display name, such as "English (United
                // States)", while the labels are the loaded languages' translated names.
                defaultSelectedItem = Locale.getDefault().getDisplayName();
                LanguageListLoader languageSource = new LanguageListLoader(getContext(), 15);
                List<Language> languageList = languageSource.languages;
                List<String> bind2 = new ArrayList<>();
                for (Language bean : languageList) {
                    bind2.add(bean.getTranslatedName());
                }
                // The callback gets this same sorted list, so a position maps to the same name in
                // both. The sort ignores case, putting "deutsch" before "English".
                Collections.sort(bind2, String.CASE_INSENSITIVE_ORDER);
                itemList = bind2;
                onItemSelected = new SettingsListCallback(bind2, 3);
                break;
            case TYPE_COUNTRY:
                Settings setting;
                try {
                    // The stored country code comes from the first active setting with key country
                    // in the secure database. The country list itself comes from the non-secure
                    // one.
                    setting = (Settings) settingsDao.queryBuilder().where()
                            .eq("key", "country")
                            .and().eq("active", true)
                            .queryForFirst();
                } catch (SQLException e) {
                    throw new DataException(e);
                }

                Pair<Country, List<Country>> countries = null;
                if (setting != null) {
                    String countryCode = setting.getValue();
                    if (countryCode != null) {
                        try {
                            Dao<Country, Integer> countryDao = nonSecureDb.getDao(Country.class);
                            List<Country> list2;
                            try {
                                QueryBuilder<Country, Integer> builder = countryDao.queryBuilder();
                                builder.where().eq("active", true);
                                // Ascending by name, which becomes the label order.
                                builder.orderBy("name", true);
                                list2 = builder.query();
                            } catch (SQLException e) {
                                throw new DataException(e);
                            }

                            Country selectedCountry = null;
                            for (Country country : list2) {
                                // Case is ignored, so a stored "us" selects the country with code
                                // "US". With no match, the pair holds null and no country is
                                // preselected.
                                if (countryCode.equalsIgnoreCase(country.getCode())) {
                                    selectedCountry = country;
                                    break;
                                }
                            }
                            countries = new Pair<>(selectedCountry, list2);
                        } catch (SQLException e) {
                            throw new DataException(e);
                        }
                    }
                }
                if (countries == null) {
                    // Reached when there is no active country setting or its value is null; an
                    // empty country list does not land here.
                    throw new IllegalArgumentException(getString(R.string.NoData));
                }

                Country country = countries.first;
                if (country != null) {
                    defaultSelectedItem = country.getName();
                }
                List<Country> list3 = countries.second;
                Objects.requireNonNull(list3);
                // Lists.transform gives a view over list3, so the labels and the countries handed
                // to SettingsItemCallback share one order.
                itemList = Lists.transform(list3, Country::getName);
                onItemSelected = new SettingsItemCallback(list3, 1);
                break;
            case TYPE_STATE:
                String[] states = getResources().getStringArray(R.array.us_states);
                itemList = new ArrayList<>();
                List<State> stateItems = new ArrayList<>();
                for (String stateName : states) {
                    State stateItem = new State(stateName);
                    stateItems.add(stateItem);
                    // stateItems and itemList grow together, so each position names the same state
                    // in both.
                    itemList.add(stateItem.name);
                }
                onItemSelected = new SettingsListCallback(stateItems, 2);
                break;
            case TYPE_CARD_TYPE:
                itemList = new ArrayList<>();
                for (CardType cardType : CardType.values()) {
                    itemList.add(getResources().getString(cardType.getNameRes()));
                }
                // The first card type in CardType declaration order is preselected.
                defaultSelectedItem = itemList.get(0);
                onItemSelected = new SettingsListCallback(itemList, 1);
                break;
            case TYPE_AUTO_LOCK_TIME:
                int timeout = userSettings.getAutoLockTimeout(MemoryStore.INSTANCE.EMAIL);
                AutoLockTime[] autoLockTimes = AppUtils.getTimerOptions(getResources());
                // The search covers indexes 0 to 5 of the options and stops at the first value
                // equal to the stored timeout. With no match, nothing is preselected.
                for (int i = 0; i < 6; i++) {
                    AutoLockTime autoLockTime = autoLockTimes[i];
                    if (autoLockTime.value == timeout) {
                        defaultSelectedItem = autoLockTime.label;
                        break;
                    }
                }
                // Labels come from every option, in the order getTimerOptions returned them.
                itemList = Lists.transform(Arrays.asList(autoLockTimes), time -> time.label);
                onItemSelected = new DispatchingCallback(autoLockTimes, 21);
                break;
            case TYPE_NIGHT_MODE:
                List<NightMode> nightModes = Arrays.asList(NightMode.values());
                itemList = Lists.transform(nightModes, new SettingSelectorMapper(this, 1));
                Configuration configuration = userSettings.findConfiguration(MemoryStore.INSTANCE.EMAIL, "night_mode");
                // The preselection is the localized name of the stored mode, or of the system mode
                // when none is stored, as NightMode.from decides. For a stored "off" it is the
                // R.string.Off text.
                defaultSelectedItem = getString(NightMode.from(configuration).getNameRes());
                onItemSelected = new MultiCaseCallback(19, nightModes, userSettings);
                break;
            default:
                throw new IllegalArgumentException("Type of setting should be passed");
        }

        if (selectedItem != null) {
            // A caller-supplied item wins over every default above. Starting with "Off", for
            // example, keeps "Off" selected even when the stored mode is on.
            defaultSelectedItem = selectedItem;
        }
        return new SettingItemSelectorAdapter(requireActivity(), defaultSelectedItem, itemList, onItemSelected);
    }

    @Override
    public final void setupToolbar(AppToolbar toolbar) {
        toolbar.reset();
        if (!isModal()) {
            toolbar.showBackIcon();
        } else {
            toolbar.showCloseIcon();
        }
        int titleRes;
        switch (settingType) {
            case TYPE_LANGUAGE:
                titleRes = R.string.SelectLanguageMessage;
                break;
            case TYPE_COUNTRY:
                titleRes = R.string.SelectCountry;
                break;
            case TYPE_STORAGE_REGION:
                titleRes = R.string.DataStorageDesc;
                break;
            case TYPE_CARD_TYPE:
                titleRes = R.string.SelectCardType;
                break;
            case TYPE_STATE:
                titleRes = R.string.SelectState;
                break;
            case TYPE_AUTO_LOCK_TIME:
                titleRes = R.string.AutoLockTime;
                break;
            case TYPE_NIGHT_MODE:
                titleRes = R.string.SelectNightMode;
                break;
            default:
                // The same codes are used as in buildLoader, so a fragment with a missing type
                // also fails here.
                throw new IllegalArgumentException("Type of setting should be passed");
        }
        setTitleRes(titleRes);
    }
}
