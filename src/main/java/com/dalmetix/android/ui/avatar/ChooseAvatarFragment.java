/*
 * Fragment that shows the avatar choices in a RecyclerView. It inflates fragment_choose_avatar,
 * binds recyclerView through ButterKnife and applies RecyclerViewUtils setup. It then posts
 * AvatarGridSetup, which installs the layout manager and adapter.
 */
package com.dalmetix.android.ui.avatar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmetix.android.R;

import unnamed.BaseFragment;
import unnamed.RecyclerViewUtils;

public class ChooseAvatarFragment extends BaseFragment {
    @BindView(R.id.ac_chav_recycler)
    RecyclerView recyclerView;

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_choose_avatar, viewGroup, false);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Binding has to come before the setup call and the posted task, because both read
        // recyclerView.
        ButterKnife.bind(this, view);
        RecyclerViewUtils.setup(this.recyclerView);
        // The grid needs the measured width, so set it up after layout.
        view.post(new AvatarGridSetup(this, view));
    }
}
