package com.dalmetix.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmetix.android.R;
import com.dalmetix.android.event.ItemTypeAddEvent;
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.toolbar.AppToolbar;

import unnamed.EventDispatcher;
import unnamed.ToolbarFragment;

/**
 * Shown in the digital wallet while it holds no item: it invites the user to add a card or an
 * account (the add button and the picture both start adding).
 */
public class DigitalWalletSplashFragment extends ToolbarFragment {

    @Override
    public final void setupToolbar(AppToolbar toolbar) {
        // The title survives the toolbar reset.
        CharSequence title = toolbar.getTitle();
        toolbar.reset();
        setTitleText(title);
    }

    public void onClickButtonAdd() {
        EventDispatcher.getDefault().post(new ItemTypeAddEvent(ItemType.DigitalWallet, null));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_digital_wallet_splash, null);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.fr_dwsp_button_add).setOnClickListener(button -> onClickButtonAdd());
        view.findViewById(R.id.fr_dwsp_content).setOnClickListener(content -> onClickButtonAdd());
    }
}
