/*
 * Hosts the passwords screen and swaps its child fragment in the fr_fr_fragment container. Each
 * reload builds a reactive pipeline observed on the main thread. Its result goes to a
 * FragmentSwitchCallback, together with whether the profile changed since the last reload and the
 * child shown at that time. Reloads run on first view creation, and on a sticky
 * SecureItemsRefreshEvent once a child exists. A sites sync also leads to a reload by re-posting a
 * refresh event. Back presses are forwarded to the child, and a finished splash replaces it with
 * the password list.
 */
package com.dalmetix.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dalmetix.android.R;
import com.dalmetix.android.event.SecureItemsRefreshEvent;
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.sync.event.sync.SitesSyncedEvent;
import com.dalmetix.android.toolbar.AppToolbar;
import com.dalmetix.android.ui.profile.Profiles;
import com.dalmetix.android.ui.profile.core.Profile;
import com.dalmetix.android.ui.secure_item.SecureItemsFragment;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BackPressListener;
import unnamed.DeferredPublisher;
import unnamed.EventDispatcher;
import org.greenrobot.eventbus.Subscribe;
import io.reactivex.Flowable;
import unnamed.FragmentSwitchCallback;
import unnamed.MultiTaskHandler;
import unnamed.SourceFactory;
import unnamed.ToolbarFragment;
import unnamed.UiSchedulers;

public class SecureItemsContainerFragment extends ToolbarFragment implements BackPressListener {
    /**
     * Captured at construction. reloadItems compares the current profile against it to detect a
     * switch, then overwrites it.
     */
    public Profile lastProfile = Profiles.INSTANCE.getCurrentProfile();

    @Override
    public final boolean handleBackPress() {
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.fr_fr_fragment);
        if (fragment instanceof BackPressListener) {
            return ((BackPressListener) fragment).handleBackPress();
        }
        // Returning false leaves the back press to the caller's default handling.
        return false;
    }

    @Override
    public final void setupToolbar(AppToolbar toolbar) {
        toolbar.reset();
        setTitleRes(R.string.Passwords);
    }

    public final void reloadItems() {
        boolean profileChanged = false;
        Profile currentProfile = Profiles.INSTANCE.getCurrentProfile();
        Profile profile = this.lastProfile;
        // A change counts only when both profiles are non-null and differ. For example, last A and
        // current B gives true, while last null and current B gives false.
        if (profile != null && currentProfile != null && !currentProfile.equals(profile)) {
            profileChanged = true;
        }
        // This is stored even when null, so the next reload compares against this value.
        this.lastProfile = currentProfile;
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.fr_fr_fragment);
        // Results are delivered on the main thread, so the callback runs where fragment
        // transactions are allowed.
        Flowable source = new DeferredPublisher(new SourceFactory(6), 0).flatMap((io.reactivex.functions.Function) new MultiTaskHandler(21)).observeOn(UiSchedulers.mainThread());
        FragmentSwitchCallback callback = new FragmentSwitchCallback(this, getContext(), profileChanged, fragment);
        source.subscribe(callback);
        // Registering the callback as a disposable ties the subscription's disposal to the
        // fragment's other subscriptions.
        addDisposable(callback);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout's root layout parameters are not applied from a
        // container.
        return inflater.inflate(R.layout.fragment_fragment, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PasswordsSplashFragment.PasswordSplashFinishedEvent event) {
        // The child is replaced with a fresh password item list; commit schedules the transaction
        // rather than running it immediately.
        getChildFragmentManager().beginTransaction().replace(R.id.fr_fr_fragment, SecureItemsFragment.newInstance(ItemType.Password)).commit();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On recreation, the child fragment manager restores the previous child, so a reload runs
        // only on first creation.
        if (savedInstanceState == null) {
            reloadItems();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SecureItemsRefreshEvent event) {
        // Because the subscription is sticky, a refresh posted earlier arrives on registration;
        // this check ignores it while the container is still empty.
        if (getChildFragmentManager().findFragmentById(R.id.fr_fr_fragment) != null) {
            reloadItems();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SitesSyncedEvent event) {
        // Converts a sync notification into a refresh, so the reload goes through the refresh
        // handler and its empty-container check.
        EventDispatcher.getDefault().post(new SecureItemsRefreshEvent());
    }
}
