/*
 * Shows a splash screen with a finish button and a RecyclerView inside a toolbar-hosting fragment.
 * Once the view exists, ButterKnife fills the fields, a sticky CollapseToolbarEvent is posted,
 * FabHelper.setup is applied to the button, and a ResolveTask is queued on the view. A sticky
 * SecureItemsRefreshEvent arrives on the main thread and starts a reload chain only when
 * secureItemsLoader is set; the observer for that chain is handed to addDisposable. Tapping finish
 * posts a PasswordSplashFinishedEvent for any subscriber.
 */
package com.dalmetix.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmetix.android.R;
import com.dalmetix.android.event.CollapseToolbarEvent;
import com.dalmetix.android.event.SecureItemsRefreshEvent;
import com.dalmetix.android.toolbar.AppToolbar;
import com.dalmetix.android.ui.search.SearchActivity;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AndroidSchedulers;
import unnamed.FabHolder;
import unnamed.ResolveTask;
import unnamed.ItemsSupplier;
import unnamed.PasswordsAdapter;
import unnamed.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FabHelper;
import unnamed.re1;
import io.reactivex.schedulers.Schedulers;
import unnamed.BaseDelegate;
import unnamed.BaseEvent;
import unnamed.we1;
import unnamed.MultiTaskHandler;
import unnamed.ToolbarFragment;
import unnamed.ResultObserver;

public class PasswordsSplashFragment extends ToolbarFragment {

    @BindView(R.id.fr_pssp_button_finished)
    Button buttonFinished;
    @BindView(R.id.fr_pssp_recommended_sites)
    protected RecyclerView recommendedSitesView;
    /**
     * onEvent reads this only as a null check: while it is null, refresh events are consumed and
     * no reload runs.
     */
    public PasswordsAdapter secureItemsLoader;

    @Override
    public final void setupToolbar(AppToolbar toolbar) {
        // The title is read before reset() and applied again afterwards, so the reset does not
        // leave the toolbar without the title it had.
        CharSequence charSequence = toolbar.getTitle();
        toolbar.reset();
        setTitleText(charSequence);
    }

    /**
     * Tapping finish only hands a new PasswordSplashFinishedEvent to EventBus.getDefault(). This fragment does
     * nothing else on the click.
     */
    @OnClick
    public void onClickButtonFinished() {
        EventBus.getDefault().post(new PasswordSplashFinishedEvent());
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with no parent, so the view is not attached here; the fragment system adds the
        // returned view to the container.
        return layoutInflater.inflate(R.layout.fragment_passwords_splash, null);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SecureItemsRefreshEvent secureItemsRefreshEvent) {
        // The sticky event is removed before anything else, so it is consumed even when no reload
        // follows.
        EventBus.getDefault().removeStickyEvent(secureItemsRefreshEvent);
        if (secureItemsLoader != null) {
            ItemsSupplier itemsSupplier = new ItemsSupplier(6);
            re1 observable = new we1(itemsSupplier, 0).b(new MultiTaskHandler(22)).h(Schedulers.io()).d(AndroidSchedulers.mainThread());
            // The observer is built with this fragment and its context, and only then subscribed
            // and passed to addDisposable.
            ResultObserver resultObserver = new ResultObserver(this, getContext(), 6);
            observable.subscribe(resultObserver);
            addDisposable(resultObserver);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Binding has to come first: buttonFinished stays null until ButterKnife.bind fills it,
        // and FabHelper.setup uses it two lines later.
        ButterKnife.bind(this, view);
        EventBus.getDefault().postSticky(new CollapseToolbarEvent());
        FabHelper.setup(buttonFinished);
        // view.post queues the task to run later on the UI thread instead of inside onViewCreated.
        view.post(new ResolveTask(this, 0));
        // The instanceof checks let the fragment sit in any activity: only a SearchActivity gets
        // its editing flag set, and only a FabHolder has its floating button hidden.
        if (getActivity() instanceof SearchActivity) {
            ((SearchActivity) getActivity()).editing = true;
        }
        if (getActivity() instanceof FabHolder) {
            ((FabHolder) getActivity()).getFloatingActionButton().hide();
        }
    }

    /**
     * Carries no data of its own; onClickButtonFinished posts it as a plain event, not a sticky
     * one.
     */
    public static class PasswordSplashFinishedEvent extends BaseEvent {
        public PasswordSplashFinishedEvent() {
            // The cast makes the null argument match a BaseEvent constructor that takes an
            // Object.
            super((Object) null);
        }
    }

}
