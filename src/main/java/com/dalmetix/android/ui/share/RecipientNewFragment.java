/*
 * Form for adding one share recipient by email. The permission defaults to READONLY_VISIBLE and
 * can be changed through a choice dialog. On Add, the input passes through several gates in order:
 * the form annotations, a self-share check, a duplicate check against existing emails, and the
 * optional restrict-by-domain policy. A failure at any gate shows an error and stops. On success
 * the keyboard is hidden and a sticky RecipientAddedEvent is posted, which RecipientNewActivity
 * answers by finishing.
 */
package com.dalmetix.android.ui.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmetix.android.R;
import com.dalmetix.android.database.Permission;
import com.dalmetix.android.database.beans.Policy;
import com.dalmetix.android.policy.Policies;
import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.toolbar.AppToolbar;
import com.dalmetix.android.ui.share.event.RecipientAddedEvent;
import com.dalmetix.android.ui.share.model.ShareRecipient;
import com.dalmetix.android.widget.AppInputField;

import eu.inmite.android.lib.validations.form.annotations.NotEmpty;
import eu.inmite.android.lib.validations.form.annotations.RegExp;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.BackInterceptable;
import unnamed.ChoiceHolder;
import unnamed.DialogHelper2;
import unnamed.FabHelper;
import eu.inmite.android.lib.validations.form.FormValidator;
import eu.inmite.android.lib.validations.form.callback.SimpleErrorPopupCallback;
import unnamed.StringUtils;
import unnamed.ToolbarFragment;
import unnamed.EventBus;

public class RecipientNewFragment extends ToolbarFragment implements BackInterceptable {

    public Permission permission;
    @BindView(R.id.fr_rn_button_add)
    Button buttonAdd;
    @BindView(R.id.fr_rn_permission)
    AppInputField permissionView;
    /**
     * The validator runs NotEmpty first (order 1) and then the pattern (order 2). The pattern
     * allows no '@' in the local part or the domain, so a valid address has exactly one '@'.
     */
    @BindView(R.id.fr_np_email)
    @NotEmpty(messageId = R.string.RequiredField, order = 1)
    @RegExp(value = "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+", messageId = R.string.ValidEmailAddress
        , order = 2)
    EditText emailView;

    /**
     * Bundles the profile id and the existing emails under the keys the click handler reads later.
     */
    public static RecipientNewFragment newInstance(String profileId, ArrayList<String> recipients) {
        Bundle args = new Bundle();
        args.putString("argProfileId", profileId);
        args.putStringArrayList("argExistingEmails", recipients);
        RecipientNewFragment fragment = new RecipientNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void setupToolbar(AppToolbar toolbar) {
        toolbar.reset();
        setTitleRes(R.string.Recipient);
        toolbar.showCloseIcon();
    }

    @OnClick
    public void onClickButtonAdd() {
        SimpleErrorPopupCallback listener = new SimpleErrorPopupCallback(getContext(), true);
        // Validation checks the annotated fields. On failure the SimpleErrorPopupCallback shows
        // the error and nothing else runs.
        if (FormValidator.validate(this, listener)) {
            // The lowercased copy is used only for comparisons. Both checks also ignore case.
            String email = emailView.getText().toString().toLowerCase();
            // Sharing with the address held in MemoryStore.INSTANCE.EMAIL, the user's own account,
            // is refused.
            if (email.equalsIgnoreCase(MemoryStore.INSTANCE.EMAIL)) {
                emailView.setError(getText(R.string.share_to_self_warrning));
                return;
            }
            // A null list skips the duplicate check. A match shows the EnterValidEmail error on
            // the field.
            ArrayList<String> existingEmails = getSafeArguments().getStringArrayList("argExistingEmails");
            if (existingEmails != null) {
                for (String e : existingEmails) {
                    if (email.equalsIgnoreCase(e)) {
                        emailView.setError(getText(R.string.EnterValidEmail));
                        return;
                    }
                }
            }

            // Re-reads the field so that the recipient keeps the case the user typed, not the
            // lowercased copy.
            email = emailView.getText().toString();

            if (Policies.INSTANCE.isEnabled(Policy.Identifier.RESTRICT_SHARING_BY_DOMAIN)) {
                Policy policy = Policies.INSTANCE.get(Policy.Identifier.RESTRICT_SHARING_BY_DOMAIN);
                String displayValue = policy == null ? null : policy.getDisplayValue();
                boolean canShare = false;
                // an empty domain list allows no recipient
                if (!StringUtils.isEmpty(displayValue)) {
                    String address = email == null ? "" : email;
                    // Because of the validated pattern, splitting on '@' yields two parts, and
                    // tokens[1] is the domain.
                    String[] tokens = address.split("@");
                    String domain = address.length() < 2 ? "" : tokens[1];
                    tokens = displayValue.split("\\s*,\\s*");
                    for (String t : tokens) {
                        // Empty tokens, such as those from ",," or a trailing comma, are skipped
                        // so that they cannot match.
                        if (StringUtils.isEmpty(t)) {
                            continue;
                        }
                        if (domain.equalsIgnoreCase(t)) {
                            canShare = true;
                            break;
                        }
                    }
                }
                if (!canShare) {
                    Policy policy1 = Policies.INSTANCE.get(Policy.Identifier.RESTRICT_SHARING_BY_DOMAIN);
                    displayValue = policy1 == null ? null : policy1.getDisplayValue();
                    // The error message lists the allowed domains from the policy's display value.
                    String message = getString(R.string.PolicyRestrictRecipients) + " " + displayValue + ".";
                    new DialogHelper2(getContext(), 4).showErrorDialog(message, null);
                    return;
                }
            }

            // New recipients are always of type ACCOUNT and carry the currently selected
            // permission.
            ShareRecipient recipient = new ShareRecipient(email, ShareRecipient.Type.ACCOUNT, permission);
            Activity activity = getActivity();
            if (activity != null) {
                // The soft keyboard is hidden from the focused view before the event is posted.
                // With no activity or no focused view, this step is skipped.
                View view = activity.getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm =
                            (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }

            EventBus.getDefault().postSticky(new RecipientAddedEvent(recipient));
        }
    }

    @OnClick
    public void onClickPermission() {
        // Opens the same choice list as the edit screen. The ShareCallback tag here is 1.
        new ChoiceHolder(7).show(getContext(), Permission.VALUES_MAX_EDITOR, permission,
                new ShareCallback(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recipient_new, container, false);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the chosen permission across recreation.
        outState.putSerializable("keyPermission", permission);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        FabHelper.setUp(buttonAdd);

        // A restored permission comes first, and a missing key throws. A fresh screen falls back
        // to READONLY_VISIBLE.
        if (savedInstanceState != null) {
            permission = Objects.requireNonNull((Permission) savedInstanceState.getSerializable("keyPermission"));
            permissionView.setText(permission.toLocalizedString(getContext()));
        }

        if (permission == null) {
            permission = Permission.READONLY_VISIBLE;
            permissionView.setText(permission.toLocalizedString(getContext()));
        }
    }

    @Override
    public final boolean hasChanges() {
        // Reports changes unconditionally, whatever has been typed.
        return true;
    }

}
