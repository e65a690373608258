/*
 * Handles a button click on a LoginUrlDialogFragment, reading all its state from that fragment. In
 * mode 0 it appends the item's login URL to the site-app matching list kept in preferences for the
 * detected package. It also saves a SecureItemData row that ties the package name to the item,
 * then posts an AutofillEvent and dismisses the dialog. Any other mode only posts the
 * AutofillEvent and dismisses. Each dialog field is checked before use; when one is null, its name
 * goes to ConfigFlag.throwUninitialized, and the following throw null stops the branch even if
 * that call returns.
 */
package unnamed;

import android.content.DialogInterface;

import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.SecureItemData;
import com.dalmetix.android.ui.accessibility.AutofillEvent;

import java.util.ArrayList;
import java.util.Collection;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 records the package-to-item match and then autofills, and
     * every other value only autofills.
     */
    public final int mode;
    public final LoginUrlDialogFragment dialog;

    public DialogButtonListener(LoginUrlDialogFragment dialog,int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    /**
     * The which argument is ignored, so every button that shares this listener acts the same; only
     * mode decides the outcome.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface,int which) {
        LoginUrlDialogFragment dialog = this.dialog;
        switch(mode) {
            case 0: {
                // remember the detected package for this item, then autofill it
                PrefsRepository preferences = dialog.userPrefsDataStore;
                if (preferences == null) {
                    ConfigFlag.throwUninitialized("userPrefsDataStore");
                    throw null;
                }
                String packageName = dialog.detectedPackage;
                if (packageName == null) {
                    ConfigFlag.throwUninitialized("detectedPackage");
                    throw null;
                }
                // Holds the URLs already stored for this package, or null when none are stored.
                String[] siteAppMatching = preferences.getSiteAppMatching(packageName);
                String[] array;
                // Builds the new list from the old one plus the item's login URL. For example, a
                // stored {a, b} becomes {a, b, url}, and with nothing stored the result is just
                // {url}.
                if (siteAppMatching == null) {
                    SecureItem secureItem = dialog.secureItem;
                    if (secureItem == null) {
                        ConfigFlag.throwUninitialized("secureItem");
                        throw null;
                    }
                    array = new String[]{secureItem.getLoginUrl()};
                } else {
                    ArrayList urls = new ArrayList((Collection) ArrayUtils.asList(siteAppMatching));
                    SecureItem secureItem = dialog.secureItem;
                    if (secureItem == null) {
                        ConfigFlag.throwUninitialized("secureItem");
                        throw null;
                    }
                    urls.add(secureItem.getLoginUrl());
                    array = (String[]) urls.toArray(new String[0]);
                }
                // The preferences and package fields are read from the dialog again and checked
                // again before the merged array is written back.
                preferences = dialog.userPrefsDataStore;
                if (preferences == null) {
                    ConfigFlag.throwUninitialized("userPrefsDataStore");
                    throw null;
                }
                packageName = dialog.detectedPackage;
                if (packageName == null) {
                    ConfigFlag.throwUninitialized("detectedPackage");
                    throw null;
                }
                // Stores the merged array under the detected package name.
                preferences.addSiteAppMatching(packageName, array);
                // Any exception while saving the package record is only logged, so the autofill
                // event below is still posted and the dialog still dismissed.
                try {
                    SecureDatabaseHelper instance = SecureDatabaseHelper.getInstance();
                    SecureItemDataDao dao = new SecureItemDataDao(instance);
                    SecureItemData data = new SecureItemData();
                    // The row is tagged with a fixed identifier, and its value is the detected
                    // package name; it is linked to this secure item and marked active.
                    data.setIdentifier("android_package_name");
                    SecureItem secureItem = dialog.secureItem;
                    if (secureItem == null) {
                        ConfigFlag.throwUninitialized("secureItem");
                        throw null;
                    }
                    data.setSecureItem(secureItem);
                    data.setCreatedDateNow();
                    data.setLastModifiedDateNow();
                    data.setActive(true);
                    packageName = dialog.detectedPackage;
                    if (packageName == null) {
                        ConfigFlag.throwUninitialized("detectedPackage");
                        throw null;
                    }
                    data.setValue(packageName);
                    dao.save(data);
                } catch (Exception exception) {
                    Logger2.logException(exception);
                }
                AppEventBus bus = dialog.bus;
                if (bus == null) {
                    ConfigFlag.throwUninitialized("bus");
                    throw null;
                }
                SecureItem secureItem = dialog.secureItem;
                if (secureItem == null) {
                    ConfigFlag.throwUninitialized("secureItem");
                    throw null;
                }
                // The event is posted before dismiss, while the dialog's fields are still being
                // read.
                bus.post(new AutofillEvent(secureItem));
                dialog.dismiss();
                return;
            }
            // Every mode other than 0 skips all the storage steps and only triggers autofill for
            // the item.
            default: {
                AppEventBus bus = dialog.bus;
                if (bus == null) {
                    ConfigFlag.throwUninitialized("bus");
                    throw null;
                }
                SecureItem secureItem = dialog.secureItem;
                if (secureItem == null) {
                    ConfigFlag.throwUninitialized("secureItem");
                    throw null;
                }
                bus.post(new AutofillEvent(secureItem));
                dialog.dismiss();
                return;
            }
        }
    }
}
