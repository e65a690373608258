/*
 * Shows the personal-info splash screen in a toolbar fragment. Its only action posts an
 * ItemTypeAddEvent for ItemType.PersonalInfo with a null second argument. Views are bound in
 * onViewCreated, though the class declares no bound fields.
 */
package com.dalmetix.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmetix.android.R;
import com.dalmetix.android.event.ItemTypeAddEvent;
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.toolbar.AppToolbar;

import unnamed.EventBus;
import unnamed.ToolbarFragment;

public class PersonaInfoSplashFragment extends ToolbarFragment {

    @Override
    public final void setupToolbar(AppToolbar toolbar) {
        // As in the password splash fragment, the current title is saved before reset() and put
        // back after it.
        CharSequence charSequence = toolbar.getTitle();
        toolbar.reset();
        setTitleText(charSequence);
    }

    @OnClick
    public void onClickButtonAdd() {
        EventBus.getDefault().post(new ItemTypeAddEvent(ItemType.PersonalInfo, null));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // No parent is passed, so the inflated view is returned unattached for the fragment system
        // to place.
        return layoutInflater.inflate(R.layout.fragment_personal_info_splash, null);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ButterKnife.bind(this, view);
    }

}
