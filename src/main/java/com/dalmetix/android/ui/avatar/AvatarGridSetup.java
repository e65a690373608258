/*
 * Runnable that finishes the avatar grid once the host view has a width. It reads that width to
 * build a FlexibleGridLayoutManager, then attaches an AvatarAdapter. The adapter is fed the
 * KEY_GRAVATAR bitmap from the fragment's arguments and the fixed Avatar catalogue.
 */
package com.dalmetix.android.ui.avatar;

import android.graphics.Bitmap;
import android.view.View;

import com.google.common.collect.ImmutableList;
import com.dalmetix.android.widget.FlexibleGridLayoutManager;

import com.dalmetix.android.ui.avatar.AvatarAdapter;

public final class AvatarGridSetup implements Runnable {
    public final ChooseAvatarFragment fragment;
    public final View view;

    public AvatarGridSetup(final ChooseAvatarFragment fragment, final View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void run() {
        final int width = this.view.getWidth();
        final ChooseAvatarFragment fragment = this.fragment;
        fragment.recyclerView.setLayoutManager(new FlexibleGridLayoutManager(fragment.getActivity(), width));
        final ChooseAvatarFragment fragment2 = this.fragment;
        // Null when the launching intent carried no bitmap; it goes to the adapter unchanged.
        final Bitmap bitmap = fragment2.getSafeArguments().getParcelable("KEY_GRAVATAR");
        final ImmutableList avatars = Avatar.avatars;
        fragment2.recyclerView.setAdapter(new AvatarAdapter(fragment2.getContext(), bitmap, avatars));
    }
}
