/*
 * Hosts one setting-selection list. start() packs the setting type and preselected item into the
 * intent, and createContentFragment() copies them into a SettingItemSelectorFragment's arguments.
 * The event subscribers close the activity when a selection arrives. A night mode choice instead
 * either asks for the main activity to be recreated or restarts the main and general settings
 * screens.
 */
package com.dalmetix.android.ui.settings.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.core.app.TaskStackBuilder;
import androidx.fragment.app.Fragment;

import com.dalmetix.android.activity.ToolbarWrappedFragmentActivity;
import com.dalmetix.android.event.CardTypeSelectedEvent;
import com.dalmetix.android.event.RecreateMainActivityEvent;
import com.dalmetix.android.event.StateSelectedEvent;
import com.dalmetix.android.ui.auth.activity.AutoLockActivity;
import com.dalmetix.android.ui.main.MainActivity;
import com.dalmetix.android.ui.settings.SubSettingsActivity;
import com.dalmetix.android.ui.settings.event.AutoLockTimeSelectedEvent;
import com.dalmetix.android.ui.settings.event.CountrySelectedEvent;
import com.dalmetix.android.ui.settings.event.LanguageSelectedEvent;
import com.dalmetix.android.ui.settings.event.NightModeSelectedEvent;
import com.dalmetix.android.ui.settings.event.StorageRegionSelectedEvent;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SettingItemSelectorActivity extends ToolbarWrappedFragmentActivity {
    /**
     * The type is one of the selector fragment's TYPE_ codes, 0 to 6. selectedItem may be null,
     * and then the fragment computes its own preselection.
     */
    public static void start(AutoLockActivity autoLockActivity, int type, String selectedItem) {
        Intent intent = new Intent(autoLockActivity, SettingItemSelectorActivity.class);
        intent.putExtra("EXTRA_TYPE", type);
        intent.putExtra("EXTRA_SELECTED_ITEM", selectedItem);
        autoLockActivity.startActivity(intent);
    }

    @Override
    public final Fragment createContentFragment() {
        // -1 stands for a missing type, and in that case finish() is requested.
        int type = getActivityIntent().getIntExtra("EXTRA_TYPE", -1);
        if (type == -1) {
            finish();
        }
        String selectedItem = getActivityIntent().getStringExtra("EXTRA_SELECTED_ITEM");
        Fragment fragment = new SettingItemSelectorFragment();
        Bundle bundle = new Bundle();
        // The extras are renamed on the way through: EXTRA_TYPE becomes ARG_TYPE and
        // EXTRA_SELECTED_ITEM becomes ARG_SELECTED_ITEM, the keys the fragment reads in onCreate.
        bundle.putInt("ARG_TYPE", type);
        bundle.putString("ARG_SELECTED_ITEM", selectedItem);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Window features have to be requested before content is added, so this comes ahead of
        // super.onCreate.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        if (isDialogMode()) {
            // -2 is WRAP_CONTENT for both width and height, so in dialog mode the window shrinks
            // to fit its content.
            getWindow().setLayout(-2, -2);
        }
    }

    /**
     * Priority 100 delivers the event here ahead of lower-priority main-thread subscribers.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onEvent(LanguageSelectedEvent event) {
        finish();
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onEvent(CountrySelectedEvent event) {
        finish();
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onEvent(AutoLockTimeSelectedEvent event) {
        finish();
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onEvent(StorageRegionSelectedEvent event) {
        finish();
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onEvent(CardTypeSelectedEvent event) {
        finish();
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onEvent(StateSelectedEvent event) {
        finish();
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onEvent(NightModeSelectedEvent event) {
        if (isDialogMode()) {
            // The sticky post keeps the event for subscribers that register after it is sent.
            EventBus.getDefault().postSticky(new RecreateMainActivityEvent());
            finish();
            return;
        }
        // Rebuild the back stack so the new night mode is applied to every screen
        TaskStackBuilder builder = TaskStackBuilder.create(this)
                .addNextIntent(new Intent(this, MainActivity.class));
        Intent intent = new Intent(this, SubSettingsActivity.class);
        intent.putExtra("EXTRA_SUB_SETTINGS", SubSettingsActivity.SubSettings.GENERAL);
        // MainActivity and the general sub-settings screen start together, the settings screen on
        // top; this branch does not call finish() itself.
        builder.addNextIntent(intent).startActivities();
    }
}
