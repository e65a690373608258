/*
 * Handles results for the main activity, and both onNext and onError choose their behaviour from
 * the kind fixed at construction. Kind 0 reacts to a policy feature status: it posts a share
 * event, shows a managed-setting message, or shows an upgrade dialog once. Kind 1 clears the
 * browser's last URL and the cookies, then either logs out or shows the logout dialog. Any other
 * kind treats the value as a Device and refreshes the date on the backup drawer item. Kind 2 also
 * logs errors itself instead of passing them to the superclass.
 */
package unnamed;

import android.webkit.CookieManager;

import androidx.fragment.app.FragmentManager;

import com.mikepenz.materialdrawer.holder.StringHolder;
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView;
import com.dalmetix.android.R;
import com.dalmetix.android.app.App;
import com.dalmetix.android.database.beans.Device;
import com.dalmetix.android.event.ShareNewEvent;
import com.dalmetix.android.policy.base.PolicyFeatureStatus;
import com.dalmetix.android.ui.auth.dialog.LogoutDialogFragment;
import com.dalmetix.android.ui.main.MainActivity;
import com.dalmetix.android.ui.securebrowser.SecureBrowserFragment;

import kotlin.NoWhenBranchMatchedException;

public final class MainActivityObserver extends AsyncLoader {
    public final MainActivity activity;
    /**
     * Picks the branch in onNext and onError. Values 0 and 1 have their own cases, and every other
     * value takes the Device path.
     */
    public final int kind;

    @Override
    public final void onNext(final Object o) {
        switch (this.kind) {
            // Reached for every kind other than 0 and 1, including 2. The value must be a Device,
            // and its last backup date is formatted with this observer's context.
            default: {
                final Device device = (Device)o;
                Intrinsics.checkNotNullParameter(device, "device");
                final MainActivity obj = this.activity;
                final BackupDrawerItem backupItem = obj.backupItem;
                // If the activity has not set backupItem, this throws an uninitialized-property
                // exception instead of going on with null.
                if (backupItem == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("backupItem");
                    throw null;
                }
                final String format = DateParser.formatDate(this.context, device.getLastBackupDate());
                Intrinsics.checkNotNullParameter(format, "value");
                // Setting the description only changes the item object. The slider shows the new
                // text only after updateItem below.
                backupItem.setDescription(new StringHolder(format));
                final MaterialDrawerSliderView slider = obj.slider;
                if (slider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("slider");
                    throw null;
                }
                // backupItem is read from the activity again rather than reused, so it is
                // null-checked a second time before the slider is updated.
                final BackupDrawerItem backupItem2 = obj.backupItem;
                if (backupItem2 != null) {
                    com.mikepenz.materialdrawer.util.MaterialDrawerSliderViewExtensionsKt.updateItem(slider, backupItem2);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("backupItem");
                throw null;
            }
            case 1: {
                // Casting unboxes the value, so a null emission throws here.
                final boolean booleanValue = (boolean)o;
                final App instance = App.instance;
                final AppServiceLocator serviceLocator = AppComponentHolder.get();
                final SyncScheduler syncScheduler = (SyncScheduler) serviceLocator.tokenLazy.get();
                final PreferenceStore preferenceStore = (PreferenceStore) serviceLocator.accountApiLazy.get();
                final PrefStore prefStore = (PrefStore) serviceLocator.sharedPrefsLazy.get();
                final AuthV6Store userSession = (AuthV6Store) serviceLocator.userSessionLazy.get();
                final Analytics2 settingsLazy = (Analytics2) serviceLocator.settingsLazy.get();
                final Store store = (Store) serviceLocator.storeLazy.get();
                serviceLocator.getDatabase();
                // The remembered secure-browser URL and all WebView cookies are cleared before
                // either branch below runs.
                SecureBrowserFragment.lastLoadedUrl = null;
                try {
                    final CookieManager instance2 = CookieManager.getInstance();
                    instance2.removeAllCookies(null);
                }
                catch (Exception obj) {
                    Logger2.logException(obj, "removeAllCookies");
                }
                final MainActivity activity = this.activity;
                // true logs out at once. false asks the user first, through a logout dialog shown
                // under its class name as the tag.
                if (booleanValue) {
                    final boolean active = MainActivity.isActive;
                    activity.logout();
                    return;
                }
                final FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                new LogoutDialogFragment().show(supportFragmentManager, LogoutDialogFragment.class.getName());
                return;
            }
            case 0: {
                final PolicyFeatureStatus status = (PolicyFeatureStatus) o;
                Intrinsics.checkNotNullParameter(status, "policyFeatureStatus");
                // Branches on the enum's position. Position 2 posts a share event, 0 posts it too
                // unless the app is managed, and 1 shows the upgrade dialog. Any other position
                // throws NoWhenBranchMatchedException.
                switch (status.ordinal()) {
                    default: {
                        throw new NoWhenBranchMatchedException();
                    }
                    case 2: {
                        EventBus.getDefault()
                                .post(new ShareNewEvent());
                        break;
                    }
                    case 0: {
                        // When the app is managed, the user sees the managed-setting message and
                        // no share event is posted.
                        if (FeatureFlags.isManaged()) {
                            new ErrorDialogHelper(this.context, 4)
                                    .showMessage(this.activity.getString(R.string.ManagedSetting), null);
                        } else {
                            EventBus.getDefault().post(new ShareNewEvent());
                        }
                        break;
                    }
                    case 1: {
                        // The shared static flag stops this dialog from being shown again while it
                        // stays true. It is set before the dialog is built, so a failure while
                        // building still blocks later attempts.
                        if (SecureItemFragments.upgradeDialogShown) {
                            break;
                        }
                        SecureItemFragments.upgradeDialogShown = true;
                        final AlertDialogBuilder alertDialogBuilder1 = new AlertDialogBuilder(this.context);
                        alertDialogBuilder1.setTitle(R.string.UpgradeRequiredHeadline);
                        alertDialogBuilder1.setMessage(R.string.UpgradeRequiredBody)
                                .setPositiveButton(R.string.UpgradeNow, new ClickActionListener(this.context, 2))
                                .setOnDismissListener(new DialogDismissListener())
                                .setCancelable(true)
                                .show();
                        break;
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onError(final Throwable t) {
        // Only kind 2 handles errors itself by logging them. Every other kind, 0 and 1 included,
        // passes them to AsyncLoader's handling.
        switch (this.kind) {
            case 2: {
                Intrinsics.checkNotNullParameter(t, "e");
                Logger2.logException(t, "updateBackupItem::onError");
                return;
            }
            default: {
                super.onError(t);
            }
        }
    }

    /**
     * This constructor always builds a kind 0 observer, the policy-status handler.
     */
    public MainActivityObserver(final FeatureFlags featureFlags, final MainActivity activity, final MainActivity context) {
        super(context, 0);
        this.kind = 0;
        this.activity = activity;
    }

    public MainActivityObserver(final MainActivity activity, final MainActivity context, final int kind) {
        super(context, 0);
        this.kind = kind;
        this.activity = activity;
    }
}
