/*
 * Edits or views one secure item and routes the requests its fragment posts on the event bus to
 * other screens. createIntent encodes which item to open: a new, unsaved item goes in whole under
 * "keyItem", a stored one only by id under "keyId", and with neither the editor opens blank for
 * the given type and folder. createContentFragment reads those extras back in the same order of
 * preference and builds the fragment for the item type. Saving posts the item as a sticky
 * SecureItemChooseResultEvent before closing, and deletion asks for confirmation first.
 */
package com.dalmetix.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.Folder;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.event.ChooseIconColorStartEvent;
import com.dalmetix.android.event.FolderChooseEvent;
import com.dalmetix.android.event.SecureItemChooseResultEvent;
import com.dalmetix.android.event.SecureItemDeleteEvent;
import com.dalmetix.android.event.SecureItemSavedEvent;
import com.dalmetix.android.event.ShareSecureItemEvent;
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.toolbar.AppToolbar;
import com.dalmetix.android.ui.auth.activity.AutoLockActivity;
import com.dalmetix.android.ui.folder.ChooseFolderActivity;
import com.dalmetix.android.ui.settings.event.SelectSettingEvent;
import com.dalmetix.android.ui.settings.list.SettingItemSelectorActivity;
import com.dalmetix.android.v6.ui.history.items.HistoryV6Activity;

import java.io.Serializable;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ConfirmDialogHelper;
import unnamed.MultiCaseCallback;
import unnamed.SecureItemFragments;
import unnamed.SecureItemHistoryEvent;
import unnamed.TextUtil;
import unnamed.ToolbarProvider;
import unnamed.EventBus;

public class SecureItemActivity extends ChangeableActivity implements ToolbarProvider {
    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.in_tb_toolbar)
    AppToolbar mToolbar;

    @Override
    public final AppToolbar findToolbar(View rootView) {
        return mToolbar;
    }

    public static Intent createIntent(AutoLockActivity activity, ItemType type, SecureItem secureItem, Folder folder) {
        Intent intent = new Intent(activity, SecureItemActivity.class);
        intent.putExtra("keyItemType", type);
        intent.putExtra("keyFolder", (Parcelable) folder);
        // With a null item only the type and folder are sent, which opens a blank editor.
        if (secureItem != null) {
            // A new item has no stored copy to load by id, so the whole object is serialized into
            // the intent.
            if (secureItem.isNew()) {
                intent.putExtra("keyItem", (Serializable) secureItem);
            } else {
                intent.putExtra("keyId", secureItem.getId());
            }
        }
        return intent;
    }

    public static void startSecureItem(AutoLockActivity activity, SecureItem secureItem) {
        // Both the item and its derived type must be non-null; either being null throws
        // NullPointerException before any activity starts.
        ItemType type = ItemType.from(Objects.requireNonNull(secureItem));
        activity.startActivity(SecureItemActivity.createIntent(activity, Objects.requireNonNull(type), secureItem, null));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_fragment_toolbar;
    }

    @Override
    public final Fragment createContentFragment() {
        ItemType type = (ItemType) getIntent().getSerializableExtra("keyItemType");
        // Without a type no fragment can be chosen, so the activity gets no content fragment.
        if (type == null) return null;
        SecureItem item = (SecureItem) getIntent().getSerializableExtra("keyItem");
        String id = getIntent().getStringExtra("keyId");
        // A whole item takes precedence over an id; an intent carrying both extras opens the
        // passed item and ignores the id.
        if (item != null) {
            return SecureItemFragments.fromSecureItem(item);
        } else if (TextUtil.isNullOrEmpty(id)) {
            Folder folder = (Folder) getIntent().getParcelableExtra("keyFolder");
            Fragment fragment = SecureItemFragments.forType(type);
            // forType can give null for a type, and that null is returned with no arguments set.
            if (fragment != null) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("argFolder", folder);
                fragment.setArguments(bundle);
            }
            return fragment;
        } else {
            Fragment fragment = SecureItemFragments.forType(type);
            if (fragment != null) {
                Bundle bundle = new Bundle();
                bundle.putString("argId", id);
                fragment.setArguments(bundle);
            }
            return fragment;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FolderChooseEvent event) {
        ChooseFolderActivity.launch(this, event.profile, null, true, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChooseIconColorStartEvent event) {
        startActivity(new Intent(this, ChooseIconColorActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SecureItemHistoryEvent event) {
        Intent intent = new Intent(this, HistoryV6Activity.class);
        intent.putExtra("secureItemId", event.secureItemId);
        intent.putExtra("containerId", event.containerId);
        intent.putExtra("type", event.type);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectSettingEvent event) {
        SettingItemSelectorActivity.start(this, event.settingType, event.settingValue);
    }

    /**
     * Being sticky, a delete request posted before this activity registered still reaches it;
     * removing it keeps the dialog from showing again at the next registration.
     */
    @Subscribe(sticky = true)
    public void onEvent(SecureItemDeleteEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        new ConfirmDialogHelper(this, 0).showDeleteDialog(new MultiCaseCallback(18, this, event), null);
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onEvent(SecureItemSavedEvent event) {
        // The result is sticky so a subscriber that registers after this screen finishes still
        // receives the saved item.
        EventBus.getDefault().postSticky(new SecureItemChooseResultEvent(event.secureItem));
        finish();
    }

    @Subscribe
    public void onEvent(ShareSecureItemEvent event) {
        // No thread mode is given, so this runs on the posting thread, and it only closes the
        // editor.
        finish();
    }
}
