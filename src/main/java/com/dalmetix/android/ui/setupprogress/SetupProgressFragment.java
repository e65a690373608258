/*
 * Shows the setup checklist: four step views, two promo images and a checkbox that decides whether
 * the list shows on startup. Once the view exists, it loads the progress off the main thread and
 * hands it to SetupProgressObserver. That observer ticks the steps or, when all of them are done,
 * ends the screen. A tap on a step posts a sticky SetupProgressStepEvent naming that step, and the
 * close tap posts UpNavigationEvent. The checkbox writes SHOW_SETUP_PROGRESS back to the user
 * preferences fetched in onCreate.
 */
package com.dalmetix.android.ui.setupprogress;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.dalmetix.android.R;
import com.dalmetix.android.app.App;
import com.dalmetix.android.event.SetupProgressStepEvent;
import com.dalmetix.android.event.UpNavigationEvent;

import io.reactivex.Flowable;

import unnamed.AndroidSchedulers;
import unnamed.AppComponentHolder;
import unnamed.BaseFragment;
import unnamed.EventBus;
import unnamed.FabHelper;
import unnamed.PrefStore;
import unnamed.PrefsRepository;
import unnamed.ProgressMapper;
import unnamed.ProgressSource;
import unnamed.WorkerSchedulers;

public class SetupProgressFragment extends BaseFragment {

    @BindView(R.id.fr_sp_setup_2)
    SetupProgressView setup2;
    @BindView(R.id.fr_sp_setup_3)
    SetupProgressView setup3;
    @BindView(R.id.fr_sp_setup_4)
    SetupProgressView setup4;
    @BindView(R.id.fr_sp_setup_5)
    SetupProgressView setup5;
    @BindView(R.id.fr_sp_top_bar)
    FrameLayout topBar;
    @BindView(R.id.fr_sp_iv_pb_promo_1)
    ImageView ivPbPromo1;
    @BindView(R.id.fr_sp_iv_pb_promo_2)
    ImageView ivPbPromo2;
    @BindView(R.id.fr_sp_ch_show_on_startup)
    CheckBox showSetupProgressOnStartup;
    /**
     * Assigned in onCreate, which runs before onViewCreated and the checkbox handler read it.
     */
    public PrefStore preferences;

    @OnClick
    public void onCloseClick() {
        EventBus.getDefault().post(new UpNavigationEvent());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setup_progress, container, false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App app = App.instance;
        // The signed-in user's settings, where SHOW_SETUP_PROGRESS is kept; later calls cast them
        // to PrefsRepository.
        preferences = (PrefStore) AppComponentHolder.getComponent().userPrefsProvider.get();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FabHelper.applyStyle(topBar);

        // Falls back to true when the key was never stored, so a new user starts with the list set
        // to show on startup.
        showSetupProgressOnStartup.setChecked(((SharedPreferences) ((PrefsRepository) preferences).wrapped)
                .getBoolean("SHOW_SETUP_PROGRESS", true));

        // The callable runs on the background scheduler and the mapped result arrives on the main
        // thread, because the observer changes the step views.
        ProgressSource source = new ProgressSource(5);
        Flowable stream = Flowable.fromCallable(source)
                .map(new ProgressMapper(0))
                .subscribeOn(WorkerSchedulers.background)
                .observeOn(AndroidSchedulers.mainThread());
        SetupProgressObserver observer = new SetupProgressObserver(this, getContext());
        stream.subscribe(observer);
        // Registering the observer with the fragment's disposables lets it be disposed along with
        // the fragment's other subscriptions.
        addDisposable(observer);

        ivPbPromo1.setVisibility(View.VISIBLE);
        ivPbPromo2.setVisibility(View.VISIBLE);
    }

    @OnClick
    public void onSetupProgress2Click() {
        // The step posted depends on step 2's current state: when it is already checked the user
        // goes to CREATE_PASSWORD, and otherwise to CREATE_FIRST_PASSWORD.
        EventBus.getDefault().postSticky(new SetupProgressStepEvent(setup2.checked
                ? SetupProgressStepEvent.Step.CREATE_PASSWORD
                : SetupProgressStepEvent.Step.CREATE_FIRST_PASSWORD));
    }

    @OnClick
    public void onSetupProgress3Click() {
        EventBus.getDefault().postSticky(new SetupProgressStepEvent(SetupProgressStepEvent.Step.CREATE_SECURE_NOTE));
    }

    @OnClick
    public void onSetupProgress4Click() {
        EventBus.getDefault().postSticky(new SetupProgressStepEvent(SetupProgressStepEvent.Step.CREATE_IDENTITY));
    }

    @OnClick
    public void onSetupProgress5Click() {
        EventBus.getDefault().postSticky(new SetupProgressStepEvent(SetupProgressStepEvent.Step.CREATE_EMERGENCY));
    }

    /**
     * Called through the CheckedListener that the view binding attaches to the checkbox, so each
     * toggle is stored at once under the same key that onViewCreated reads.
     */
    @SuppressWarnings("unused")
    @OnCheckedChanged
    public void onShowOnStartupChanged(boolean enable) {
        ((PrefsRepository) preferences).storeBoolean("SHOW_SETUP_PROGRESS", enable);
    }

}
