/*
 * Lets the user pick a secure item of the type given by the "keyItemType" extra from a list
 * fragment, with a floating button for creating a new one. A created item arriving as a sticky
 * SecureItemCreatedEvent is reposted as a sticky SecureItemChooseResultEvent and the chooser
 * closes. View and add events are cancelled at this subscriber so lower priority subscribers do
 * not receive them. An add request opens SecureItemActivity for the event's type and folder.
 */
package com.dalmetix.android.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalmetix.android.R;
import com.dalmetix.android.event.ItemTypeAddEvent;
import com.dalmetix.android.event.SecureItemChooseResultEvent;
import com.dalmetix.android.event.SecureItemCreatedEvent;
import com.dalmetix.android.event.SecureItemViewEvent;
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.ui.secure_item.SecureItemsFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.FabHelper;
import unnamed.FabHolder;
import unnamed.MultiCaseRunnable;
import unnamed.EventBus;

public class ChooseSecureItemActivity extends WrappedFragmentActivity implements FabHolder {
    @BindView(R.id.ac_fr_button_new)
    FloatingActionButton fab;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_fragment_fab;
    }

    @Override
    public final Fragment createContentFragment() {
        ItemType type = (ItemType) getIntent().getSerializableExtra("keyItemType");
        return SecureItemsFragment.newInstance(type);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.FillDataOverlayHeaderTextFallback);
        // An item created before the chooser opened (left sticky by its editor) is not a pick.
        EventBus.getDefault().removeStickyEvent(SecureItemCreatedEvent.class);

        // super.onCreate set the layout and bound the views, so the button from the layout is in
        // place before it is attached.
        FabHelper.attach(fab);
    }

    @Override
    public final FloatingActionButton getFloatingActionButton() {
        return fab;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100, sticky = true)
    public void onEvent(SecureItemCreatedEvent event) {
        // Removing the sticky event first keeps it from being delivered again to this or a later
        // chooser.
        EventBus.getDefault().removeStickyEvent(event);
        EventBus.getDefault().postSticky(new SecureItemChooseResultEvent(event.secureItem));
        finish();
    }

    @Subscribe(threadMode = ThreadMode.POSTING, priority = 100)
    public void onEvent(SecureItemViewEvent event) {
        // The event bus allows cancelling delivery only from POSTING mode handlers, so this
        // handler runs on the posting thread and hands the rest to the UI thread.
        EventBus.getDefault().cancelEventDelivery(event);
        runOnUiThread(new MultiCaseRunnable(4, this, event));
    }

    /**
     * Priority 200 runs this handler before the priority 100 ones, so the cancel takes effect
     * before they see the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 200)
    public void onEvent(ItemTypeAddEvent event) {
        EventBus.getDefault().cancelEventDelivery(event);
        // A null item makes the editor open blank for the event's type inside the event's folder.
        Intent intent = SecureItemActivity.createIntent(this, event.itemType, null, event.folder);
        startActivity(intent);
    }
}
