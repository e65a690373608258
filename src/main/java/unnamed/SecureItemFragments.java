/*
 * forType maps an ItemType to a new, argument-less editor fragment. fromSecureItem and
 * createEditFragment build on it and attach the item: an unsaved item goes whole under "argItem",
 * and a saved one goes only by id under "argId". Because both rely on forType, any type without an
 * editor yields null from all three. The remaining statics are unrelated helpers that share only
 * the class.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.fragment.SecureItemBaseFragment;
import com.dalmetix.android.fragment.SecureItemAddressFragment;
import com.dalmetix.android.fragment.SecureItemAlarmFragment;
import com.dalmetix.android.fragment.SecureItemApplicationFragment;
import com.dalmetix.android.fragment.SecureItemBankAccountFragment;
import com.dalmetix.android.fragment.SecureItemCompanyFragment;
import com.dalmetix.android.fragment.SecureItemCreditCardFragment;
import com.dalmetix.android.fragment.SecureItemDatabaseFragment;
import com.dalmetix.android.fragment.SecureItemDriversLicenseFragment;
import com.dalmetix.android.fragment.SecureItemEmailAccountFragment;
import com.dalmetix.android.fragment.SecureItemEmailFragment;
import com.dalmetix.android.fragment.SecureItemEstatePlanFragment;
import com.dalmetix.android.fragment.SecureItemFrequentFlyerFragment;
import com.dalmetix.android.fragment.SecureItemHealthInsuranceFragment;
import com.dalmetix.android.fragment.SecureItemHotelRewardsFragment;
import com.dalmetix.android.fragment.SecureItemInstantMessengerFragment;
import com.dalmetix.android.fragment.SecureItemInsuranceFragment;
import com.dalmetix.android.fragment.SecureItemMemberIdFragment;
import com.dalmetix.android.fragment.SecureItemNameFragment;
import com.dalmetix.android.fragment.SecureItemNoteFragment;
import com.dalmetix.android.fragment.SecureItemPassportFragment;
import com.dalmetix.android.fragment.SecureItemPhoneFragment;
import com.dalmetix.android.fragment.SecureItemPrescriptionFragment;
import com.dalmetix.android.fragment.SecureItemServerFragment;
import com.dalmetix.android.fragment.SecureItemSocialSecurityFragment;
import com.dalmetix.android.fragment.SecureItemSoftwareLicenseFragment;
import com.dalmetix.android.fragment.SecureItemSshKeyFragment;
import com.dalmetix.android.fragment.SecureItemWebsiteFragment;
import com.dalmetix.android.fragment.SecureItemWiFiFragment;
import com.dalmetix.android.model.ItemType;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Picks the add/edit screen of an item type, plus a few small statics that callers reach under
 * this name: the upgrade dialog's flag, BigDecimal parsing and an object's hex
 * address.
 */
public final class SecureItemFragments {

    /** Set while the upgrade-required dialog is shown (its DialogDismissListener clears it). */
    public static boolean upgradeDialogShown;

    /**
     * Not instantiable; everything is reached statically.
     */
    private SecureItemFragments() {
    }

    /**
     * A blank editor of the type; null for a type that has no editor (folders and groups).
     */
    @Nullable
    public static SecureItemBaseFragment forType(ItemType type) {
        // A null type gets the same null as a type without an editor, so callers handle only one
        // case.
        if (type == null) {
            return null;
        }
        // Any constant not listed below, whatever the enum holds, falls through to default and
        // yields null.
        switch (type) {
            case Address:
                return new SecureItemAddressFragment();
            case Alarm:
                return new SecureItemAlarmFragment();
            case Application:
                return new SecureItemApplicationFragment();
            case BankAccount:
                return new SecureItemBankAccountFragment();
            case Company:
                return new SecureItemCompanyFragment();
            case CreditCard:
                return new SecureItemCreditCardFragment();
            case Database:
                return new SecureItemDatabaseFragment();
            case DriversLicense:
                return new SecureItemDriversLicenseFragment();
            case EmailAccount:
                return new SecureItemEmailAccountFragment();
            case Email:
                return new SecureItemEmailFragment();
            case EstatePlan:
                return new SecureItemEstatePlanFragment();
            case FrequentFlyer:
                return new SecureItemFrequentFlyerFragment();
            case HealthInsurance:
                return new SecureItemHealthInsuranceFragment();
            case HotelRewards:
                return new SecureItemHotelRewardsFragment();
            case InstantMessenger:
                return new SecureItemInstantMessengerFragment();
            case Insurance:
                return new SecureItemInsuranceFragment();
            case MemberId:
                return new SecureItemMemberIdFragment();
            case Name:
                return new SecureItemNameFragment();
            case Note:
                return new SecureItemNoteFragment();
            case Passport:
                return new SecureItemPassportFragment();
            case Phone:
                return new SecureItemPhoneFragment();
            case Prescription:
                return new SecureItemPrescriptionFragment();
            case Server:
                return new SecureItemServerFragment();
            case SocialSecurity:
                return new SecureItemSocialSecurityFragment();
            case SoftwareLicense:
                return new SecureItemSoftwareLicenseFragment();
            case SshKey:
                return new SecureItemSshKeyFragment();
            case Website:
                return new SecureItemWebsiteFragment();
            case WiFi:
                return new SecureItemWiFiFragment();
            default:
                return null;
        }
    }

    /**
     * The editor for an item not yet saved: the item travels whole under "argItem".
     */
    @Nullable
    public static SecureItemBaseFragment fromSecureItem(SecureItem secureItem) {
        // The type is derived from the item itself. When it has no editor, null is returned and no
        // Bundle is built.
        SecureItemBaseFragment fragment = forType(ItemType.from(secureItem));
        if (fragment != null) {
            Bundle args = new Bundle();
            // The cast needs the item's runtime class to be Serializable, or it throws
            // ClassCastException. An unsaved item has no id to reload by, so its fields must
            // travel in the arguments.
            args.putSerializable("argItem", (Serializable) secureItem);
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * The editor for a saved item, which loads it again by its id.
     */
    @Nullable
    public static SecureItemBaseFragment createEditFragment(SecureItem secureItem) {
        // New items take the "argItem" route. A fragment built here therefore carries either
        // "argItem" or "argId", never both.
        if (secureItem.isNew()) {
            return fromSecureItem(secureItem);
        }
        SecureItemBaseFragment fragment = forType(ItemType.from(secureItem));
        if (fragment != null) {
            Bundle args = new Bundle();
            // Only the id string goes into the Bundle.
            args.putString("argId", secureItem.getId());
            fragment.setArguments(args);
        }
        return fragment;
    }

    public static BigDecimal toBigDecimal(String s) {
        // Throws NumberFormatException for empty or unparsable text and NullPointerException for
        // null. The scale of the text is kept: "12.50" has scale 2 and is not equal() to "12.5",
        // though compareTo returns 0.
        return new BigDecimal(s);
    }

    public static String hexAddress(Object o) {
        // Uses the identity hash, which ignores any overridden hashCode, in lowercase hex with no
        // prefix or leading zeros; 255 would give "ff". Distinct objects can share a value, so it
        // does not identify an object uniquely.
        return Integer.toHexString(System.identityHashCode(o));
    }
}
