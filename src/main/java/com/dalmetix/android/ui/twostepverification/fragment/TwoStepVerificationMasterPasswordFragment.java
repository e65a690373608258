/*
 * Master-password step of the two-step verification wizard: the user retypes the password, which
 * is checked against the key held in MemoryStore before the wizard moves on to the Options step.
 * onCreateView inflates the layout and binds buttonNext and mPasswordView. onViewCreated then
 * focuses the password field and opens the keyboard. onClickButtonNext does the check and shows an
 * error dialog on a mismatch; on success it hides the keyboard and posts the next-step event.
 */
package com.dalmetix.android.ui.twostepverification.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmetix.android.R;
import com.dalmetix.android.event.TwoStepVerificationWizardNextStepEvent;
import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.widget.PasswordEditText;

import java.util.Objects;

import unnamed.BaseFragment;
import unnamed.DialogHelper2;
import unnamed.FabHelper;
import unnamed.SecureDatabaseHelper;
import unnamed.EventBus;

public class TwoStepVerificationMasterPasswordFragment extends BaseFragment {

    @BindView(R.id.fr_tsvmp_button_next)
    Button buttonNext;

    @BindView(R.id.fr_tsvmp_password)
    PasswordEditText mPasswordView;

    @OnClick
    public void onClickButtonNext() {
        // The stored key is the expected value; when none is held the click does nothing and shows
        // no dialog.
        String password = MemoryStore.INSTANCE.DATABASE_KEY;
        if (password == null) {
            return;
        }

        // The key is built from the stored email and the typed text, so the same password matches
        // only together with the same email. requireNonNull throws if the field has no text
        // object.
        String hashKey = SecureDatabaseHelper.buildHashKey(
                MemoryStore.INSTANCE.EMAIL,
                Objects.requireNonNull(mPasswordView.getText()).toString());
        // On a mismatch the user stays on this step after the error dialog.
        if (!password.equals(hashKey)) {
            new DialogHelper2(getContext(), 2).showErrorDialog(getText(R.string.PleaseEnterCorrectPasswordTSV), null);
            return;
        }

        Activity activity = getActivity();
        if (activity != null) {
            // Hides the keyboard from whichever view has focus right now; a missing activity,
            // focused view or service just skips this.
            View view = activity.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm =
                        (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        TwoStepVerificationWizardNextStepEvent event =
                new TwoStepVerificationWizardNextStepEvent(TwoStepVerificationWizardNextStepEvent.Step.Options, null);
        EventBus.getDefault().post(event);
    }

    @Override
    public final View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_two_step_verification_master_password, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FabHelper.a(buttonNext);
        View passwordView = mPasswordView;
        if (passwordView.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) passwordView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // 1 is InputMethodManager.SHOW_IMPLICIT, and the keyboard is requested only when
                // the field actually took focus.
                imm.showSoftInput(passwordView, 1);
            }
        }
    }
}
