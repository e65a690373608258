/*
 * Runs the biometric unlock screen. Each onStart resets the views and opens a BiometricPrompt, and
 * FingerprintAuthCallback handles the result through this fragment's shared fields unlockButton,
 * eventBus and autofill. updateViewsVisibility switches between a progress state and a controls
 * state. Sign-in progress events and sticky sync progress events both drive that switch. The order
 * of setup matters: onCreate sets eventBus and autofill before any callback reads them, and
 * onViewCreated binds the views before onStart touches them.
 */
package com.dalmetix.android.ui.auth.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import com.dalmetix.android.R;
import com.dalmetix.android.app.App;
import com.dalmetix.android.sync.event.sync.SyncProgressEvent;
import com.dalmetix.android.ui.auth.event.SignInProgressEvent;
import com.dalmetix.android.ui.auth.event.UseMasterPasswordEvent;

import java.util.concurrent.Executor;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AndroidSchedulers;
import unnamed.AppComponentHolder;
import unnamed.DialogRequest;
import unnamed.EventBusFragment;
import unnamed.FabHelper;
import unnamed.ItemMapper;
import unnamed.LoadingDialog;
import unnamed.ResultObserver;
import unnamed.SecureDatabaseHelper;
import unnamed.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FingerprintFragment extends EventBusFragment {

    /**
     * These view fields are filled by ButterKnife.bind in onViewCreated, so they are null before
     * that call.
     */
    @BindView(R.id.fr_fp_iv_logo)
    ImageView ivLogo;
    @BindView(R.id.fr_fp_bt_unlock)
    Button unlockButton;
    @BindView(R.id.fr_fp_button_use_master_password)
    Button useMasterPasswordButton;
    @BindView(R.id.fr_fp_tv_locked)
    TextView tvLocked;
    @BindView(R.id.fr_fp_progress)
    ProgressBar progress;

    /**
     * Taken from the app component in onCreate; FingerprintAuthCallback also posts through it.
     */
    public EventBus eventBus;

    /**
     * Read from ARG_AUTOFILL and false when that argument is missing. When true, each biometric
     * error or failure immediately posts UseMasterPasswordEvent.
     */
    public boolean autofill;

    /**
     * Creates a new BiometricPrompt on every call. The main executor makes FingerprintAuthCallback
     * run on the UI thread, where it may touch views. The unlock button is hidden while the prompt
     * is shown, and the callback makes it visible again on error or failure.
     */
    public final void showBiometricPrompt() {
        Executor executor = ContextCompat.getMainExecutor(requireContext());
        BiometricPrompt prompt = new BiometricPrompt(this, executor, new FingerprintAuthCallback(this));
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.UnlockDalmeTix))
                .setNegativeButtonText(getString(R.string.Cancel))
                .build();
        prompt.authenticate(promptInfo);
        unlockButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Passing true shows the progress bar and hides the three controls with INVISIBLE, which keeps
     * their layout space. Passing false hides the progress bar with GONE and shows the controls
     * again.
     */
    public final void updateViewsVisibility(boolean progressVisible) {
        progress.setVisibility(progressVisible ? View.VISIBLE : View.GONE);
        int visibility = progressVisible ? View.INVISIBLE : View.VISIBLE;
        unlockButton.setVisibility(visibility);
        tvLocked.setVisibility(visibility);
        useMasterPasswordButton.setVisibility(visibility);
    }

    /**
     * The binding class attaches a click listener to the unlock button that leads here, which lets
     * the user retry the prompt.
     */
    @OnClick
    public void onClickButtonFingerprint() {
        showBiometricPrompt();
    }

    /**
     * If the secure database instance is open, this loads from it instead of posting an event. The
     * load maps the instance with ItemMapper(8), runs on the io scheduler, delivers on the main
     * thread and is wrapped by a DialogRequest that shows a loading dialog. Otherwise it only
     * posts UseMasterPasswordEvent.
     */
    @OnClick
    public void onClickButtonMP() {
        if (SecureDatabaseHelper.isInstanceOpen()) {
            Flowable flowable = SecureDatabaseHelper.observeInstance()
                    .map(new ItemMapper(8))
                    .toFlowable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            Flowable flowableWithWait = (Flowable) new DialogRequest(7, new LoadingDialog(this),
                    getString(R.string.Loading))
                    .execute(flowable);
            ResultObserver observer = new ResultObserver(this, getContext(), 3);
            flowableWithWait.subscribe(observer);
            // Registering the observer via addDisposable ties the subscription to the fragment
            // rather than letting it run unowned.
            addDisposable(observer);
        } else {
            eventBus.post(new UseMasterPasswordEvent());
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App app = App.instance;
        eventBus = (EventBus) AppComponentHolder.getInstance().eventBusProvider.get();
        // getSafeArguments is read with a default of false, so a missing key leaves autofill off.
        autofill = getSafeArguments().getBoolean("ARG_AUTOFILL", false);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_unlock_fingerprint, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SignInProgressEvent event) {
        // Mirrors sign-in state: true shows the progress state and false shows the controls.
        updateViewsVisibility(event.inProgress);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Controls are reset to visible before prompting, so a progress state left over from an
        // earlier start does not remain.
        updateViewsVisibility(false);
        showBiometricPrompt();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        FabHelper.setupLogo(ivLogo);
        FabHelper.setupButton(useMasterPasswordButton);
    }

    /**
     * Sticky, so a sync progress posted before this fragment subscribed is still delivered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SyncProgressEvent event) {
        // The sticky event is removed once handled, so later subscribers do not receive stale
        // progress.
        eventBus.removeStickyEvent(event);
        // Completed or exactly 100 shows the controls; below 100 shows progress. For example,
        // progress 40 that is not completed shows the progress bar. A value above 100 that is not
        // completed matches neither branch and leaves the views as they are.
        if (event.isCompleted() || event.progress == 100) {
            updateViewsVisibility(false);
        } else if (event.progress < 100) {
            updateViewsVisibility(true);
        }
    }

}
