/*
 * Implements one TextWatcher for several widgets: kind decides which widget class view is cast to
 * and what happens when its text changes. After a change, kind 0 recalculates password strength,
 * kinds 1 and 5 update a clear icon, and kind 3 enables or disables a copy icon. While the text is
 * changing, kind 4 reformats a credit card number and kind 6 formats a phone number.
 * beforeTextChanged takes no action for any kind. The object in view must be of the class that
 * kind expects, or the cast in the matching branch throws ClassCastException.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalmetix.android.fragment.SecureItemCreditCardFragment;
import com.dalmetix.android.model.CardType;
import com.dalmetix.android.ui.base.icon.CopyActionIcon;
import com.dalmetix.android.widget.AppPasswordStrengthView;
import com.dalmetix.android.widget.AppView;
import com.dalmetix.android.widget.CreditCardNumberInputField;
import com.dalmetix.android.widget.FolderView;
import com.dalmetix.android.widget.PhoneInputField;

public final class MultiViewTextWatcher implements TextWatcher {

    /**
     * Expected values run from 0 to 6; any other value reaches the empty default branches and does
     * nothing.
     */
    public final int kind;
    /**
     * Stored as Object and cast in each branch to the widget class that kind implies.
     */
    public final Object view;

    public MultiViewTextWatcher(Object view, int kind) {
        this.kind = kind;
        this.view = view;
    }


    private final void afterRefreshTextChanged(final Editable editable) {
    }

    private final void afterCardNumberChanged(final Editable editable) {
    }

    private final void afterPhoneNumberChanged(final Editable editable) {
    }

    private final void afterSearchTextChanged(final Editable editable) {
    }

    /**
     * Kinds 2, 4 and 6 return without action here, because kinds 4 and 6 do their work in
     * onTextChanged instead.
     */
    @Override
    public final void afterTextChanged(final Editable editable) {
        Object view = this.view;
        switch (kind) {
            case 0: {
                final String string = editable.toString();
                final AppPasswordStrengthView appPasswordStrengthView = (AppPasswordStrengthView) view;
                // The secure item is passed only when the new text equals the view's stored
                // password; otherwise null is passed. For example, with a stored password "abc",
                // typing "abc" passes secureItem and typing "abd" passes null.
                appPasswordStrengthView.updateStrength(string.equals(appPasswordStrengthView.password) ? appPasswordStrengthView.secureItem : null, string);
                return;
            }
            case 1: {
                ((AppView) view).updateClearIcon(editable.toString());
                return;
            }
            case 2: {
                return;
            }
            // The copy icon is enabled only while the field holds at least one character, and
            // disabled once it is empty.
            case 3: {
                ((CopyActionIcon) view).setEnabled(editable.length() > 0);
                return;
            }
            case 4: {
                return;
            }
            case 5: {
                ((FolderView) view).updateClearIcon(editable.toString());
                return;
            }
            case 6: {
                return;
            }
            default: {
            }

        }
    }

    private final void beforePasswordChanged(int start, int before, int count, final CharSequence cs) {
    }

    private final void beforeAppNameChanged(int start, int before, int count, final CharSequence cs) {
    }

    private final void beforeRefreshTextChanged(int start, int before, int count, final CharSequence cs) {
    }

    private final void beforeCopyTextChanged(int start, int before, int count, final CharSequence cs) {
    }

    private final void beforeCardNumberChanged(int start, int before, int count, final CharSequence cs) {
    }

    private final void beforeFolderNameChanged(int start, int before, int count, final CharSequence cs) {
    }

    private final void beforePhoneNumberChanged(int start, int before, int count, final CharSequence cs) {
    }

    private final void beforeSearchTextChanged(int start, int before, int count, final CharSequence cs) {
    }

    private final void onPasswordChanged(int start, int before, int count, final CharSequence cs) {
    }

    private final void onAppNameChanged(int start, int before, int count, final CharSequence cs) {
    }

    private final void onCopyTextChanged(int start, int before, int count, final CharSequence cs) {
    }

    private final void onFolderNameChanged(int start, int before, int count, final CharSequence cs) {
    }

    /**
     * Every kind, and any value outside 0 to 6, returns without doing anything.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (kind) {
            case 0: {
                return;
            }
            case 1: {
                return;
            }
            case 2: {
                return;
            }
            case 3: {
                return;
            }
            case 4: {
                return;
            }
            case 5: {
                return;
            }
            case 6: {
                return;
            }
            default: {
            }

        }
    }

    /**
     * Only kinds 4 and 6 act here. Kind 2 has no case and, like unknown kinds, leaves the switch
     * without doing anything.
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        final Object view = this.view;
        final int kind = this.kind;
        switch (kind) {
            case 0: {
                return;
            }
            case 1: {
                return;
            }
            case 3: {
                return;
            }
            // The card type is worked out from the text as typed, and its display name is looked
            // up from the field's resources before the text is reformatted.
            case 4: {
                final String string = charSequence.toString();
                final CardType cardNumber = CardType.findCardTypeByNumber(string);
                final CreditCardNumberInputField creditCardNumberInputField = (CreditCardNumberInputField) view;
                final String string2 = creditCardNumberInputField.getResources().getString(cardNumber.getNameRes());
                // The field's own textWatcher is detached around setText and attached again
                // afterwards, so the programmatic change does not notify that watcher while the
                // formatted text is written.
                creditCardNumberInputField.removeTextChangedListener(creditCardNumberInputField.textWatcher);
                final String formatForViewing = cardNumber.formatForViewing(string);
                creditCardNumberInputField.setText(formatForViewing);
                // Formatting can add characters, so the caret is moved to the end of the new text
                // rather than left at its old offset.
                creditCardNumberInputField.setSelection(formatForViewing.length());
                creditCardNumberInputField.addTextChangedListener(creditCardNumberInputField.textWatcher);
                // The optional consumer, when set, receives the display name of the detected card
                // type.
                final androidx.core.util.Consumer<String> watcher = creditCardNumberInputField.watcher;
                if (watcher != null) {
                    watcher.accept(string2);
                }

            }
            // Case 4 has no return of its own, so it continues into this case, which ends the
            // call.
            case 5: {
                return;
            }
            // The phone field is given the raw changed text and does its own formatting.
            case 6: {
                ((PhoneInputField) view).formatPhoneNumber(charSequence);
                return;
            }
        }
    }
}
