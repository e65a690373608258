/*
 * Custom layout that takes a master password through several steps. setStep picks the title, the
 * description and whether the strength checklist shows, and validate checks the typed text against
 * one of three check types. Check 1 compares a hash of the entry with the stored database key and
 * keeps the entry as oldPassword. Check 2 needs every checklist box ticked, an entry different
 * from oldPassword and, when the policy asks, one not used recently, and keeps it as newPassword.
 * Check 3 needs the entry to equal newPassword, so check 2 or setNewPassword must come first on
 * the same instance.
 */
package com.dalmetix.android.ui.changemasterpassword;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmetix.android.R;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.bll.KeyValueStore;
import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.widget.PasswordEditText;

import java.sql.SQLException;

import unnamed.SecureDatabaseHelper;
import unnamed.MasterPasswordPolicy;
import unnamed.Logger2;
import unnamed.MessageFormatter2;

public class MasterPasswordView extends LinearLayout {

    /**
     * These six fields are filled by ButterKnife.bind in init and stay null until that call.
     */
    @BindView(R.id.cv_ps_password)
    PasswordEditText passwordView;

    @BindView(R.id.cv_ps_properties_view)
    PasswordPropertiesView propertiesView;

    @BindView(R.id.cv_ps_title_text)
    TextView textTitle;

    @BindView(R.id.cv_ps_title_description)
    TextView textTitleDescription;

    @BindView(R.id.cv_ps_label_error)
    TextView errorLabel;

    @BindView(R.id.cv_ps_confirm_status_image)
    ImageView confirmImage;

    /**
     * Holds the value last given to setStep; validate never reads it, so callers pass the check
     * type separately.
     */
    public int step;

    /**
     * Captured by check 1 even when that check fails; check 2 compares against it and skips the
     * comparison while it is still null.
     */
    public String oldPassword;

    /**
     * Set by check 2 as soon as all checklist boxes are ticked, even when a later rule in that
     * check rejects the entry, and also by setNewPassword or state restore; check 3 compares
     * against it.
     */
    public String newPassword;

    public MasterPasswordView(Context context) {
        super(context);
        init(context);
    }

    public MasterPasswordView(Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MasterPasswordView(Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Leading and trailing whitespace is trimmed, so " abc " and "abc" compare as equal in every
     * check.
     */
    public final String getPassword() {
        return passwordView.getText().toString().trim();
    }

    /**
     * Inflates the layout without attaching it, then adds it as the single child of this view.
     */
    public final void init(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        addView(layoutInflater.inflate(R.layout.view_master_password, this, false));
        // Binding must happen before the next line, because passwordView is null until it is
        // bound.
        ButterKnife.bind(this, this);

        passwordView.addTextChangedListener(new MasterPasswordTextWatcher(this));
    }

    public final boolean validate(int checkType) {
        boolean isChecked = false;

        // Each call first clears any earlier error and shows the description again, so an error
        // from a previous check never lingers.
        errorLabel.setVisibility(View.INVISIBLE);
        textTitleDescription.setVisibility(View.VISIBLE);

        switch (checkType) {
            case 1:
                oldPassword = getPassword();
                MemoryStore store = MemoryStore.INSTANCE;
                // Hashes the account email together with the entry; a null DATABASE_KEY makes the
                // check fail whatever is typed.
                String hashKey = SecureDatabaseHelper.buildHashKey(store.EMAIL, oldPassword);
                isChecked = store.DATABASE_KEY != null && store.DATABASE_KEY.equals(hashKey);

                if (!isChecked) {
                    errorLabel.setText(R.string.IncorrectMasterPassword);
                    errorLabel.setVisibility(View.VISIBLE);
                    textTitleDescription.setVisibility(View.INVISIBLE);
                } else {
                    textTitleDescription.setVisibility(View.VISIBLE);
                }
                break;

            case 2:
                // Strength is judged only by the states of the checklist boxes; when any box is
                // unticked, false is returned with no error text shown.
                isChecked = propertiesView.isLettersUsed.isChecked() && propertiesView.isNumbersUsed.isChecked()
                        && propertiesView.isCapitalsUsed.isChecked() && propertiesView.isSymbolsUsed.isChecked()
                        && propertiesView.hasMinLength.isChecked();
                if (isChecked) {
                    newPassword = getPassword();

                    // Breaking here leaves the switch with isChecked false and the "same as
                    // existing" error showing.
                    if (oldPassword != null && oldPassword.equals(newPassword)) {
                        isChecked = false;
                        errorLabel.setText(R.string.NewAndExistingPasswordsAreTheSame);
                        errorLabel.setVisibility(View.VISIBLE);
                        textTitleDescription.setVisibility(View.INVISIBLE);
                        break;
                    }

                    MasterPasswordPolicy policy = new MasterPasswordPolicy();
                    boolean isExisting = false;
                    // History is consulted only when the policy is enabled and sets how many recent
                    // passwords are barred. A lookup error is logged and treated as not reused.
                    if (policy.isEnabled() && policy.getRecentPasswordCount() != null) {
                        try {
                            isExisting = new KeyValueStore(SecureDatabaseHelper.getInstance())
                                    .isRecentMasterPassword(policy.getRecentPasswordCount(), newPassword);
                        } catch (DataException | SQLException e) {
                            Logger2.error(e);
                        }
                    }
                    if (isExisting) {
                        isChecked = false;
                        errorLabel.setText(R.string.PasswordUsedBefore);
                        errorLabel.setVisibility(VISIBLE);
                        textTitleDescription.setVisibility(INVISIBLE);
                    }
                }
                break;

            case 3:
                // This local shadows the field; the comparison uses this.newPassword, and while
                // that is null any entry fails.
                String newPassword = getPassword();
                isChecked = newPassword.equals(this.newPassword);
                if (!isChecked) {
                    errorLabel.setText(R.string.PasswordNotMatched);
                    errorLabel.setVisibility(View.VISIBLE);
                    textTitleDescription.setVisibility(View.INVISIBLE);
                }
                break;

            default:
                // Any check type other than 1, 2 or 3 throws, e.g. validate(4), even though
                // setStep accepts 4.
                throw new IllegalArgumentException(
                        MessageFormatter2.concat(checkType, "Unknown checkType: "));
        }

        return isChecked;
    }

    /**
     * Each known step clears the entry and hides the error and the confirm image, and only steps 2
     * and 3 show the checklist. Any other value just stores the step and leaves the view as it is.
     */
    public final void setStep(int step) {
        this.step = step;

        switch (step) {
            case 1:
                textTitle.setText(R.string.ChangeMasterPass);
                textTitleDescription.setText(R.string.EnterCurrentMasterPassword);
                propertiesView.setVisibility(GONE);
                confirmImage.setVisibility(GONE);
                errorLabel.setVisibility(INVISIBLE);
                passwordView.setText("");
                break;

            case 2:
                textTitle.setText(R.string.MobileAccountCreationHeadline2);
                textTitleDescription.setText(R.string.MobileAccountCreationBody2);
                propertiesView.setVisibility(View.VISIBLE);
                confirmImage.setVisibility(GONE);
                errorLabel.setVisibility(INVISIBLE);
                passwordView.setText("");
                break;

            case 3:
                textTitle.setText(R.string.MasterPasswordExpiredBody);
                textTitleDescription.setText(R.string.MobileAccountCreationBody2);
                propertiesView.setVisibility(View.VISIBLE);
                confirmImage.setVisibility(GONE);
                errorLabel.setVisibility(INVISIBLE);
                passwordView.setText("");
                break;

            case 4:
                textTitle.setText(R.string.MobileAccountCreationHeadline3);
                textTitleDescription.setText("");
                propertiesView.setVisibility(GONE);
                confirmImage.setVisibility(GONE);
                errorLabel.setVisibility(INVISIBLE);
                passwordView.setText("");
                break;

            case 5:
                textTitle.setText(R.string.EnterMasterPassword);
                textTitleDescription.setText("");
                propertiesView.setVisibility(GONE);
                confirmImage.setVisibility(GONE);
                errorLabel.setVisibility(INVISIBLE);
                passwordView.setText("");
                break;
        }
    }

    /**
     * Save new password to be able to confirm it.
     */
    @Override
    public final Parcelable onSaveInstanceState() {
        // oldPassword and step are not saved, so after a restore check 2 skips the same-as-old
        // comparison until check 1 runs again.
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.newPassword = newPassword;
        return savedState;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // A state of another type goes straight to the superclass and leaves newPassword
        // untouched.
        if (state instanceof SavedState) {
            SavedState savedState = (SavedState) state;
            Parcelable superState = savedState.getSuperState();
            super.onRestoreInstanceState(superState);
            newPassword = savedState.newPassword;
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    public static class SavedState extends BaseSavedState {

        public String newPassword;

        /**
         * Constructor used by {@link #CREATOR}
         */
        public SavedState(Parcel in) {
            super(in);
        }

        /**
         * Constructor called from {@link MasterPasswordView#onSaveInstanceState()}
         */
        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public final int describeContents() {
            // The parcel holds no file descriptors, hence 0.
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // Written after the superclass state, so any reader must take the fields in that same
            // order.
            out.writeString(newPassword);
        }

        /**
         * The framework uses this to rebuild SavedState from a Parcel.
         */
        public static final Parcelable.Creator<MasterPasswordView.SavedState> CREATOR =
                new MasterPasswordSavedStateCreator();
    }

    /**
     * Lets a caller supply the value that check 3 compares against without running check 2.
     */
    public void setNewPassword(String password) {
        newPassword = password;
    }
}
