package unnamed;

import android.app.assist.AssistStructure;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.search.SearchBar;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.DatabaseHelperNonSecure;
import com.dalmetix.android.database.bll.SecureItemBll;
import com.dalmetix.android.database.beans.Country;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.ShareBatch;
import com.dalmetix.android.database.beans.Tag;
import com.dalmetix.android.database.beans.UserInfo;
import com.dalmetix.android.fragment.SecureItemAddressFragment;
import com.dalmetix.android.fragment.SecureItemDriversLicenseFragment;
import com.dalmetix.android.fragment.SecureItemPassportFragment;
import com.dalmetix.android.fragment.SecureItemPhoneFragment;
import com.dalmetix.android.fragment.SecureItemServerFragment;
import com.dalmetix.android.http.beans.AccountPatchHttpBean;
import com.dalmetix.android.http.exception.ServerException;
import com.dalmetix.android.ui.autofill.SearchPopup;
import com.dalmetix.android.ui.autofill.core.AutofillDataRepository;
import com.dalmetix.android.ui.favorites.SecureItemsBaseFragment;
import com.dalmetix.android.ui.securebrowser.view.SaveLoginView;
import com.dalmetix.android.ui.settings.event.AutoLockTimeSelectedEvent;
import com.dalmetix.android.ui.settings.list.SettingItemSelectorAdapter;
import com.dalmetix.android.ui.settings.security.SecuritySettingsFragment;
import com.dalmetix.android.ui.settings.security.TwoStepVerificationCheckedListener;
import com.dalmetix.android.v6.ui.sharing.main.ShareCenterFragment;

import java.io.File;
import java.sql.SQLException;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Each instance answers for one kind only. Target is cast to whatever that kind needs, so calling
 * a method meant for another kind throws ClassCastException.
 */
public final class DispatchingCallback implements NodeVisitor, SecureItemSelectionListener,
        AccessibilityManagerCompat.TouchExplorationStateChangeListener, ResultListener, ItemClickListener, Consumer2,
        AutoLockListener, ActivityResultCallback, ActivityHook, JsonParser, FabListener, EmptyViewChangeListener,
        Transformer {
    // selects which callback this instance stands for
    public final int kind;
    public final Object target;

    public DispatchingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSecureItemSelected(SecureItem secureItem) {
        SearchPopup searchPopup = (SearchPopup) this.target;
        AssistStructure assistStructure = searchPopup.assistStructure;
        // With no assist structure there is nothing to fill, so the popup just closes.
        if (assistStructure != null) {
            AutofillDataRepository autofillDataRepository = searchPopup.searchRepository;
            if (autofillDataRepository == null) {
                KotlinChecks.throwUninitializedProperty("autofillDataRepository");
                throw null;
            }
            autofillDataRepository.onAutoFillAuthSuccessful(assistStructure, secureItem);
        } else {
            searchPopup.dismiss();
        }
    }

    /**
     * Every kind routed here forwards to a MappingFunction and drops its result.
     */
    @Override
    public final void accept(Object obj) {
        ((MappingFunction) this.target).invoke(obj);
    }

    @Override
    public final Object apply(Object obj) {
        // Each branch returns an Result2 instead of throwing, so expected data and server errors
        // reach the caller as failures.
        switch (this.kind) {
            case 5:
                {
                    SaveLoginView.SaveLoginEvent event = (SaveLoginView.SaveLoginEvent) this.target;
                    SecureItemBll secureItemBll = (SecureItemBll) obj;
                    Result2 outcome;
                    try {
                        if (false) {
                            throw (DataException) null;
                        }
                        outcome = Result2.success(secureItemBll.saveLogin(event.url, event.name, event.login, event.password, null, event.note));
                    } catch (DataException e) {
                        outcome = Result2.failure(e);
                    }
                    return outcome;
                }
            // Cases 6, 11, 12 and 13 differ only in the fragment cast. A missing country gives
            // an empty result, not a failure, so callers must handle both.
            case 6:
                {
                    CountryRepository userRepository = (CountryRepository) obj;
                    Fragment fragment = (SecureItemAddressFragment) this.target;
                    Result2 outcome;
                    try {
                        Country country = userRepository.getCountry(DatabaseHelperNonSecure.getInstance(fragment.getContext()));
                        if (country != null) {
                            outcome = Result2.success(country);
                        } else {
                            int code = Result2.bufferSize;
                            outcome = EmptyFlowable.INSTANCE;
                        }
                    } catch (DataException e) {
                        outcome = Result2.failure(e);
                    }
                    return outcome;
                }
            case 7:
                {
                    ((ActionFunction) this.target).invoke(obj);
                    // The action returns nothing, so an empty outcome stands in for success.
                    return EmptyFlowable.INSTANCE;
                }
            case 9:
                return (SecureItemBll) ((MappingFunction) this.target).invoke(obj);
            case 11:
                {
                    CountryRepository userRepository = (CountryRepository) obj;
                    Fragment fragment = (SecureItemDriversLicenseFragment) this.target;
                    Result2 outcome;
                    try {
                        Country country = userRepository.getCountry(DatabaseHelperNonSecure.getInstance(fragment.getContext()));
                        if (country != null) {
                            outcome = Result2.success(country);
                        } else {
                            int code = Result2.bufferSize;
                            outcome = EmptyFlowable.INSTANCE;
                        }
                    } catch (DataException e) {
                        outcome = Result2.failure(e);
                    }
                    return outcome;
                }
            case 12:
                {
                    CountryRepository userRepository = (CountryRepository) obj;
                    Fragment fragment = (SecureItemPassportFragment) this.target;
                    Result2 outcome;
                    try {
                        Country country = userRepository.getCountry(DatabaseHelperNonSecure.getInstance(fragment.getContext()));
                        if (country != null) {
                            outcome = Result2.success(country);
                        } else {
                            int code = Result2.bufferSize;
                            outcome = EmptyFlowable.INSTANCE;
                        }
                    } catch (DataException e) {
                        outcome = Result2.failure(e);
                    }
                    return outcome;
                }
            case 13:
                {
                    CountryRepository userRepository = (CountryRepository) obj;
                    Fragment fragment = (SecureItemPhoneFragment) this.target;
                    Result2 outcome;
                    try {
                        Country country = userRepository.getCountry(DatabaseHelperNonSecure.getInstance(fragment.getContext()));
                        if (country != null) {
                            outcome = Result2.success(country);
                        } else {
                            int code = Result2.bufferSize;
                            outcome = EmptyFlowable.INSTANCE;
                        }
                    } catch (DataException e) {
                        outcome = Result2.failure(e);
                    }
                    return outcome;
                }
            case 15:
                {
                    SecureItemsBaseFragment fragment = (SecureItemsBaseFragment) this.target;
                    SecureItemBll secureItemBll = (SecureItemBll) obj;
                    // The lock is static, so loading and sorting are serialised across all
                    // SecureItemsBaseFragment instances, not just this one.
                    Object lock = SecureItemsBaseFragment.LOCK;
                    Result2 outcome;
                    synchronized (lock) {
                        try {
                            List list = fragment.loadItems(secureItemBll);
                            // Sorts in place, so loadItems must return a modifiable list; an
                            // unmodifiable one throws UnsupportedOperationException.
                            Collections.sort(list, fragment.sortSettings.getSecureItemOrdering());
                            outcome = Result2.success(list);
                        } catch (DataException e) {
                            outcome = Result2.failure(e);
                        }
                    }
                    return outcome;
                }
            case 16:
                {
                    DaoProvider daoProvider = (DaoProvider) obj;
                    SecuritySettingsFragment fragment = (SecuritySettingsFragment) this.target;
                    // Assignments run in order: if getDao throws, the first two repositories are
                    // already replaced while userInfoRepository keeps its old value.
                    try {
                        fragment.userRepository = new UserRepository(daoProvider);
                        DatabaseHelperNonSecure nonSecureHelper = DatabaseHelperNonSecure.getInstance(fragment.getContext());
                        fragment.nonSecureRepository = new NonSecureRepository(nonSecureHelper);
                        fragment.userInfoRepository = new UserInfoRepository(daoProvider.getDao(UserInfo.class));
                    } catch (SQLException e) {
                        return Result2.failure(e);
                    }
                    int code = Result2.bufferSize;
                    return EmptyFlowable.INSTANCE;
                }
            case 17:
                {
                    SecuritySettingsFragment fragment = ((TwoStepVerificationCheckedListener) this.target).fragment;
                    Exception error;
                    try {
                        if (false) {
                            throw (ServerException) null;
                        }
                        // The server is patched first, so a server failure leaves the local flag
                        // untouched. A local write failure after that leaves server and device
                        // disagreeing while still returning a failure.
                        AccountPatchHttpBean bean = new AccountPatchHttpBean();
                        bean.setTwoStepEnabled(Boolean.FALSE);
                        fragment.accountApi.patchAccount(bean);
                        fragment.userInfoRepository.setTwoStepEnabled(false);
                        int code = Result2.bufferSize;
                        return EmptyFlowable.INSTANCE;
                    } catch (ServerException e) {
                        error = e;
                    } catch (SQLException e) {
                        error = e;
                    }
                    return Result2.failure(error);
                }
            case 22:
                return (ItemState) ((MappingFunction) this.target).invoke(obj);
            case 23:
                return (ItemState) ((MappingFunction) this.target).invoke(obj);
            case 24:
                return (ItemState) ((FunctionAdapter) this.target).invoke(obj);
            case 25:
                return (ItemState) ((FunctionAdapter) this.target).invoke(obj);
            case 27:
                return (String) ((FunctionAdapter) this.target).invoke(obj);
            case 28:
                return (String) ((FunctionAdapter) this.target).invoke(obj);
            // Every unlisted kind lands here, so its target must be a FunctionAdapter whose result
            // is a ShareBatch.Account.
            default:
                return (ShareBatch.Account) ((FunctionAdapter) this.target).invoke(obj);
        }
    }

    @Override
    public final void onItemSelected(int i) {
        switch (this.kind) {
            case 20:
                {
                    // The selection is stored before notifying, so rebound rows already show the
                    // new value; the listener then gets the same index.
                    SettingItemSelectorAdapter adapter = (SettingItemSelectorAdapter) this.target;
                    adapter.selectedValue = (String) adapter.items.get(i);
                    adapter.notifyDataSetChanged();
                    adapter.listener.onItemSelected(i);
                    return;
                }
            default:
                // The target is an AutoLockTime array indexed by position; an index outside it
                // throws ArrayIndexOutOfBoundsException.
                EventDispatcher.getDefault().post(new AutoLockTimeSelectedEvent(((AutoLockTime[]) this.target)[i]));
                return;
        }
    }

    @Override
    public final void onTagToggled(int i) {
        TagSelectionAdapter tagSelectionAdapter = (TagSelectionAdapter) this.target;
        Tag tag = (Tag) tagSelectionAdapter.items.get(i);
        // Toggles membership: a selected tag is removed, any other is added. Matching goes by the
        // collection's contains, not by position.
        if (!tagSelectionAdapter.selectedTags.contains(tag)) {
            tagSelectionAdapter.selectedTags.add(tag);
        } else {
            tagSelectionAdapter.selectedTags.remove(tag);
        }
        tagSelectionAdapter.notifyItemChanged(i);
    }

    /**
     * Returns true only when the report was enqueued. A failed file delete is just logged and
     * still counts as success.
     */
    @Override
    public final Object parse(JsonReader2 jsonReader2) {
        boolean z = false;
        if (jsonReader2.isSuccessful()) {
            CrashReportWithFile crashReportWithFile = (CrashReportWithFile) jsonReader2.getResult();
            CrashlyticsLogger crashlyticsLogger = CrashlyticsLogger.LOGGER;
            crashlyticsLogger.log("Crashlytics report successfully enqueued to DataTransport: " + crashReportWithFile.identifier);
            File file = crashReportWithFile.file;
            if (file.delete()) {
                crashlyticsLogger.log("Deleted report file: " + file.getPath());
            } else {
                crashlyticsLogger.logError("Crashlytics could not delete report file: " + file.getPath(), (Throwable) null);
            }
            z = true;
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", jsonReader2.getException());
        }
        return Boolean.valueOf(z);
    }

    @Override
    public final void visit(ComponentProvider componentProvider) {
        // registers the rollouts subscriber with the "firebase" config's rollouts state
        RolloutsStateSubscriber rolloutsStateSubscriber = ((ConfigComponent) componentProvider.get()).get("firebase").rolloutsState;
        Set subscribers = (Set) rolloutsStateSubscriber.subscribers;
        RolloutsSubscriber rolloutsSubscriber = (RolloutsSubscriber) this.target;
        subscribers.add(rolloutsSubscriber);
        JsonReader2 configTask = ((ConfigCache) rolloutsStateSubscriber.configCache).get();
        TaskCallback callback = new TaskCallback(rolloutsStateSubscriber, 7, configTask, rolloutsSubscriber);
        configTask.addListener((Executor) rolloutsStateSubscriber.executor, callback);
        // Level 3 is Log.DEBUG, so the message appears only when debug logging is enabled for this
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", (Throwable) null);
        }
    }

    @Override
    public final void onFabVisibilityChanged(boolean z) {
        FloatingActionButton floatingActionButton = ((ShareCenterFragment) this.target).fab;
        // The fab is null when the fragment has no view, and the call is then skipped. True gives
        // INVISIBLE (4), which keeps its layout space; false gives VISIBLE (0).
        if (floatingActionButton != null) {
            floatingActionButton.setVisibility(z ? 4 : 0);
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResultData activityResultData = (ActivityResultData) obj;
        SecureItemServerFragment secureItemServerFragment = (SecureItemServerFragment) this.target;
        String str = activityResultData.uri;
        // A result without a uri is ignored, leaving the fragment unchanged.
        if (str != null) {
            secureItemServerFragment.handleOtpAuthUri(str);
        }
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean z) {
        int i = SearchBar.v;
        ((SearchBar) this.target).setFocusableInTouchMode(z);
    }
}
