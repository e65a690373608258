/*
 * Host screen for the avatar picker. It sets the title and builds a ChooseAvatarFragment as its
 * content. It forwards the KEY_GRAVATAR bitmap from its launching intent into the fragment's
 * arguments. It finishes as soon as an AvatarChosenEvent or GravatarChosenEvent is posted,
 * handling both on the main thread at EventBus priority 100.
 */
package com.dalmetix.android.ui.avatar;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dalmetix.android.R;
import com.dalmetix.android.activity.WrappedFragmentActivity;
import com.dalmetix.android.ui.avatar.event.AvatarChosenEvent;
import com.dalmetix.android.ui.avatar.event.GravatarChosenEvent;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class ChooseAvatarActivity extends WrappedFragmentActivity {
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTitle(R.string.IdentitiesChoosePicture);
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onEvent(final AvatarChosenEvent avatarChosenEvent) {
        this.finish();
    }

    @Override
    public final Fragment createContentFragment() {
        // getParcelableExtra yields null if the extra is absent, and that null is stored under the
        // same key for the fragment.
        final Bitmap bitmap = this.getIntent().getParcelableExtra("KEY_GRAVATAR");
        final ChooseAvatarFragment chooseAvatarFragment = new ChooseAvatarFragment();
        final Bundle arguments = new Bundle();
        arguments.putParcelable("KEY_GRAVATAR", bitmap);
        chooseAvatarFragment.setArguments(arguments);
        return chooseAvatarFragment;
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onEvent(final GravatarChosenEvent gravatarChosenEvent) {
        this.finish();
    }
}
