/*
 * Hosts RecipientNewFragment for adding a recipient to a profile's share. The profile's name
 * travels as the profile id, together with a list of emails already present. The activity finishes
 * when a RecipientAddedEvent arrives.
 */
package com.dalmetix.android.ui.share;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.dalmetix.android.activity.ToolbarWrappedFragmentActivity;
import com.dalmetix.android.ui.auth.activity.AutoLockActivity;
import com.dalmetix.android.ui.profile.core.Profile;
import com.dalmetix.android.ui.share.event.RecipientAddedEvent;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;

public class RecipientNewActivity extends ToolbarWrappedFragmentActivity {

    public static void start(AutoLockActivity context, Profile profile, ArrayList recipients) {
        Intent intent = new Intent(context, RecipientNewActivity.class);
        // A null profile throws here.
        intent.putExtra("extraProfileId", Objects.requireNonNull(profile).name);
        // The raw list is read back with getStringArrayListExtra, so its elements must be Strings
        // for the duplicate check in the fragment to work.
        intent.putExtra("extraExistingEmails", recipients);
        context.startActivity(intent);
    }

    @Override
    public final Fragment createContentFragment() {
        return RecipientNewFragment.newInstance(
                getActivityIntent().getStringExtra("extraProfileId"),
                getActivityIntent().getStringArrayListExtra("extraExistingEmails")
        );
    }

    @Subscribe(priority = 100)
    public void onEvent(RecipientAddedEvent event) {
        finish();
    }
}
