/*
 * Opens RecipientEditFragment for one recipient of a share. start puts the recipient and the
 * optional Share into the Intent. createContentFragment moves both into the fragment's argument
 * Bundle under the keys the fragment reads. The activity finishes when a RecipientSavedEvent
 * arrives.
 */
package com.dalmetix.android.ui.share;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.dalmetix.android.activity.ToolbarWrappedFragmentActivity;
import com.dalmetix.android.database.beans.Share;
import com.dalmetix.android.ui.auth.activity.AutoLockActivity;
import com.dalmetix.android.ui.share.event.RecipientSavedEvent;
import com.dalmetix.android.ui.share.model.ShareRecipient;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;

public class RecipientEditActivity extends ToolbarWrappedFragmentActivity {

    public static void start(AutoLockActivity context, ShareRecipient recipient, Share share) {
        final Intent intent = new Intent(context, RecipientEditActivity.class);
        // A null recipient throws here, before the Intent is sent. The share may be null, and the
        // cast to Parcelable picks the Parcelable overload of putExtra.
        intent.putExtra("extraRecipient", Objects.requireNonNull(recipient));
        intent.putExtra("extraShare", (Parcelable) share);
        context.startActivity(intent);
    }

    @Override
    public final Fragment createContentFragment() {
        ShareRecipient recipient = getActivityIntent().getParcelableExtra("extraRecipient");
        Share share = getActivityIntent().getParcelableExtra("extraShare");
        Bundle args = new Bundle();
        // The recipient is checked for null a second time on the receiving side. A Share that is
        // null is passed through, and the fragment then hides its resend button.
        args.putParcelable("argRecipient", Objects.requireNonNull(recipient));
        args.putParcelable("argShare", share);
        Fragment fragment = new RecipientEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe(priority = 100)
    public void onEvent(RecipientSavedEvent event) {
        finish();
    }
}
