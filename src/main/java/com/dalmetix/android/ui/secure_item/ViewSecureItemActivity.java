package com.dalmetix.android.ui.secure_item;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.dalmetix.android.activity.SecureItemActivity;
import com.dalmetix.android.activity.ToolbarWrappedFragmentActivity;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.event.SecureItemDeleteEvent;
import com.dalmetix.android.event.SecureItemEditEvent;
import com.dalmetix.android.event.SecureItemSavedEvent;
import com.dalmetix.android.event.SecureItemViewEvent;
import com.dalmetix.android.ui.secure_item.view.ViewSecureItemBaseFragment;
import com.dalmetix.android.ui.secure_item.view.ViewSecureItemCloseEvent;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ConfirmDialogHelper;
import unnamed.MultiCaseCallback;

/**
 * Shows one item read-only, in the ViewSecureItem*Fragment of its type. Edit opens the editor,
 * delete asks first and then moves the item to the recycle bin and closes this screen.
 */
public class ViewSecureItemActivity extends ToolbarWrappedFragmentActivity {
    public static final int DEFAULT_VALUE = 0;

    public static void start(Context context, SecureItemViewEvent event) {
        Intent intent = new Intent(context, ViewSecureItemActivity.class);
        intent.putExtra("keyItem", (Serializable) event.secureItem);
        context.startActivity(intent);
    }

    @Override
    public final Fragment createContentFragment() {
        SecureItem item = (SecureItem) getIntent().getSerializableExtra("keyItem");
        // Without an item, or for a type without a screen, the container stays empty.
        return item == null ? null : ViewSecureItemBaseFragment.createFragmentFor(item);
    }

    @Subscribe(sticky = true)
    public void onEvent(SecureItemEditEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        SecureItemActivity.startSecureItem(this, event.secureItem);
    }

    /**
     * After an edit the item is shown again from the database.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SecureItemSavedEvent event) {
        SecureItem shown = (SecureItem) getIntent().getSerializableExtra("keyItem");
        if (event.secureItem == null || shown == null || !shown.getId().equals(event.secureItem.getId())) {
            return;
        }
        EventBus.getDefault().removeStickyEvent(event);
        Fragment fragment = ViewSecureItemBaseFragment.createFragmentFor(event.secureItem);
        if (fragment != null) {
            replaceFragment(this, fragment);
        }
    }

    /**
     * Sticky, so a delete request posted before registration still raises the dialog. The
     * MultiCaseCallback's default case deletes the item and then closes this screen.
     */
    @Subscribe(sticky = true)
    public void onEvent(SecureItemDeleteEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        new ConfirmDialogHelper(this, 0).showDeleteDialog(new MultiCaseCallback(19, this, event), null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ViewSecureItemCloseEvent event) {
        finish();
    }
}
