/*
 * PIN unlock fragment. It collects four keypad digits, compares them with the "PINv2" string in
 * the user preferences, and hands the outcome to PinLoginTask. The pin buffer drives the four
 * check-mark symbols through updateSymbols; clearPin and onClickButtonDelete edit the same buffer.
 * Sign-in progress arrives as SignInProgressEvent on the EventBus taken from the app component in
 * onCreate, and showProgress shows it. Choosing the master password either posts
 * UseMasterPasswordEvent or, while the secure database is open, runs a loading-dialog flow
 * observed by ResultObserver.
 */
package com.dalmetix.android.ui.auth.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.dalmetix.android.R;
import com.dalmetix.android.sync.event.sync.SyncProgressEvent;
import com.dalmetix.android.ui.auth.event.SignInProgressEvent;
import com.dalmetix.android.ui.auth.event.UseMasterPasswordEvent;
import com.dalmetix.android.widget.AppPinKeyboardView;

import unnamed.AndroidSchedulers;
import unnamed.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import unnamed.AppComponentHolder;
import unnamed.BaseDelegate;
import unnamed.DialogRequest;
import unnamed.EventBusFragment;
import unnamed.FabHelper;
import unnamed.ItemMapper;
import unnamed.LoadingDialog;
import unnamed.ResultObserver;
import unnamed.SecureDatabaseHelper;

/**
 * PIN unlock screen: four digits typed on the app's keypad are checked against the stored PIN.
 * Its views are bound in onViewCreated (PinFragment_ViewBinding).
 */
public class PinFragment extends EventBusFragment {
    /**
     * Also the number of symbol views; onKey starts the check when the buffer reaches this length.
     */
    public static final int PIN_LENGTH = 4;

    ImageView ivLogo;
    TextView errorView;
    TextView enterPinView;
    TextView tvLocked;
    LinearLayout symbolsView;
    AppPinKeyboardView pinKeyboardView;
    Button useMasterPasswordButton;
    Button deleteButton;
    CheckedTextView symbol01View;
    CheckedTextView symbol02View;
    CheckedTextView symbol03View;
    CheckedTextView symbol04View;
    ProgressBar progress;

    public EventBus eventBus;
    /**
     * Counts wrong PINs in this fragment instance; checkPin raises it before PinLoginTask gets the
     * result.
     */
    public int failedAttempts;
    public final StringBuilder pin = new StringBuilder();

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken in onCreate, so it is set before the event handlers or the master-password button
        // use it.
        eventBus = (EventBus) AppComponentHolder.getInstance().eventBusProvider.get();
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_unlock_pin, null);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        FabHelper.setupLogo(ivLogo);
        FabHelper.setupButton(useMasterPasswordButton);
        // The keypad view is passed to its own bindKeyListeners, and onKey is then set as the
        // receiver of its digits.
        pinKeyboardView.bindKeyListeners(pinKeyboardView);
        pinKeyboardView.setOnClickKeypadListener(this::onKey);
        // showProgress touches bound views, so it can only run after ButterKnife.bind; false hides
        // the progress bar.
        showProgress(false);
        // No PIN was typed yet: the error label shows only after a wrong one (PinLoginTask).
        errorView.setVisibility(View.INVISIBLE);
    }

    /**
     * A digit from the keypad. The fourth digit starts the check.
     */
    public final void onKey(char key) {
        // Once four digits are in, further keys are ignored until clearPin or delete shortens the
        // buffer.
        if (pin.length() >= PIN_LENGTH) {
            return;
        }
        pin.append(key);
        updateSymbols();
        if (pin.length() == PIN_LENGTH) {
            checkPin(pin.toString());
        }
    }

    private void checkPin(String entered) {
        // Reads the wrapped SharedPreferences of the user preferences provider, using the same
        // "PINv2" key that SignUpPinActivity writes.
        SharedPreferences preferences = (SharedPreferences) ((BaseDelegate) AppComponentHolder.getInstance().userPrefsProvider.get()).wrapped;
        String storedPin = preferences.getString("PINv2", null);
        // No stored PIN counts as a wrong one. For example, stored "1234" and entered "1243" gives
        // false and one more failed attempt.
        boolean valid = storedPin != null && storedPin.equals(entered);
        if (!valid) {
            failedAttempts++;
        }
        // PinLoginTask gets both outcomes; the buffer is not cleared here, so the four digits stay
        // until clearPin runs.
        new PinLoginTask(this, requireContext()).onResult(valid);
    }

    private void updateSymbols() {
        CheckedTextView[] symbols = {symbol01View, symbol02View, symbol03View, symbol04View};
        for (int i = 0; i < symbols.length; i++) {
            // Symbol i is checked while more than i digits are typed; with three digits, symbols 0
            // to 2 are checked and symbol 3 is not.
            symbols[i].setChecked(i < pin.length());
        }
    }

    /**
     * Empties the typed PIN. The argument is unused; callers pass null.
     */
    public final void clearPin(@Nullable Object ignored) {
        pin.setLength(0);
        updateSymbols();
    }

    public final void showProgress(boolean inProgress) {
        progress.setVisibility(inProgress ? View.VISIBLE : View.GONE);
        // run is called directly, so PinVisibilityRunnable acts at once on the calling thread
        // rather than being posted.
        new PinVisibilityRunnable(this, inProgress).run();
    }

    public final void onClickButtonDelete() {
        if (pin.length() > 0) {
            pin.setLength(pin.length() - 1);
            updateSymbols();
        }
    }

    /**
     * While the vault is still open, the master password screen opens at once only when nothing is
     * left to upload; otherwise the logout dialog asks whether to sync first (ResultObserver kind 7).
     */
    public final void onClickButtonUseMasterPassword() {
        if (SecureDatabaseHelper.isInstanceOpen()) {
            // The database is looked up and mapped with ItemMapper(8) on the io scheduler. Results
            // are delivered on the main thread so the observer can update the UI.
            Flowable flowable = SecureDatabaseHelper.observeInstance().map(new ItemMapper(8)).toFlowable()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            ResultObserver observer = new ResultObserver(this, getContext(), 7);
            ((Flowable) new DialogRequest(7, new LoadingDialog(this), getString(R.string.Loading)).execute(flowable))
                    .subscribe(observer);
            // Handing the observer to addDisposable ties the subscription to this fragment's
            // disposables.
            addDisposable(observer);
        } else {
            eventBus.post(new UseMasterPasswordEvent());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SignInProgressEvent event) {
        showProgress(event.inProgress);
    }

    /** A sync leaves the PIN pad and the digits typed so far alone; a sign-in shows its progress (SignInProgressEvent). */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SyncProgressEvent event) {
        // Removing the sticky event on delivery stops it from being handed again to later
        // subscribers; nothing else is done with it.
        eventBus.removeStickyEvent(event);
    }
}
