package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmetix.android.R;
import com.dalmetix.android.database.bll.SecureItemBll;
import com.dalmetix.android.event.SecureItemsRefreshEvent;
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.toolbar.AppToolbar;
import com.dalmetix.android.ui.profile.Profiles;

import io.reactivex.Flowable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The Digital Wallet screen (the name the fragment suppliers use): the wallet items of the current
 * profile, or the splash that invites the first one while there is none. The child in
 * fr_fr_fragment is chosen by DigitalWalletFragmentUpdater from the count of items.
 */
public class SettingsFragmentA extends ToolbarFragment {

    @Override
    public final void setupToolbar(AppToolbar appToolbar) {
        appToolbar.reset();
        setTitleRes(R.string.DigitalWallet);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fragment, null);
    }

    /** The number of wallet items, counted off the main thread and delivered on it. */
    public final Flowable<Long> countItems() {
        return Flowable.fromCallable(() -> new SecureItemBll(SecureDatabaseHelper.getInstance())
                        .countByProfileAndType(Profiles.INSTANCE.getCurrentProfile(), ItemType.DigitalWallet))
                .subscribeOn(WorkerSchedulers.io)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Items added or removed elsewhere: the list and the splash swap when the count crosses zero. */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SecureItemsRefreshEvent event) {
        if (getChildFragmentManager().findFragmentById(R.id.fr_fr_fragment) == null) {
            return;
        }
        DigitalWalletFragmentUpdater updater = new DigitalWalletFragmentUpdater(this, getContext(), 0);
        countItems().subscribe(updater);
        addDisposable(updater);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After a restore the child fragment manager brings the previous child back.
        if (savedInstanceState == null) {
            DigitalWalletFragmentUpdater updater = new DigitalWalletFragmentUpdater(this, getContext(), 1);
            countItems().subscribe(updater);
            addDisposable(updater);
        }
    }
}
