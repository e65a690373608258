package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.dalmetix.android.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * PIN pad for changing or checking the app PIN, by mode: 1 checks the current PIN and goes on to
 * a new one, 2 asks for a new PIN, 3 asks for it again and stores it, 4 only checks the current
 * PIN (PinCheckResultEvent). The fourth digit runs the mode's step (ActionRunnable).
 */
public class ChangePinFragments extends BaseFragment {
    public static final int PIN_LENGTH = 4;
    private static final String ARG_MODE = "arg_mode";

    public int mode;
    public String enteredPin = "";
    public String firstPin;
    public String pin;
    public int failedAttempts;
    public Context context;
    public Activity activity;
    public Object pinStorage;
    public PrefsRepository prefsRepository;
    public AlertDialog dialog;
    public ChangePinBinding binding;
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public static ChangePinFragments createStep(int step) {
        return create(step);
    }

    public static ChangePinFragments create(int mode) {
        ChangePinFragments fragment = new ChangePinFragments();
        Bundle arguments = new Bundle();
        arguments.putInt(ARG_MODE, mode);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        mode = arguments == null ? 1 : arguments.getInt(ARG_MODE, 1);
        // The PIN is kept in the signed-in user's preferences.
        prefsRepository = (PrefsRepository) AppComponentHolder.getComponent().userPrefsProvider.get();
        pinStorage = prefsRepository;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_unlock_pin, container, false);
        binding = ChangePinBinding.bind(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = requireContext();
        activity = requireActivity();
        binding.useMasterPasswordButton.setVisibility(View.GONE);
        binding.lockedLabel.setVisibility(View.GONE);
        binding.progress.setVisibility(View.GONE);
        binding.keyboard.setOnClickKeypadListener(this::onKey);
        binding.deleteButton.setOnClickListener(v -> {
            if (!enteredPin.isEmpty()) {
                enteredPin = enteredPin.substring(0, enteredPin.length() - 1);
                updateSymbols();
            }
        });
        switchMode(mode);
    }

    /**
     * A digit from the keypad; the fourth one runs the current mode's step.
     */
    public final void onKey(char key) {
        if (enteredPin.length() >= PIN_LENGTH) {
            return;
        }
        enteredPin = enteredPin + key;
        updateSymbols();
        binding.errorLabel.setVisibility(View.INVISIBLE);
        binding.hintLabel.setVisibility(View.VISIBLE);
        if (enteredPin.length() == PIN_LENGTH) {
            pin = enteredPin;
            new ActionRunnable(this, 14).run();
        }
    }

    private void updateSymbols() {
        for (int i = 0; i < binding.symbols.length; i++) {
            binding.symbols[i].setChecked(i < enteredPin.length());
        }
    }

    /** Goes to a mode, with an empty pad and that mode's hint. */
    public final void switchMode(int mode) {
        this.mode = mode;
        clearInput(null);
        binding.errorLabel.setVisibility(View.INVISIBLE);
        binding.hintLabel.setVisibility(View.VISIBLE);
        binding.hintLabel.setText(mode == 2 ? R.string.EnterNewPin : mode == 3 ? R.string.ConfirmNewPin : R.string.EnterCurrentPin);
    }

    public final void showStep(int mode) {
        switchMode(mode);
    }

    /** Empties the pad after a wrong PIN was shown as wrong. The argument is unused. */
    public final void finishFlow(@Nullable Object ignored) {
        clearInput(null);
    }

    /** Empties the pad. The argument is unused; callers pass null. */
    public final void clearInput(@Nullable Object ignored) {
        enteredPin = "";
        updateSymbols();
    }

    public final void addSubscription(Disposable subscription) {
        subscriptions.add(subscription);
    }

    @Override
    public void onDestroy() {
        subscriptions.dispose();
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
