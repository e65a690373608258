/*
 * Last sign-up screen: onCreate inflates the layout, binds buttonContinue and fetches the
 * analytics tracker from the app component. Tapping continue logs an Account Created event with
 * Next, clears NextAutoLockTime and starts MainActivity as a fresh task with a fade-in.
 */
package com.dalmetix.android.ui.auth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmetix.android.R;
import com.dalmetix.android.activity.BaseActivity;
import com.dalmetix.android.app.App;
import com.dalmetix.android.ui.auth.NextAutoLockTime;
import com.dalmetix.android.ui.main.MainActivity;

import unnamed.Analytics2;
import unnamed.AnalyticsTracker2;
import unnamed.AppComponentHolder;
import unnamed.FabHelper;
import unnamed.Logger2;

/**
 * Final screen of the sign up process.
 *
 * Informs the user the account was successfully created
 * and redirects the user to the main activity.
 */
public class SignUpSuccessfulActivity extends BaseActivity {
    /**
     * Declared as Analytics2 but cast to AnalyticsTracker2 on click, so the provider has to return
     * an AnalyticsTracker2 or the click throws ClassCastException.
     */
    public Analytics2 analyticsTracker;

    @BindView(R.id.ac_sups_button_continue)
    Button buttonContinue;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_successful);
        ButterKnife.bind(this);
        App app = App.instance;
        this.analyticsTracker = (Analytics2) AppComponentHolder.getComponent().analyticsProvider.get();

        FabHelper.apply(buttonContinue);
    }

    @OnClick
    public void onClickButtonContinue() {
        ((AnalyticsTracker2) analyticsTracker).logEvent("Account Created", "Next");
        Logger2.log("start");
        NextAutoLockTime.INSTANCE.clear();
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK removes the sign-up activities from the task, so Back
        // from MainActivity does not come back here. The two flags are distinct bits, so adding
        // them gives the same value as OR-ing.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.startActivity(intent);
        // The exit animation id 0 means the leaving screen gets no animation of its own.
        this.overridePendingTransition(android.R.anim.fade_in, 0);
    }
}
