/*
 * Dispatches each loaded result to a different screen, chosen by the type code fixed at
 * construction. onChanged casts the target to the class that code expects and the result to the
 * matching data, then updates lists, shows dialogs or posts events. onError adds handling only for
 * type 9 and otherwise defers to the base loader. Type and target must agree, since a mismatch
 * surfaces as a ClassCastException only when a result arrives. Type 14 has no case of its own and,
 * like any unlisted code, runs the username autocomplete branch.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DiffUtil;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.Country;
import com.dalmetix.android.database.beans.Device;
import com.dalmetix.android.database.beans.UserIdentity;
import com.dalmetix.android.event.ShareNewEvent;
import com.dalmetix.android.fragment.IdentityFragment;
import com.dalmetix.android.fragment.MyDevicesFragment;
import com.dalmetix.android.fragment.PasswordsSplashFragment;
import com.dalmetix.android.fragment.SecureItemAddressFragment;
import com.dalmetix.android.fragment.SecureItemDriversLicenseFragment;
import com.dalmetix.android.policy.base.PolicyFeatureStatus;
import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.ui.auth.activity.SignUpFingerprintActivity;
import com.dalmetix.android.ui.auth.activity.SignUpStayConnectedActivity;
import com.dalmetix.android.ui.auth.dialog.LogoutDialogFragment;
import com.dalmetix.android.ui.auth.event.UseMasterPasswordEvent;
import com.dalmetix.android.ui.auth.fragment.FingerprintFragment;
import com.dalmetix.android.ui.auth.fragment.PinFragment;
import com.dalmetix.android.ui.billing.UpgradeFragment;
import com.dalmetix.android.ui.main.MainActivity;
import com.dalmetix.android.ui.securebrowser.SecureBrowserFragment;
import com.dalmetix.android.ui.securebrowser.view.SecureBrowserWebView;
import com.dalmetix.android.ui.tag.base.BaseTagsFragment;
import com.dalmetix.android.v6.ui.sharing.main.ShareCenterFragment;
import com.dalmetix.android.widget.autocompletetextview.UsernameAutocompleteView;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class ResultObserver extends AsyncLoader {
    // fields
    public final int type;
    /**
     * The object each branch acts on; its runtime class must match the type, for example a Context
     * for 2, a FingerprintFragment for 3 or a MyDevicesFragment for 5.
     */
    public final Object target;

    // asyncloader implementation
    @Override
    public final void onChanged(Object o) {
        switch (type) {
            case 0: {
                ((PasswordsView) target).setItems((List) o);
                break;
            }
            case 1: {
                BaseTagsFragment fragment = ((BaseTagsFragment) target);
                List list = (List) o;
                (fragment.adapter).setItems(list);
                break;
            }
            case 2:{
                ToastResult result = ((ToastResult) o);
                // Only failures produce a toast; a successful result is ignored.
                if (!result.success) {
                    Toast.makeText(((Context) target), result.message, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 3: {
                FingerprintFragment target = ((FingerprintFragment) this.target);
                Boolean useMasterPassword = (Boolean) o;
                // True returns the user to master-password entry through the fragment's event bus
                // and false offers logout; a null result would throw when unboxed.
                if (useMasterPassword) {
                    target.eventBus.post(new UseMasterPasswordEvent());
                } else {
                    FragmentManager fragmentManager = target.getParentFragmentManager();
                    new LogoutDialogFragment().show(fragmentManager, LogoutDialogFragment.class.getName());
                }
                break;
            }
            case 4: {
                IdentityFragment fragment = (IdentityFragment) target;
                UserIdentity identity = (UserIdentity) o;
                fragment.bindIdentity(identity);
                break;
            }
            case 5: {
                ArrayList newDevices;
                // The adapter's state is reset and its current device cleared first, so a device
                // from an earlier load cannot carry over into this one.
                MyDevicesFragment fragment = ((MyDevicesFragment) target);
                List devices = (List) o;

                (fragment.adapter).state.reset();
                (fragment.adapter).currentDevice = null;

                // A missing UUID becomes an empty string so equals can be called on it; then only
                // a device whose own UUID is empty can match.
                String curDeviceUuid = MemoryStore.INSTANCE.DEVICE_UUID;
                if (curDeviceUuid == null) {
                    curDeviceUuid = "";
                }
                newDevices = new ArrayList();
                // Splits the list: the matching device becomes the current device and every other
                // device keeps its order in newDevices; if several match, the last one wins.
                for (Device device : (List<Device>) devices) {
                    if (curDeviceUuid.equals(device.getUuid())) {
                        fragment.adapter.currentDevice = device;
                    } else {
                        newDevices.add(device);
                    }
                }

                // With no match a placeholder device with an error name is used, so the
                // current-device row below never holds null.
                if (fragment.adapter.currentDevice == null) {
                    (fragment.adapter).currentDevice = new Device();
                    (fragment.adapter).currentDevice.setName("Error: Unknown device");
                }

                // The first three slots are header, current device and footer, ahead of the rest;
                // two other devices A and B give header, current, footer, A, B.
                newDevices.add(0, fragment.adapter.headerItem);
                newDevices.add(1, fragment.adapter.currentDevice);
                newDevices.add(2, fragment.adapter.footerItem);
                ArrayList oldList = fragment.adapter.items;
                Intrinsics.checkNotNull(oldList, "oldList");
                // The diff is taken against the old list before the items are swapped and
                // dispatched after, so the adapter reports individual row changes instead of a
                // full refresh.
                DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DeviceDiffCallback(oldList, newDevices, 3));
                fragment.adapter.items = newDevices;
                result.dispatchUpdatesTo(fragment.adapter);

                break;
            }
            case 6: {
                // Appends the new items to those already held rather than replacing them, then
                // refreshes the whole list.
                PasswordsAdapter adapter = ((PasswordsSplashFragment) target).secureItemsLoader;
                List items = (List) o;
                (adapter.items).addAll(items);
                adapter.notifyDataSetChanged();
                break;
            }
            case 7: {
                // Same handling as type 3, for the PIN screen.
                PinFragment target = ((PinFragment) this.target);
                Boolean useMasterPassword = (Boolean) o;
                if (useMasterPassword) {
                    target.eventBus.post(new UseMasterPasswordEvent());
                }else {
                    FragmentManager fragmentManager = target.getParentFragmentManager();
                    new LogoutDialogFragment().show(fragmentManager, LogoutDialogFragment.class.getName());
                }
                break;
            }
            case 8:
                // Only a true result records the current time, stores delayMillis + 1 under the
                // counter key and then shows the rating dialog; false does nothing.
                if ((Boolean) o) {
                    ActivityState state = (ActivityState) target;
                    ((PreferenceStore) state.session).putLong(System.currentTimeMillis(), "SHOW_RATE_PROMPT_TIME");
                    ((PreferenceStore) state.session).putLong(state.delayMillis + 1L, "SHOW_RATE_PROMPT_COUNTER");

                    FragmentManager fragmentManager = ((MainActivity) state.activity).getSupportFragmentManager();
                    DialogFragment dialog = new RatePopupDialog();
                    // Any exception while showing the dialog is swallowed, so the stored time and
                    // counter stay written even if no dialog appears.
                    try {
                        dialog.show(fragmentManager, RatePopupDialog.class.getName());
                        return;
                    } catch (Exception e) {
                        return;
                    }
                }
                break;
            case 9: {
                List items = (List) o;
                // Dropped when the base loader's context is null or the web view has no window
                // token, meaning it is not attached to a window.
                if (this.context != null) {
                    SecureBrowserWebView webView = ((SecureBrowserWebView) target);
                    if (webView.getWindowToken() != null) {
                        // A non-empty list opens the secure-items popup; an empty one toggles the
                        // keyboard instead.
                        if (!items.isEmpty()) {
                            BrowserStatusListener browserStatusListener = (webView.browserStatusListener);
                            (((SecureBrowserFragment) browserStatusListener)).showSecureItemsPopup(items, false, false);
                        }else {
                            BrowserStatusListener browserStatusListener = (webView.browserStatusListener);
                            (((SecureBrowserFragment) browserStatusListener)).toggleKeyboard();
                        }
                    }
                }
                break;
            }
            case 10: {
                SecureItemAddressFragment fragment = (SecureItemAddressFragment) target;
                Country country = (Country) o;
                fragment.applyCountry(country);
                break;
            }
            case 11: {
                SecureItemDriversLicenseFragment fragment = (SecureItemDriversLicenseFragment) target;
                Country country = (Country) o;
                fragment.setCountry(country);
                break;
            }
            case 12: {
                ShareCenterFragment target = (ShareCenterFragment) this.target;
                PolicyFeatureStatus policyFeatureStatus = (PolicyFeatureStatus) o;
                Intrinsics.checkNotNull(policyFeatureStatus, "policyFeatureStatus");
                // Branches on ordinal, so the enum's declaration order matters; an ordinal outside
                // 0 to 2 throws NoWhenBranchMatchedException.
                switch (policyFeatureStatus.ordinal()) {
                    case 0:
                        // In status 0 a managed setup gets an error dialog instead of a new share
                        // event; status 2 always posts the event.
                        if (FeatureFlags.isManaged()) {
                            new DialogHelper2(this.context, 4).showErrorDialog(target.getString(R.string.ManagedSetting), null);
                        }else {
                            target.getBus().post(new ShareNewEvent());
                        }
                        break;
                    case 1:
                        // A static flag keeps the upgrade dialog from showing again while it stays
                        // true; it is set before the dialog is built.
                        if (!SecureItemFragments.upgradeDialogShown) {
                            SecureItemFragments.upgradeDialogShown = true;
                            AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this.context);
                            dialogBuilder.setTitle(R.string.UpgradeRequiredHeadline);
                            dialogBuilder.setMessage(R.string.UpgradeRequiredBody).setPositiveButton(R.string.UpgradeNow, new ClickActionListener(this.context, 2)).setOnDismissListener(new DialogDismissListener()).setCancelable(true).show();
                        }
                        break;
                    case 2:
                        target.getBus().post(new ShareNewEvent());
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                break;
            }
            case 13:{
                UpgradeFragment fragment = ((UpgradeFragment) target);
                List products = (List) o;
                // Errors while updating prices are logged and swallowed, so they do not propagate
                // out of onChanged.
                try {
                    fragment.updatePrices(products);
                } catch (Exception e2) {
                    Logger2.logException(e2);
                }
                break;
            }
            // The result value is not read; the arrival of a result is enough to move on.
            case 15:
                // The stay-connected answer is saved: the sign-up setup goes on to the quick unlock.
                ((SignUpStayConnectedActivity) target).startActivity(new Intent((SignUpStayConnectedActivity) target, SignUpFingerprintActivity.class));
                ((SignUpStayConnectedActivity) target).finish();
                break;
            default: {
                UsernameAutocompleteView usernameAutocompleteView = ((UsernameAutocompleteView) target);
                List loadedItems = (List)o;
                // Results arriving after the view has left its window are dropped.
                if (usernameAutocompleteView.getWindowToken() != null) {
                    // A null result clears the suggestions with an empty list instead of keeping
                    // the old ones.
                    if (loadedItems == null) {
                        ((usernameAutocompleteView.adapter)).items = new ArrayList();
                        (usernameAutocompleteView.adapter).notifyDataSetChanged();
                    }else {
                        ((usernameAutocompleteView.adapter)).items = loadedItems;
                        (usernameAutocompleteView.adapter).notifyDataSetChanged();
                    }
                }
            }
        }
    }
    @Override
    public void onError(Throwable throwable) {
        switch (type) {
            // For type 9 the base handling runs first, then the keyboard is toggled, just as for
            // an empty result in onChanged.
            case 9:
                super.onError(throwable);
                BrowserStatusListener browserStatusListener = ((SecureBrowserWebView) target).browserStatusListener;
                (((SecureBrowserFragment) browserStatusListener)).toggleKeyboard();
                return;
            default:
                super.onError(throwable);
        }
    }

    // constructors
    public ResultObserver(FeatureFlags featureFlags, ShareCenterFragment fragment, Context context) {
        // Fixes type 12, pairing the share center fragment with the branch that reads a policy
        // status.
        super(context, 0);
        this.type = 12;
        this.target = fragment;
    }
    /**
     * General form: the caller supplies the type and a target whose class matches what that type's
     * branch expects.
     */
    public ResultObserver(Object target, Context context, int type) {
        super(context, 0);
        this.type = type;
        this.target = target;
    }
    /**
     * Fixes type 2: the second context is the toast target, while the first goes to the base
     * loader.
     */
    public ResultObserver(Context context, Context context2) {
        super(context, 0);
        this.type = 2;
        this.target = context2;
    }
}
