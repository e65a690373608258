/*
 * Asks the user during sign-up whether to stay connected and saves the answer. Both buttons call
 * saveStayConnected with true or false. It builds a Flowable that maps the choice through
 * StayConnectedFunction on the io worker scheduler and delivers on the main thread. That Flowable
 * is wrapped with a loading dialog showing the SavingData text, and a ResultObserver is subscribed
 * and added to the activity's disposables. appSettings is fetched from the app component in
 * onCreate.
 */
package com.dalmetix.android.ui.auth.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmetix.android.R;
import com.dalmetix.android.activity.BaseActivity;
import com.dalmetix.android.app.App;

import io.reactivex.Flowable;

import unnamed.AppComponentHolder;
import unnamed.DeferredPublisher;
import unnamed.DialogRequest;
import unnamed.FabHelper;
import unnamed.LoadingDialog;
import unnamed.PreferenceStore;
import unnamed.Result2;
import unnamed.ResultObserver;
import unnamed.StayConnectedFunction;
import unnamed.UiSchedulers;
import unnamed.ValueFactory;
import unnamed.WorkerSchedulers;

/**
 * "Stay connected" screen of the sign up process.
 */
public class SignUpStayConnectedActivity extends BaseActivity {
    public PreferenceStore appSettings;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stay_connected);
        ButterKnife.bind(this);
        App app = App.instance;
        this.appSettings = (PreferenceStore) AppComponentHolder.getComponent().appSettingsProvider.get();

        FabHelper.apply(findViewById(R.id.ac_sc_button_no));
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SignUpStayConnectedActivity.class));
    }

    /**
     * The annotation carries no id; SignUpStayConnectedActivity_ViewBinding attaches the listener
     * for this to the ac_sc_button_no view.
     */
    @OnClick
    public void onClickButtonNo() {
        saveStayConnected(false);
    }

    /**
     * Wired by SignUpStayConnectedActivity_ViewBinding to the ac_sc_button_yes view, since the
     * annotation names no id.
     */
    @OnClick
    public void onClickButtonYes() {
        saveStayConnected(true);
    }

    /**
     * Saves the stay connected option.
     *
     * @param stayConnected Whether the app should stay connected or not.
     */
    public final void saveStayConnected(boolean stayConnected) {
        ValueFactory valueFactory = new ValueFactory(14);
        int bufferSize = Result2.BUFFER_SIZE;
        // subscribeOn keeps the source and the map off the main thread on the io scheduler, while
        // observeOn moves delivery back to the main thread, where the dialog and observer work
        // with the UI.
        Flowable flowable = new DeferredPublisher(valueFactory, 0).map(new StayConnectedFunction(2, this, stayConnected)).subscribeOn(WorkerSchedulers.io).observeOn(UiSchedulers.mainThread());
        Result2 result = (Result2) new DialogRequest(7, new LoadingDialog(this), this.getString(R.string.SavingData)).apply(flowable);
        ResultObserver observer = new ResultObserver(this, this, 15);
        result.subscribe(observer);
        // Adding the observer to disposables lets the activity dispose this subscription together
        // with its others.
        disposables.add(observer);
    }
}
