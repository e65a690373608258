/*
 * A step of the two-step verification wizard that lists the backup codes found in its arguments,
 * one per line. onCreateView inflates the layout and binds three views: the code text, the copy
 * button and the next button. onViewCreated fills the text and wires both buttons. Next posts a
 * Done step on the event bus, and the binding is dropped when the view is destroyed.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmetix.android.R;
import com.dalmetix.android.event.TwoStepVerificationWizardNextStepEvent;
import com.dalmetix.android.ui.twostepverification.fragment.NextButtonClickListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Wizard step showing the one-time backup codes the server returned (the "keyData" argument), with
 * a button to copy them (ClickDispatcher); next finishes the setup.
 */
public class SecurityCodeFragment extends BaseFragment {
    public OptionsBinding binding;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_two_step_verification_backup_security_code, container, false);
        // Three ids in the order code, copy, next; they are read back as primaryView,
        // secondaryView and nextButton.
        binding = OptionsBinding.bind(view, R.id.fr_tsvbsc_code, R.id.fr_tsvbsc_button_copy, R.id.fr_tsvbsc_button_next);
        return view;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Missing arguments or a missing "keyData" entry give null data, and the code text keeps
        // what the layout holds.
        TwoStepVerificationWizardNextStepEvent.Data data = arguments == null ? null
                : (TwoStepVerificationWizardNextStepEvent.Data) arguments.getSerializable("keyData");
        if (data != null && data.oneTimeCodes != null) {
            ((TextView) binding.primaryView).setText(TextUtils.join("\n", data.oneTimeCodes));
        }
        binding.secondaryView.setOnClickListener(new ClickDispatcher(this, 28));
        FabHelper.apply(binding.nextButton);
        binding.nextButton.setOnClickListener(new NextButtonClickListener(this));
    }

    public final void onClickButtonNext() {
        // The Done step carries no data.
        EventBus.getDefault().post(new TwoStepVerificationWizardNextStepEvent(TwoStepVerificationWizardNextStepEvent.Step.Done, null));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulled so the fragment does not hold the destroyed views; it stays null until the next
        // onCreateView.
        binding = null;
    }
}
