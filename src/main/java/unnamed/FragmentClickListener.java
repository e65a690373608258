/*
 * Sends clicks from the fragments' bound views to fragment methods. doClick first checks the
 * target's runtime type, then picks by caseId within that type; for any other target, caseId alone
 * decides which fragment class is cast to. The same instance also serves as a dialog button
 * listener, where it only dismisses the target. The share edit fragment's expiry case opens a date
 * picker whose result is written back into that fragment's how-long view.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.dalmetix.android.fragment.PasswordsSplashFragment;
import com.dalmetix.android.fragment.SecureItemAddressFragment;
import com.dalmetix.android.fragment.SecureItemCreditCardFragment;
import com.dalmetix.android.fragment.SecureItemDriversLicenseFragment;
import com.dalmetix.android.ui.auth.fragment.FingerprintFragment;
import com.dalmetix.android.ui.securebrowser.SecureBrowserFragment;
import com.dalmetix.android.v6.ui.sharing.fragment.ShareEditFragmentV6;
import com.dalmetix.android.widget.AppHowLongView;

import org.joda.time.DateTime;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The click handlers the fragments' view bindings attach: caseId picks the fragment method the
 * binding names (the same number means different handlers on different fragments).
 */
public final class FragmentClickListener extends DebouncingOnClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int caseId;

    /**
     * Nothing is checked here: target must be the fragment or dialog fragment whose method the
     * case calls, and the casts in doClick and onClick throw ClassCastException otherwise.
     */
    public FragmentClickListener(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void doClick(View view) {
        // Type checks come before caseId because the same number means different handlers per
        // fragment; for FingerprintFragment only 0 calls onClickButtonFingerprint, and every other
        // value calls onClickButtonMP.
        if (target instanceof FingerprintFragment) {
            if (caseId == 0) {
                ((FingerprintFragment) target).onClickButtonFingerprint();
            } else {
                ((FingerprintFragment) target).onClickButtonMP();
            }
        } else if (target instanceof SecureBrowserFragment) {
            SecureBrowserFragment fragment = (SecureBrowserFragment) target;
            switch (caseId) {
                case 0:
                    fragment.onClearClick();
                    break;
                case 1:
                    fragment.onMenuClick();
                    break;
                default:
                    fragment.onCloseClick();
            }
        } else if (target instanceof ShareEditFragmentV6) {
            ShareEditFragmentV6 fragment = (ShareEditFragmentV6) target;
            switch (caseId) {
                case 0:
                    pickExpiry(fragment);
                    break;
                case 1:
                    fragment.onClickRecipients();
                    break;
                default:
                    fragment.onClickEditItems();
            }
        } else {
            // No type check here, so caseId alone picks the cast: 6, 10 and 11 need the splash,
            // address and credit card fragments, and any other value needs a driver's license
            // fragment, or the cast throws ClassCastException.
            switch (caseId) {
                case 6:
                    ((PasswordsSplashFragment) target).onClickButtonFinished();
                    break;
                case 10:
                    ((SecureItemAddressFragment) target).onClickCountry();
                    break;
                case 11:
                    ((SecureItemCreditCardFragment) target).onClickCardType();
                    break;
                default:
                    ((SecureItemDriversLicenseFragment) target).onClickCountry();
            }
        }
    }

    /** A dialog's cancelling button (the report dialog's Cancel, case 11): the dialog closes. */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((DialogFragment) target).dismiss();
    }

    /** The share's expiry date: a picker opened on the chosen date (today while none), past days not offered. */
    private static void pickExpiry(ShareEditFragmentV6 fragment) {
        AppHowLongView howLongView = (AppHowLongView) fragment.binding.howLongView;
        DateTime selected = howLongView.dateTime != null ? howLongView.dateTime : DateTime.now();
        // Joda months run 1 to 12 and the picker's run 0 to 11, so one is subtracted going in and
        // added coming back: March is shown as month 2, and a picked month 2 is stored as 3; the
        // chosen day is stored at midnight.
        DatePickerDialog picker = new DatePickerDialog(fragment.requireContext(),
                (datePicker, year, month, dayOfMonth) -> howLongView.setDateTime(new DateTime(year, month + 1, dayOfMonth, 0, 0)),
                selected.getYear(), selected.getMonthOfYear() - 1, selected.getDayOfMonth());
        // setMinDate takes epoch milliseconds, here the current instant.
        picker.getDatePicker().setMinDate(DateTime.now().toDate().getTime());
        picker.setTitle("");
        picker.show();
    }
}
