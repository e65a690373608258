/*
 * Screen that hosts SearchFragment below a toolbar and turns EventBus events raised from search
 * results into navigation: it opens item, identity, share, emergency and folder screens, and
 * refreshes lists after saves. Most handlers are sticky, so an event posted before this activity
 * registered is still delivered, and most of them remove their sticky event so it is not replayed
 * on the next registration. The editing flag decides whether a NavigationEvent closes the screen
 * or is only consumed. Share flows run a background stream on the IO scheduler and deliver results
 * on the main thread to a ShareResultSubscriber that is kept in disposables.
 */
package com.dalmetix.android.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalmetix.android.R;
import com.dalmetix.android.activity.IdentityActivity;
import com.dalmetix.android.activity.SecureItemActivity;
import com.dalmetix.android.database.beans.Feature;
import com.dalmetix.android.event.AddItemEvent;
import com.dalmetix.android.event.IdentitySavedEvent;
import com.dalmetix.android.event.ItemTypeAddEvent;
import com.dalmetix.android.event.NavigationEvent;
import com.dalmetix.android.event.SecureItemEditEvent;
import com.dalmetix.android.event.SecureItemSavedEvent;
import com.dalmetix.android.event.SecureItemViewEvent;
import com.dalmetix.android.event.SecureItemsRefreshEvent;
import com.dalmetix.android.event.ShareNewEvent;
import com.dalmetix.android.event.ShareSecureItemEvent;
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.policy.feature.Features;
import com.dalmetix.android.toolbar.AppToolbar;
import com.dalmetix.android.ui.auth.activity.AutoLockActivity;
import com.dalmetix.android.ui.emergency.EmergencyNewActivity;
import com.dalmetix.android.ui.emergency.event.EmergencyNewEvent;
import com.dalmetix.android.ui.emergency.model.EmergencySource;
import com.dalmetix.android.ui.folder.FolderActivity;
import com.dalmetix.android.ui.secure_item.ItemTypesFragment;
import com.dalmetix.android.ui.secure_item.ViewSecureItemActivity;
import com.dalmetix.android.ui.share.ShareNewActivity;
import com.dalmetix.android.ui.share.event.ShareChangedEvent;
import com.dalmetix.android.ui.share.event.SharesRefreshEvent;

import java.util.Arrays;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AlertDialogBuilder;
import unnamed.AndroidSchedulers;
import unnamed.ClickActionListener;
import unnamed.DeferredPublisher;
import unnamed.DialogClickListener;
import unnamed.EmptyCancelListener;
import unnamed.EventBus;
import unnamed.FeatureFlags;
import unnamed.Logger2;
import unnamed.MultiModeArrayAdapter;
import io.reactivex.Flowable;
import unnamed.SecureItemFragments;
import unnamed.ShareResultSubscriber;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TaskSource;
import unnamed.ToolbarProvider;
import unnamed.WorkerSchedulers;

public class SearchActivity extends AutoLockActivity implements ToolbarProvider {
    /**
     * Becomes true once an edit, or an add within the same parent type, has started; a
     * NavigationEvent then keeps the screen open instead of finishing it. Only the AddItemEvent
     * handler can set it back to false.
     */
    public boolean editing;
    public AppToolbar toolbar;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_fragment_toolbar);
        this.toolbar = (AppToolbar) findViewById(R.id.in_tb_toolbar);
        setupToolbar();
        // Runs only on first creation; after recreation the fragment manager restores the existing
        // SearchFragment, and adding one here would stack a second copy.
        if (bundle == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.ac_fr_fragment, new SearchFragment()).commit();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ItemTypeAddEvent itemTypeAddEvent) {
        ItemTypesFragment.show(getSupportFragmentManager(), itemTypeAddEvent.itemType, itemTypeAddEvent.folder);
    }

    /**
     * No thread mode is given, so this runs on whatever thread posted the event.
     */
    @Subscribe
    public void onEvent(SecureItemViewEvent secureItemViewEvent) {
        ViewSecureItemActivity.start(this, secureItemViewEvent);
    }

    @Subscribe(sticky = true)
    public void onEvent(SecureItemEditEvent secureItemEditEvent) {
        // Set before the editor is launched, so the NavigationEvent that follows a save is
        // consumed rather than closing search.
        this.editing = true;
        EventBus.getDefault().removeStickyEvent(secureItemEditEvent);
        SecureItemActivity.startSecureItem(this, secureItemEditEvent.secureItem);
    }

    @Subscribe(sticky = true)
    public void onEvent(SecureItemSavedEvent secureItemSavedEvent) {
        EventBus.getDefault().removeStickyEvent(secureItemSavedEvent);
        // This NavigationEvent reaches this activity's own handler, which finishes the screen
        // unless editing is true.
        EventBus.getDefault().post(new NavigationEvent(ItemType.getParent(secureItemSavedEvent.secureItem)));
        EventBus.getDefault().post(new SecureItemsRefreshEvent());
    }

    @Subscribe(sticky = true)
    public void onEvent(ShareSecureItemEvent shareSecureItemEvent) {
        EventBus.getDefault().removeStickyEvent(shareSecureItemEvent);
        FeatureFlags featureFlags = new FeatureFlags();
        TaskSource taskSource = new TaskSource(2);
        // Deferred stream: the TaskSource work runs on the IO scheduler and its results are
        // observed on the main thread, where the subscriber can touch the UI.
        Flowable stream = new DeferredPublisher(taskSource, 0).subscribeOn(WorkerSchedulers.IO)
                .observeOn(AndroidSchedulers.mainThread());
        ShareResultSubscriber subscriber = new ShareResultSubscriber(this, this, featureFlags, 0);
        stream.subscribe(subscriber);
        // Kept with the activity's other disposables so this subscription can be disposed together
        // with them.
        disposables.add(subscriber);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(NavigationEvent navigationEvent) {
        // While editing, the event is removed so it is not replayed and the screen stays open;
        // otherwise search closes.
        if (this.editing) {
            EventBus.getDefault().removeStickyEvent(navigationEvent);
        } else {
            finish();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(AddItemEvent addItemEvent) {
        EventBus.getDefault().removeStickyEvent(addItemEvent);
        ItemType itemType = addItemEvent.itemType;
        try {
            // Editing stays true only when the new type and the old type share a parent. If
            // getParent throws, the error is logged and the screen will close on the next
            // NavigationEvent.
            this.editing = ItemType.getParent(itemType) == ItemType.getParent(addItemEvent.oldType);
        } catch (Exception e) {
            Logger2.log(e);
            this.editing = false;
        }
        switch (itemType) {
            case Identity:
                startActivity(new Intent(this, IdentityActivity.class));
                break;
            case SharedItem: {
                FeatureFlags featureFlags = new FeatureFlags();
                TaskSource taskSource = new TaskSource(2);
                Flowable stream = new DeferredPublisher(taskSource, 0).subscribeOn(WorkerSchedulers.IO)
                        .observeOn(AndroidSchedulers.mainThread());
                // Same share stream as for ShareSecureItemEvent; only the last subscriber argument
                // differs.
                ShareResultSubscriber subscriber = new ShareResultSubscriber(this, this, featureFlags, 1);
                stream.subscribe(subscriber);
                disposables.add(subscriber);
                break;
            }
            case EmergencyContact:
                // With the emergency feature active, a dialog offers the INDIVIDUAL and FULL
                // sources; otherwise an upgrade prompt may be shown.
                if (Features.INSTANCE.isActive(Feature.Identifier.USE_EMERGENCY)) {
                    MultiModeArrayAdapter multiModeArrayAdapter = new MultiModeArrayAdapter(this, 0, Arrays.asList(EmergencySource.INDIVIDUAL, EmergencySource.FULL), 1);
                    new AlertDialogBuilder(this).setTitleText(getText(R.string.EmergencySetupAccessHeadline)).setAdapter(multiModeArrayAdapter, new DialogClickListener(multiModeArrayAdapter, 7)).show();
                } else if (!SecureItemFragments.upgradeDialogShown) {
                    SecureItemFragments.upgradeDialogShown = true;
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this);
                    alertDialogBuilder.setTitle(R.string.UpgradeRequiredHeadline);
                    alertDialogBuilder.setMessage(R.string.UpgradeRequiredBody).setPositiveButton(R.string.UpgradeNow, new ClickActionListener(this, 2)).setOnCancelListener(new EmptyCancelListener()).setCancelable(true).show();
                }
                break;
            case Folder:
                FolderActivity.launchFolder(this, null, null);
                break;
            default:
                // Every other type opens the generic item editor for that type, placed in the
                // event's folder.
                startActivity(SecureItemActivity.createIntent(this, itemType, null, addItemEvent.folder));
                break;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(IdentitySavedEvent identitySavedEvent) {
        EventBus.getDefault().removeStickyEvent(identitySavedEvent);
        // This reaches this activity's NavigationEvent handler, so search closes unless editing is
        // true.
        EventBus.getDefault().post(new NavigationEvent(ItemType.Identity));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ShareChangedEvent shareChangedEvent) {
        EventBus.getDefault().removeStickyEvent(shareChangedEvent);
        EventBus.getDefault().post(new NavigationEvent(ItemType.SharedItem));
        // Navigates to the share list first, then asks listeners to reload shares.
        EventBus.getDefault().post(new SharesRefreshEvent());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ShareNewEvent shareNewEvent) {
        EventBus.getDefault().removeStickyEvent(shareNewEvent);
        startActivity(new Intent(this, ShareNewActivity.class));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EmergencyNewEvent emergencyNewEvent) {
        EventBus.getDefault().removeStickyEvent(emergencyNewEvent);
        Intent intent = new Intent(this, EmergencyNewActivity.class);
        // The receiving screen has to read the source under this same "keySource" key.
        intent.putExtra("keySource", emergencyNewEvent.source);
        startActivity(intent);
    }

    @Override
    public final AppToolbar getToolbar(View view) {
        return this.toolbar;
    }
}
