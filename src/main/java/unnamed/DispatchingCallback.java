/*
 * Adapts one target object to several listener and function interfaces, so a single class can be
 * handed wherever one of those callbacks is needed. The constructor fixes the target and a kind
 * number. apply and onItemSelected switch on kind to decide how to cast and use the target. The
 * other methods ignore kind and each assume one fixed target type, so a target of the wrong type
 * fails with a ClassCastException only when the callback fires. In apply, database and server work
 * is returned as a Result2 success, a Result2 failure, or EmptyFlowable.INSTANCE, while the
 * remaining kinds simply forward the argument to the target function.
 */
package unnamed;

import com.journeyapps.barcodescanner.ScanIntentResult;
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

public final class DispatchingCallback implements SecureItemSelectionListener,
        AccessibilityManagerCompat.TouchExplorationStateChangeListener, ItemClickListener, io.reactivex.functions.Consumer,
        AutoLockListener, ActivityResultCallback, ActivityHook, FabListener, EmptyViewChangeListener {
    // selects which callback this instance stands for
    public final int kind;
    /**
     * The object every method casts and delegates to. Its required type depends on which interface
     * method is called and, for apply and onItemSelected, on kind. It is final, so one instance
     * always serves a single target.
     */
    public final Object target;

    /**
     * Arguments come as target then kind, the reverse of the order the fields are declared in.
     */
    public DispatchingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The target must be a SearchPopup. When the popup's arguments hold an AssistStructure, the
     * chosen item goes to the autofill repository for that structure and the popup is not
     * dismissed here. Without a structure, the popup is just dismissed and the selected item is
     * not used.
     */
    @Override
    public final void onSecureItemSelected(SecureItem secureItem) {
        SearchPopup searchPopup = (SearchPopup) this.target;
        AssistStructure assistStructure = (AssistStructure) searchPopup.getSafeArguments().getParcelable("ARG_ASSIST_STRUCTURE");
        if (assistStructure != null) {
            AutofillDataRepository autofillDataRepository = searchPopup.autofillDataRepository;
            // This is a Kotlin lateinit check: an unset repository throws
            // UninitializedPropertyAccessException naming the property, so the throw null after it
            // is never reached.
            if (autofillDataRepository == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("autofillDataRepository");
                throw null;
            }
            autofillDataRepository.autoFillAuthSuccessfulForStructure(assistStructure, secureItem);
        } else {
            searchPopup.dismiss();
        }
    }

    /**
     * This is the RxJava Consumer entry point. It ignores kind, forwards the emitted value to the
     * target MappingFunction and drops its return value.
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
            // The target is the save-login event and the argument a SecureItemBll. The event's
            // name, url, username, password and folder become a new website item, with null passed
            // between password and folder. A DataException becomes a failure.
            case 5:
                {
                    SaveLoginView.SaveLoginEvent event = (SaveLoginView.SaveLoginEvent) this.target;
                    SecureItemBll secureItemBll = (SecureItemBll) obj;
                    Result2 outcome;
                    try {
                        if (false) {
                            throw (DataException) null;
                        }
                        outcome = Result2.success(secureItemBll.createWebsiteItem(event.name, event.url, event.username, event.password, null, event.folder));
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
                        // The lookup uses the non-secure database helper obtained from the
                        // fragment's own context, not the object passed in as obj.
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
            // The target is a Kotlin Function1 whose result is ignored, so the caller gets
            // EmptyFlowable.INSTANCE whatever the function returns.
            case 7:
                {
                    ((kotlin.jvm.functions.Function1) this.target).invoke(obj);
                    return EmptyFlowable.INSTANCE;
                }
            case 9:
                // The function's result is cast to SecureItemBll, so any other return type throws
                // ClassCastException here.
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
                    // The target is the list fragment and the argument the item business layer.
                    SecureItemsBaseFragment fragment = (SecureItemsBaseFragment) this.target;
                    SecureItemBll secureItemBll = (SecureItemBll) obj;
                    Object lock = SecureItemsBaseFragment.LOCK;
                    Result2 outcome;
                    // Loading and sorting run under the static SecureItemsBaseFragment.LOCK, so
                    // loads from every fragment instance are serialized with each other.
                    synchronized (lock) {
                        try {
                            List list = fragment.loadItems(secureItemBll);
                            // The loaded list is sorted in place by the fragment's current
                            // ordering before being wrapped as the success value.
                            Collections.sort(list, fragment.ordering.getSecureItemOrdering());
                            outcome = Result2.success(list);
                        } catch (DataException e) {
                            outcome = Result2.failure(e);
                        }
                    }
                    return outcome;
                }
            case 16:
                {
                    SecureDatabaseHelper daoProvider = (SecureDatabaseHelper) obj;
                    SecuritySettingsFragment fragment = (SecuritySettingsFragment) this.target;
                    // The screen's repositories once the vault is open (trusted device, current
                    // user, two-step state). Assignments run in order: if getDao throws, the first
                    // two are already replaced while twoStepVerificationManager keeps its old value.
                    try {
                        fragment.trustedDeviceManager = new CountryRepository(daoProvider);
                        DatabaseHelperNonSecure nonSecureHelper = DatabaseHelperNonSecure.getInstance(fragment.getContext());
                        fragment.currentUser = new ConfigurationRepository(nonSecureHelper);
                        fragment.twoStepVerificationManager = new DaoUpdater(daoProvider);
                    } catch (SQLException e) {
                        return Result2.failure(e);
                    }
                    int code = Result2.bufferSize;
                    // The success carries no value; EmptyFlowable.INSTANCE only signals that all
                    // three repositories were assigned.
                    return EmptyFlowable.INSTANCE;
                }
            case 17:
                {
                    // Turns two-step verification off, first on the server through patchAccount
                    // and then in the locally stored user info. A ServerException stops the work
                    // before the local record is touched. A DataException from the local read or
                    // update leaves the server already changed. Either error is returned as a
                    // failure.
                    SecuritySettingsFragment fragment = ((TwoStepVerificationCheckedListener) this.target).fragment;
                    Exception error;
                    try {
                        if (false) {
                            throw (ServerException) null;
                        }
                        AccountPatchHttpBean bean = new AccountPatchHttpBean();
                        bean.setMultiFactorAuthentication(Boolean.FALSE);
                        AppComponentHolder.getComponent().apiProvider.get().patchAccount(bean);
                        UserInfo userInfo = fragment.twoStepVerificationManager.getUserInfo();
                        // When no user info is stored, only the server side changes, and the
                        // result is still reported as success.
                        if (userInfo != null) {
                            userInfo.setMultiFactorAuthentication(false);
                            fragment.twoStepVerificationManager.update(userInfo);
                        }
                        int code = Result2.bufferSize;
                        return EmptyFlowable.INSTANCE;
                    } catch (ServerException e) {
                        error = e;
                    } catch (DataException e) {
                        error = e;
                    }
                    return Result2.failure(error);
                }
            case 22:
                return ((MappingFunction) this.target).invoke(obj);
            case 23:
                return ((MappingFunction) this.target).invoke(obj);
            case 24:
                // The settings screen's subscription lookups (FunctionSwitch 0 and 1).
                return ((FunctionSwitch) this.target).invoke(obj);
            case 25:
                return ((FunctionSwitch) this.target).invoke(obj);
            // Cases 27 and 28 and the default cast the FunctionAdapter's result to String or
            // ShareBatch.Account, and a mismatch throws ClassCastException. Every kind not matched
            // above, such as 0 or 8, reaches the default.
            case 27:
                return (String) ((FunctionAdapter) this.target).invoke(obj);
            case 28:
                return (String) ((FunctionAdapter) this.target).invoke(obj);
            default:
                return (ShareBatch.Account) ((FunctionAdapter) this.target).invoke(obj);
        }
    }

    /**
     * Kind 20 treats the target as a SettingItemSelectorAdapter. Every other kind treats it as an
     * AutoLockTime array indexed by i, so i must be within that array's bounds.
     */
    @Override
    public final void onItemSelected(int i) {
        switch (this.kind) {
            case 20:
                {
                    SettingItemSelectorAdapter adapter = (SettingItemSelectorAdapter) this.target;
                    // The selected value is stored before notifyDataSetChanged so the redraw shows
                    // the new choice. The adapter's own listener then receives the same index.
                    adapter.selectedValue = (String) adapter.items.get(i);
                    adapter.notifyDataSetChanged();
                    adapter.listener.onItemSelected(i);
                    return;
                }
            default:
                EventDispatcher.getDefault().postSticky(new AutoLockTimeSelectedEvent(((AutoLockTime[]) this.target)[i]));
                return;
        }
    }

    /**
     * Flips whether the tag at position i is in the adapter's selected set and redraws only that
     * row, so toggling twice restores the original selection. Membership is decided by the set's
     * equality check on Tag.
     */
    @Override
    public final void onTagToggled(int i) {
        TagSelectionAdapter tagSelectionAdapter = (TagSelectionAdapter) this.target;
        Tag tag = (Tag) tagSelectionAdapter.items.get(i);
        if (!tagSelectionAdapter.selectedTags.contains(tag)) {
            tagSelectionAdapter.selectedTags.add(tag);
        } else {
            tagSelectionAdapter.selectedTags.remove(tag);
        }
        tagSelectionAdapter.notifyItemChanged(i);
    }

    @Override
    public final void onFabVisibilityChanged(boolean z) {
        FloatingActionButton floatingActionButton = ((ShareCenterFragment) this.target).getFab();
        if (floatingActionButton != null) {
            // A true flag hides the button: 4 is View.INVISIBLE, which keeps its layout space, and
            // 0 is View.VISIBLE. A fragment without a FAB is left unchanged.
            floatingActionButton.setVisibility(z ? 4 : 0);
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The QR scan's result (zxing's ScanContract): the scanned text is the otpauth uri.
        ScanIntentResult scanResult = (ScanIntentResult) obj;
        SecureItemServerFragment secureItemServerFragment = (SecureItemServerFragment) this.target;
        String str = scanResult.getContents();
        // A result without a uri (scan cancelled) is ignored, leaving the fragment unchanged.
        if (str != null) {
            secureItemServerFragment.handleOtpAuthUri(str);
        }
    }

    /**
     * The search bar is focusable in touch mode only while touch exploration is on.
     */
    @Override
    public final void onTouchExplorationStateChanged(boolean z) {
        ((SearchBar) this.target).setFocusableInTouchMode(z);
    }
}
