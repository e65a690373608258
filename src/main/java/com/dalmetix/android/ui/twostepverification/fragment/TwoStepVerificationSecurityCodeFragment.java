/*
 * Checks the authenticator's first code. Next accepts only input of exactly six characters after
 * trimming, then disables itself and starts VerifySecurityCodeTask. TaskResultEvent arrives on the
 * main thread and re-enables Next; unless showFailure reports a failure, the wizard is told to
 * move to the BackupPhone step.
 */
package com.dalmetix.android.ui.twostepverification.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmetix.android.R;
import com.dalmetix.android.event.TwoStepVerificationWizardNextStepEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseEvent;
import unnamed.ResultEventTask;
import unnamed.EventBusFragment;
import unnamed.FabHelper;

/**
 * Wizard step that checks the first code of the authenticator app with the server
 * (VerifySecurityCodeTask); a correct code goes on to the backup phone.
 */
public class TwoStepVerificationSecurityCodeFragment extends EventBusFragment {
    /**
     * The exact length the trimmed input must have.
     */
    private static final int CODE_LENGTH = 6;

    @BindView(R.id.fr_tsvsc_security_code)
    EditText securityCodeView;
    @BindView(R.id.fr_tsvsc_button_next)
    Button buttonNext;

    /**
     * The outcome of the check: empty when the code was accepted, else the exception.
     */
    public static final class TaskResultEvent extends BaseEvent {
        public TaskResultEvent() {
            super((Object) null);
        }

        public TaskResultEvent(Exception e) {
            super(e);
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_two_step_verification_security_code, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FabHelper.apply(buttonNext);
    }

    @OnClick
    public void onClickButtonNext() {
        String code = securityCodeView.getText().toString().trim();
        // Only the length is checked here: " 123456 " trims to six characters and goes on, while
        // "12345" or "1234567" get the error and keep the focus.
        if (code.length() != CODE_LENGTH) {
            securityCodeView.setError(getText(R.string.PleaseEnterCorrect6DigitCode));
            securityCodeView.requestFocus();
            return;
        }
        // Kept off while the check runs, so the same code isn't sent twice.
        buttonNext.setEnabled(false);
        new VerifySecurityCodeTask(requireContext(), code).execute();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskResultEvent event) {
        // Turned back on for both outcomes, so a rejected code can be typed again.
        buttonNext.setEnabled(true);
        if (ResultEventTask.showFailure(getContext(), event)) {
            return;
        }
        // A successful result carries no data; the event only names the next step.
        EventBus.getDefault().post(new TwoStepVerificationWizardNextStepEvent(TwoStepVerificationWizardNextStepEvent.Step.BackupPhone, null));
    }
}
