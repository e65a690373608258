/*
 * Edits one identity, whose id comes from the "keyIdentityId" extra and reaches the fragment as
 * "keyId", under a toolbar bound from the layout. Back handling with unsaved changes comes from
 * ChangeableActivity. Saving or removing the identity closes the screen. An avatar request opens
 * ChooseAvatarActivity with the event's bitmap, and a choose request opens
 * ChooseSecureItemActivity for the event's item type.
 */
package com.dalmetix.android.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dalmetix.android.R;
import com.dalmetix.android.event.IdentityRemovedEvent;
import com.dalmetix.android.event.IdentitySavedEvent;
import com.dalmetix.android.event.SecureItemChooseEvent;
import com.dalmetix.android.fragment.IdentityFragment;
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.toolbar.AppToolbar;
import com.dalmetix.android.ui.avatar.ChooseAvatarActivity;
import com.dalmetix.android.ui.avatar.event.ChooseAvatarEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ToolbarProvider;

public class IdentityActivity extends ChangeableActivity implements ToolbarProvider {
    @BindView(R.id.in_tb_toolbar)
    AppToolbar mToolbar;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_fragment_toolbar;
    }

    @Override
    public final Fragment createContentFragment() {
        String identityId = getIntent().getStringExtra("keyIdentityId");
        Fragment fragment = new IdentityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyId", identityId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onEvent(IdentitySavedEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChooseAvatarEvent event) {
        Bitmap bitmap = event.bitmap;
        Intent intent = new Intent(this, ChooseAvatarActivity.class);
        // The bitmap is carried inside the intent extras as a parcelable.
        intent.putExtra("KEY_GRAVATAR", bitmap);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SecureItemChooseEvent event) {
        ItemType itemType = event.itemType;
        Intent intent = new Intent(this, ChooseSecureItemActivity.class);
        // The chooser reads the type back under this same "keyItemType" key.
        intent.putExtra("keyItemType", itemType);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onEvent(IdentityRemovedEvent event) {
        finish();
    }

    @Override
    public final AppToolbar findToolbar(View rootView) {
        return mToolbar;
    }
}
