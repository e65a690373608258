/*
 * Setup wizard that walks through pages from SetupPagerAdapter using one button instead of swipes.
 * Each page's labelRes both labels the button and decides what a click does: move to the next
 * page, open the system accessibility settings, or finish. SetupPageChangeListener relabels the
 * button on every page change. onResume jumps to the last page whenever PBAccessibilityService is
 * already running.
 */
package com.dalmetix.android.ui.accessibility;

import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.auth.activity.AutoLockActivity;
import com.dalmetix.android.widget.viewPager.AdvancedViewPager;

import unnamed.FabHelper;
import unnamed.Logger;
import unnamed.SetupPagerAdapter;

public class SetupAccessibilityActivity extends AutoLockActivity {
    @BindView(R.id.ac_sa_next)
    Button nextView;
    @BindView(R.id.ac_sa_pager)
    AdvancedViewPager pagerView;
    public SetupPagerAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this comes ahead of
        // super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setup_accessibility);
        ButterKnife.bind(this);

        adapter = new SetupPagerAdapter(getSupportFragmentManager());
        pagerView.setAdapter(adapter);
        pagerView.setOffscreenPageLimit(1);
        // Swiping is turned off, so only onClickNext and onResume change the page.
        pagerView.setPagingEnabled(false);
        pagerView.setAnimationSpeedFactor(5);
        // The page-change listener fires only when the page changes, so the first page's label is
        // set here directly.
        nextView.setText(adapter.pages[0].labelRes);
        pagerView.addOnPageChangeListener(new SetupPageChangeListener(this));

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels notification id 22 if it is showing; the call does nothing when no such
        // notification exists.
        manager.cancel(22);
        FabHelper.apply(nextView);
    }

    /**
     * The current page's label picks the action. For example, on page 0 labelled Next, a click
     * shows page 1. A GoToSettings label opens the settings screen, and any other label closes the
     * activity.
     */
    @OnClick
    public void onClickNext() {
        int currentItem = pagerView.getCurrentItem();
        int labelRes = adapter.pages[currentItem].labelRes;

        if (labelRes == R.string.Next) {
            pagerView.setCurrentItem(currentItem + 1);
        } else if (labelRes == R.string.GoToSettings) {
            openAccessibilitySettings(this);
        } else {
            finish();
        }
    }

    /**
     * If no activity handles the accessibility-settings intent, the error text is shown as a long
     * toast and logged instead of crashing. The application context keeps the toast independent of
     * the caller.
     */
    public static void openAccessibilitySettings(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context.getApplicationContext(), e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            Logger.error(e);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // With three pages, for example, this selects index 2. It runs on every resume, including
        // return from the settings screen.
        if (PBAccessibilityService.isRunning) {
            pagerView.setCurrentItem(adapter.pages.length - 1);
        }
    }
}
