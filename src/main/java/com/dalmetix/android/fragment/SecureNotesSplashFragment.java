/*
 * Splash screen for secure notes. Its add action posts an ItemTypeAddEvent for
 * ItemType.SecureNotes with no extra data. ButterKnife binding runs after inflation, in
 * onViewCreated, which attaches the click listeners to the inflated views.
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

import unnamed.EventDispatcher;
import unnamed.ToolbarFragment;

public class SecureNotesSplashFragment extends ToolbarFragment {

    @Override
    public final void setupToolbar(AppToolbar toolbar) {
        // The title is read before reset, so the toolbar keeps the title it already had.
        CharSequence title = toolbar.getTitle();
        toolbar.reset();
        setTitleText(title);
    }

    @OnClick
    public void onClickButtonAdd() {
        EventDispatcher.getDefault().post(new ItemTypeAddEvent(ItemType.SecureNotes, null));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, root layout parameters from a container are not applied.
        return inflater.inflate(R.layout.fragment_secure_notes_splash, null);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The Unbinder returned here is not kept; the generated binding's unbind does nothing
        // anyway.
        ButterKnife.bind(this, view);
    }
}
