/*
 * Inflates the two-step options layout, binds its SMS option, app option and Next button, and
 * wires Next to a ClickDispatcher. The binding exists only between onCreateView and onDestroyView.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmetix.android.R;

/**
 * Wizard step choosing how codes arrive: by SMS (primary) or from an authenticator app
 * (secondary). Next (ClickDispatcher) opens the chosen method's step.
 */
public class TwoStepMethodFragment extends BaseFragment {
    public OptionsBinding binding;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_two_step_verification_options, container, false);
        // Must run before onViewCreated, which reads binding.nextButton.
        binding = OptionsBinding.bind(view, R.id.fr_tsvo_sms, R.id.fr_tsvo_app, R.id.fr_tsvo_button_next);
        return view;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FabHelper.apply(binding.nextButton);
        binding.nextButton.setOnClickListener(new ClickDispatcher(this, 29));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment holds no destroyed views; any use of binding after this throws
        // NullPointerException.
        binding = null;
    }
}
