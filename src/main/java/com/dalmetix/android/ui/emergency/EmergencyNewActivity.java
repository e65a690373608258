/*
 * Screen for adding an emergency contact. It forwards the EmergencySource from the launching
 * Intent to an EmergencyAccessFragment. On an EmergencyChangedEvent it posts a sticky navigation
 * event and closes.
 */
package com.dalmetix.android.ui.emergency;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dalmetix.android.activity.ToolbarWrappedFragmentActivity;
import com.dalmetix.android.event.NavigationEvent;
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.ui.emergency.event.EmergencyChangedEvent;
import com.dalmetix.android.ui.emergency.model.EmergencySource;

import unnamed.EmergencyAccessFragment;
import unnamed.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EmergencyNewActivity extends ToolbarWrappedFragmentActivity {

    /**
     * The same key is used both in the Intent extra and in the fragment arguments.
     */
    public static final String KEY_SOURCE = "keySource";

    /**
     * Hands a NavigationEvent for EmergencyContact to EventBus.getDefault().postSticky, which EmergencyActivity accepts,
     * and then finishes.
     */
    @Subscribe(priority = 100)
    public void onEvent(EmergencyChangedEvent event) {
        EventBus.getDefault().postSticky(new NavigationEvent(ItemType.EmergencyContact));
        finish();
    }

    @Override
    public final Fragment createContentFragment() {
        // A missing extra gives null. A Serializable of another type throws ClassCastException.
        EmergencySource keySource = (EmergencySource) this.getIntent().getSerializableExtra(KEY_SOURCE);

        Fragment fragment = new EmergencyAccessFragment();
        Bundle bundle = new Bundle();
        // A null source is stored as null, just as it was read.
        bundle.putSerializable(KEY_SOURCE, keySource);
        fragment.setArguments(bundle);
        return fragment;
    }
}
