/*
 * Hosts RecipientsEditFragment for a profile and its current recipient list. The activity finishes
 * on RecipientsSelectedEvent. On RecipientNewEvent it opens RecipientNewActivity and stays open
 * underneath it.
 */
package com.dalmetix.android.ui.share;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.dalmetix.android.activity.ToolbarWrappedFragmentActivity;
import com.dalmetix.android.ui.auth.activity.AutoLockActivity;
import com.dalmetix.android.ui.profile.core.Profile;
import com.dalmetix.android.ui.share.event.RecipientNewEvent;
import com.dalmetix.android.ui.share.event.RecipientsSelectedEvent;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;

public class RecipientsEditActivity extends ToolbarWrappedFragmentActivity {

    public static void start(AutoLockActivity context, Profile profile, ArrayList recipients) {
        Intent intent = new Intent(context, RecipientsEditActivity.class);
        // A null profile throws here. The recipient list is read back as a Parcelable list, so its
        // elements must be Parcelable.
        intent.putExtra("extraProfile", Objects.requireNonNull(profile));
        intent.putExtra("extraRecipients", recipients);
        context.startActivity(intent);
    }

    @Override
    public final Fragment createContentFragment() {
        return RecipientsEditFragment
                .newInstance((Profile) getActivityIntent().getParcelableExtra("extraProfile"),
                        getActivityIntent().getParcelableArrayListExtra("extraRecipients"),
                        true);
    }

    @Subscribe(priority = 100)
    public void onEvent(RecipientsSelectedEvent event) {
        finish();
    }

    /**
     * This subscriber has default priority and does not finish this activity. The event's profile
     * must be non-null, because RecipientNewActivity.start requires it.
     */
    @Subscribe
    public void onEvent(RecipientNewEvent event) {
        RecipientNewActivity.start(this, event.profile, event.recipients);
    }
}
