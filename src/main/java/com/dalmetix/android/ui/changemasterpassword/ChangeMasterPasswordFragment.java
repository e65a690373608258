/*
 * Takes the user through a step-based master-password screen: checking the old password, creating
 * and confirming a new one, or entering a password that the presenter confirms. onViewCreated
 * picks the starting step from the Flow argument. onClickButtonNext validates the current step
 * through MasterPasswordView and then either advances or hands the passwords to the presenter.
 * onEvent(SyncFinishedEvent) handles the result by showing a dialog, posting an event the host
 * activity finishes on, or replacing the local database with the server copy. The step, forced and
 * dialog fields are shared by these methods, and showStep needs buttonLabels, which onViewCreated
 * fills.
 */
package com.dalmetix.android.ui.changemasterpassword;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmetix.android.R;
import com.dalmetix.android.app.App;
import com.dalmetix.android.database.exception.EmptyDbPasswordException;
import com.dalmetix.android.event.CorrectMasterPasswordEnteredEvent;
import com.dalmetix.android.exception.WrongDbPasswordException;
import com.dalmetix.android.helper.PasswordScanner;
import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.sync.event.sync.SyncFinishedEvent;
import com.dalmetix.android.sync.model.SyncFlow;
import com.dalmetix.android.toolbar.AppToolbar;
import com.dalmetix.android.ui.changemasterpassword.ChangeMasterPasswordActivity.Flow;
import com.dalmetix.android.ui.changemasterpassword.event.MasterPasswordChangedEvent;
import com.dalmetix.android.ui.changemasterpassword.event.MasterPasswordConfirmedToCreateAccountEvent;

import java.io.File;
import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AlertDialogBuilder;
import unnamed.AppLogger;
import unnamed.AppRestarter;
import unnamed.BackPressListener;
import unnamed.BaseFragment2;
import unnamed.ChangeMasterPasswordPresenter;
import unnamed.ErrorDialogHelper;
import unnamed.EventBusWrapper;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FragmentRef;
import unnamed.PrefsRepository;
import unnamed.SecureDatabaseHelper;
import unnamed.Store;
import unnamed.TextHelper;

public class ChangeMasterPasswordFragment extends BaseFragment2 implements BackPressListener {

    private static final String BUNDLE_FLOW = "BUNDLE_FLOW";
    private static final String BUNDLE_NEW_PASSWORD = "BUNDLE_NEW_PASSWORD";

    @BindView(R.id.fr_ch_ps_main_view)
    public MasterPasswordView masterPasswordView;

    @BindView(R.id.fr_ch_ps_button_next)
    public Button nextButton;

    @Inject
    public ChangeMasterPasswordPresenter presenter;

    @Inject
    public PrefsRepository settings;

    @Inject
    public Store dbHelper;

    /**
     * Maps a Step value to the button's string resource; it is filled in onViewCreated and is null
     * before then.
     */
    public HashMap<Integer, Integer> buttonLabels;

    public final Handler handler = new Handler();
    /**
     * Runs two minutes after the entry step is shown, unless a successful confirmation sync
     * or onDestroy removes it first.
     */
    public final Runnable timeoutTask = this::onTimeout;

    /**
     * Holds a Step constant, or 0 if the Flow matched no branch in onViewCreated. The literals 2
     * and 3 used elsewhere are CREATE_NEW_MP and CONFIRM_NEW_MP.
     */
    public int step;
    /**
     * Set for flows the user may not leave; it hides the toolbar navigation and makes isLocked
     * block back except on the confirm step.
     */
    public boolean forced;
    public Flow flow;
    /**
     * Holds the 'password changed' alert while it is open; dismissProgressDialog and onDestroy
     * close it.
     */
    public AlertDialog dialog;

    /**
     * Counts failed confirmation syncs for this fragment instance. It is not saved, so it starts
     * again from zero when the fragment is recreated.
     */
    public int confirmCount;

    private void onTimeout() {
        Context context = getContext();
        // The timeout can fire after the fragment detaches; with no context, the database swap is
        // skipped.
        if (context != null) {
            replaceLocalDbWithServer();
        }
    }

    public final void replaceLocalDbWithServer() {
        AppLogger.info("forgotUpdatedPassword, replace local db with server one");
        File server = SecureDatabaseHelper.getServerDatabaseFile(getContext());
        File local = SecureDatabaseHelper.getDatabaseFile(getContext());
        // The database is closed before its file is deleted. An exception from closing is logged,
        // and the swap goes on anyway.
        try {
            SecureDatabaseHelper.getInstance().close();
        } catch (EmptyDbPasswordException | WrongDbPasswordException e) {
            AppLogger.error(e);
        }
        local.delete();
        // The server copy is moved into the local file's place, and the app is then restarted
        // through AppRestarter.
        server.renameTo(local);
        new AppRestarter(getContext()).restart();
    }

    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Handles the OK button of the 'password changed' alert: it closes the alert and posts
     * MasterPasswordChangedEvent, on which the host activity finishes.
     */
    private void onMasterPasswordChangeConfirmed(DialogInterface dialog, int which) {
        dismissProgressDialog();
        EventBusWrapper.getInstance().post(new MasterPasswordChangedEvent());
    }

    public boolean isLocked() {
        // Example: a forced flow on CREATE_NEW_MP (2) is locked, but on CONFIRM_NEW_MP (3) it is
        // not, so back can return to step 2 through handleBackPress.
        return forced && step != 3;
    }

    public static ChangeMasterPasswordFragment newInstance(Flow flow) {
        return newInstanceWithPassword(flow, null);
    }

    /**
     * The flow and the optional password travel in the arguments bundle, so they survive
     * recreation of the fragment.
     */
    public static ChangeMasterPasswordFragment newInstanceWithPassword(Flow flow, String newPassword) {
        ChangeMasterPasswordFragment f = new ChangeMasterPasswordFragment();
        Bundle args = new Bundle();
        args.putSerializable(BUNDLE_FLOW, flow);
        args.putString(BUNDLE_NEW_PASSWORD, newPassword);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, since presenter is one of the injected fields.
        App.getAppComponent().inject(this);
        presenter.start();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_change_master_password, container, false);
    }

    @Override
    @SuppressLint("UseSparseArrays")
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        buttonLabels = new HashMap<>();
        buttonLabels.put(Step.CHECK_OLD_MP, R.string.Next);
        buttonLabels.put(Step.CREATE_NEW_MP, R.string.Next);
        buttonLabels.put(Step.CONFIRM_NEW_MP, R.string.Update);
        buttonLabels.put(Step.ENTER_NEW_MP_CREATE_ACCOUNT, R.string.CreateAccountv3ScreenConfirmPassword);

        // Each flow sets the start step, and some also set forced. A null flow matches no branch
        // and leaves step at 0, which shows no step.
        flow = (Flow) getSafeArguments().getSerializable(BUNDLE_FLOW);
        String newPassword = getSafeArguments().getString(BUNDLE_NEW_PASSWORD);
        if (flow == Flow.MASTER_PASSWORD_CHANGED) {
            step = Step.ENTER_NEW_MP_CREATE_ACCOUNT;
            forced = true;
        } else if (flow == Flow.ACCOUNT_RESET_OR_CREATED_ON_PORTAL) {
            // A password given by the caller is prefilled in both branches. If PasswordScanner
            // rates it STRONG or VERY_STRONG, the create step is skipped and the user goes
            // straight to confirming it; otherwise the user must pick a new one.
            if (TextHelper.isEmpty(newPassword)) {
                step = Step.CREATE_NEW_MP;
            } else {
                PasswordScanner passwordScanner = new PasswordScanner();
                passwordScanner.scan(newPassword);
                masterPasswordView.setNewPassword(newPassword);
                if (passwordScanner.getStrength() == PasswordScanner.Strength.STRONG
                        || passwordScanner.getStrength() == PasswordScanner.Strength.VERY_STRONG) {
                    step = Step.CONFIRM_NEW_MP;
                } else {
                    step = Step.CREATE_NEW_MP;
                }
            }
        } else if (flow == Flow.CHANGE_MASTER_PASSWORD) {
            step = Step.CHECK_OLD_MP;
        } else if (flow == Flow.FORCE_CHANGE_MASTER_PASSWORD) {
            step = Step.CHECK_OLD_MP;
            forced = true;
        } else if (flow == Flow.FORCE_CHANGE_MASTER_PASSWORD_NO_MP_CONFIRMATION) {
            step = Step.CREATE_NEW_MP;
            forced = true;
        } else if (flow == Flow.CHANGE_MASTER_PASSWORD_NO_MP_CONFIRMATION) {
            step = Step.CREATE_NEW_MP;
        }

        showStep(step);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a pending timeout so it cannot run after the fragment is gone; an open dialog is
        // cancelled as well.
        handler.removeCallbacks(timeoutTask);
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
    }

    @Override
    public void setupToolbar(@NonNull AppToolbar toolbar) {
        super.setupToolbar(toolbar);

        setToolbarTitle(R.string.MasterPassword);
    }

    @Override
    public boolean handleBackPress() {
        // Only the confirm step steps back inside the fragment, to the create step; true tells the
        // caller the press was used.
        if (step == 3) {
            step = 2;
            showStep(step);
            return true;
        }
        return false;
    }

    public final void showStep(int step) {
        // For step 0, or any value without a label, the button keeps its current text.
        Integer buttonLabel = buttonLabels.get(step);
        if (buttonLabel != null) {
            nextButton.setText(buttonLabel);
        }

        switch (step) {
            case Step.CHECK_OLD_MP:
                masterPasswordView.setStep(1);
                break;
            case Step.CREATE_NEW_MP:
                // The view's step numbers (1 to 5) differ from the Step values.
                // FORCE_CHANGE_MASTER_PASSWORD gets its own view layout, 3, for the create step.
                if (flow == Flow.FORCE_CHANGE_MASTER_PASSWORD) {
                    masterPasswordView.setStep(3);
                } else {
                    masterPasswordView.setStep(2);
                }
                break;
            case Step.CONFIRM_NEW_MP:
                masterPasswordView.setStep(4);
                break;
            case Step.ENTER_NEW_MP_CREATE_ACCOUNT:
                // The timeout is posted each time this step is shown. A successful
                // confirmation sync or onDestroy removes it.
                handler.postDelayed(timeoutTask, 120000);
                if (getActivity() != null) {
                    getActivity().setFinishOnTouchOutside(false);
                }
                masterPasswordView.setStep(5);
                break;
        }

        // Forced flows remove the navigation icon entirely; otherwise a modal screen shows a close
        // icon and a normal one a back icon.
        if (forced) {
            getToolbar().setNavigationIcon(null);
        } else if (isModal()) {
            getToolbar().showCloseIcon();
        } else {
            getToolbar().showBackIcon();
        }
    }

    /**
     * Sticky, so a result posted while the fragment was not registered is delivered on
     * registration. The event is then cancelled so the bus does not pass it on.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SyncFinishedEvent event) {
        EventBusWrapper.getInstance().cancelEventDelivery(event);
        new FragmentRef(this).hideProgress();
        if (event.hasFailure()) {
            // after the third failed confirmation the local database is replaced by the server copy
            if (event.flow == SyncFlow.CONFIRM_CHANGED_MASTER_PASSWORD && ++confirmCount >= 3) {
                replaceLocalDbWithServer();
            } else {
                new ErrorDialogHelper(getActivity())
                        .showError(event.getError(), ChangeMasterPasswordFragment::dismissDialog);
            }
        } else {
            switch (event.flow) {
                case CHANGE_MASTER_PASSWORD:
                    // The database key is stored again only when quick unlock or fingerprint is
                    // on. A failure to store it is ignored, and the confirmation dialog is still shown.
                    if (settings.hasStoredData() || ((SharedPreferences) settings.wrapped).getBoolean("USE_FINGERPRINT", false)) {
                        try {
                            dbHelper.put(MemoryStore.INSTANCE.EMAIL, MemoryStore.INSTANCE.DATABASE_KEY);
                        } catch (RuntimeException e) {
                            // do nothing
                        }
                    }
                    // Not cancelable, so the user must press OK, which posts the event that closes
                    // the activity.
                    dialog = new AlertDialogBuilder(requireContext())
                            .setTitle(R.string.MasterPassChangedTitle)
                            .setMessage(R.string.RememberToUseNewPassword)
                            .setPositiveButton(R.string.OK, this::onMasterPasswordChangeConfirmed)
                            .setCancelable(false)
                            .create();
                    dialog.show();
                    break;
                case CONFIRM_CHANGED_MASTER_PASSWORD:
                    if (settings.hasStoredData() || ((SharedPreferences) settings.wrapped).getBoolean("USE_FINGERPRINT", false)) {
                        try {
                            dbHelper.put(MemoryStore.INSTANCE.EMAIL, MemoryStore.INSTANCE.DATABASE_KEY);
                        } catch (RuntimeException e) {
                            // do nothing
                        }
                    }
                    // The host activity finishes on this event, and the pending timeout is removed
                    // so it cannot swap the database afterwards.
                    EventBusWrapper.getInstance().post(new CorrectMasterPasswordEnteredEvent());
                    handler.removeCallbacks(timeoutTask);
                    break;
            }
        }
    }

    public final void dismissProgressDialog() {
        // Closes and forgets the alert held in dialog if it is showing. The progress from
        // FragmentRef is hidden separately in onEvent.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @OnClick(R.id.fr_ch_ps_button_next)
    public void onClickButtonNext() {
        switch (step) {
            case Step.CHECK_OLD_MP:
                // A failed validation leaves step unchanged.
                if (!masterPasswordView.validate(1)) {
                    break;
                }
                step = 2;
                showStep(step);
                break;
            case Step.CREATE_NEW_MP:
                if (!masterPasswordView.validate(2)) {
                    break;
                }
                step = Step.CONFIRM_NEW_MP;
                showStep(step);
                break;
            case Step.CONFIRM_NEW_MP:
                if (!masterPasswordView.validate(3)) {
                    break;
                }

                // Ordinary and forced changes send the old password the user typed on step 1.
                if (flow == Flow.CHANGE_MASTER_PASSWORD ||
                        flow == Flow.FORCE_CHANGE_MASTER_PASSWORD) {
                    new FragmentRef(this).showProgress(getText(R.string.UpdatingData));
                    presenter.changeMasterPassword(masterPasswordView.oldPassword, masterPasswordView.newPassword);
                } else if (flow == Flow.FORCE_CHANGE_MASTER_PASSWORD_NO_MP_CONFIRMATION ||
                        flow == Flow.CHANGE_MASTER_PASSWORD_NO_MP_CONFIRMATION) {
                    // Flows without the old-password step use the password held in MemoryStore
                    // instead.
                    new FragmentRef(this).showProgress(getText(R.string.UpdatingData));
                    presenter.changeMasterPassword(MemoryStore.INSTANCE.PASSWORD, masterPasswordView.newPassword);
                } else if (flow == Flow.ACCOUNT_RESET_OR_CREATED_ON_PORTAL) {
                    // No sync happens here: the chosen password goes out in an event, and the host
                    // activity finishes on it.
                    EventBusWrapper.getInstance().post(new MasterPasswordConfirmedToCreateAccountEvent(masterPasswordView.getPassword()));
                }

                break;
            case Step.ENTER_NEW_MP_CREATE_ACCOUNT:
                String password = masterPasswordView.getPassword();
                // An empty entry is ignored without feedback.
                if (TextHelper.isEmpty(password)) {
                    return;
                }

                new FragmentRef(this).showProgress(getText(R.string.UpdatingData));
                // The progress stays up until onEvent(SyncFinishedEvent) hides it.
                presenter.confirmMasterPassword(password);
                break;
        }
    }

    /**
     * Step ids used by this fragment's step field and by buttonLabels; 101 keeps the confirm-only
     * step apart from the change sequence 1 to 3.
     */
    private static class Step {
        static final int CHECK_OLD_MP = 1;
        static final int CREATE_NEW_MP = 2;
        static final int CONFIRM_NEW_MP = 3;
        static final int ENTER_NEW_MP_CREATE_ACCOUNT = 101;
    }

}
