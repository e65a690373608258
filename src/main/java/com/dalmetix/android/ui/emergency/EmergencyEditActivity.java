/*
 * Edit screen for one emergency share. createContentFragment reads the Share from the launching
 * Intent and hands it to a new EmergencyEditFragment in its arguments. Any EmergencyChangedEvent
 * finishes the activity.
 */
package com.dalmetix.android.ui.emergency;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;

import com.dalmetix.android.activity.ToolbarWrappedFragmentActivity;
import com.dalmetix.android.database.beans.Share;
import com.dalmetix.android.ui.emergency.event.EmergencyChangedEvent;

import org.greenrobot.eventbus.ThreadMode;

import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.Subscribe;

@StabilityInferred(parameters = 1)
public final class EmergencyEditActivity extends ToolbarWrappedFragmentActivity {

    /**
     * Equal to the literal "keyShare" used below in createContentFragment.
     */
    public static final String KEY_SHARE = "keyShare";

    /**
     * With priority 100, EventBus delivers this before lower-priority subscribers in the same
     * thread mode. Because EmergencyChangedEvent is posted sticky elsewhere, it can also arrive on
     * registration.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public final void onEvent(EmergencyChangedEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.finish();
    }

    @Override
    public final Fragment createContentFragment() {
        Intent intent = this.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");

        Parcelable keyShare;
        // Above API 33 the share is read with its class. Otherwise a value that is not a Share is turned
        // into null before Intrinsics.checkNotNull.
        if (Build.VERSION.SDK_INT > 33) {
            keyShare = intent.getParcelableExtra("keyShare", Share.class);
        } else {
            keyShare = intent.getParcelableExtra("keyShare");
            if (!(keyShare instanceof Share)) {
                keyShare = null;
            }
        }
        // A missing or wrongly typed extra reaches here as null and throws, so the fragment is
        // never created without a share.
        Intrinsics.checkNotNull(keyShare);
        Share share = (Share) keyShare;

        Fragment fragment = new EmergencyEditFragment();
        Bundle bundle = new Bundle();
        // The fragment gets the share under the same "keyShare" key.
        bundle.putParcelable("keyShare", share);
        fragment.setArguments(bundle);
        return fragment;
    }
}
