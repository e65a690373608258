/*
 * Abstract fragment listing secure items in a RecyclerExtView. onViewCreated reads preferences and
 * registers ContentLayoutListener, which after the first layout creates the adapter and starts the
 * first load; until then adapter is null and reloadItems does nothing. Each reload runs an
 * asynchronous chain whose SecureItemsLoadSubscriber diffs the result into the current adapter,
 * and main-thread events for view mode, ordering, sync and refresh trigger reloads.
 */
package com.dalmetix.android.ui.favorites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmetix.android.R;
import com.dalmetix.android.app.App;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.bll.SecureItemBll;
import com.dalmetix.android.event.OrderingChangedEvent;
import com.dalmetix.android.event.SecureItemsRefreshEvent;
import com.dalmetix.android.event.UpdateOrderingUiEvent;
import com.dalmetix.android.event.ViewModeChangedEvent;
import com.dalmetix.android.model.Ordering;
import com.dalmetix.android.store.model.ViewMode;
import com.dalmetix.android.sync.event.sync.DatabaseSyncedEvent;
import com.dalmetix.android.ui.profile.Profiles;
import com.dalmetix.android.widget.FlexibleGridLayoutManager;
import com.dalmetix.android.widget.RecyclerExtView;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AndroidSchedulers;
import unnamed.AppComponentHolder;
import unnamed.DispatchingCallback;
import unnamed.EventBusFragment;
import unnamed.FabHelper;
import unnamed.PrefStore;
import unnamed.PrefsRepository;
import unnamed.ItemsSupplier;
import unnamed.SecureItemSpanSizeLookup;
import unnamed.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.re1;
import io.reactivex.schedulers.Schedulers;
import unnamed.we1;

public abstract class SecureItemsBaseFragment extends EventBusFragment
{
	public static final Object LOCK;
	public SecureItemsAdapter adapter;
	@BindView(R.id.fr_rc_empty)
	protected FrameLayout emptyView;
	public PrefStore dataStore;
	public Ordering ordering;
	@BindView(R.id.fr_rc_progress)
	protected ProgressBar progressView;
	@BindView(R.id.fr_rc_recycler)
	protected RecyclerExtView recyclerView;

	static
	{
		LOCK = new Object();
	}

	public SecureItemsBaseFragment()
	{
		ordering = Ordering.AZ;
	}

	public void fillEmptyView()
	{
		// Adds a no-data label to emptyView; it shows only once SecureItemsLoadSubscriber makes
		// emptyView the recycler's empty view, after the first load.
		TextView emptyTextView = new TextView(getContext());
		emptyTextView.setText(R.string.NoData);
		emptyTextView.setGravity(17);
		emptyTextView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
		emptyView.addView(emptyTextView);
	}

	public List loadItems(SecureItemBll secureItemBll) throws DataException
	{
		// Items of the current profile with null for both other arguments; non-final, so a
		// subclass can supply another list.
		return secureItemBll.getItemsInFolder(Profiles.INSTANCE.getCurrentProfile(), null, null);
	}

	public final void reloadItems()
	{
		// Without an adapter there is nothing for SecureItemsLoadSubscriber to update, so the load
		// is skipped; ContentLayoutListener starts the first one.
		if(adapter == null) {
			return;
		}
		ItemsSupplier callable = new ItemsSupplier(6);
		// reading the static field makes sure the class is initialised
		int ignored = re1.a;
		// Built from ItemsSupplier and a DispatchingCallback bound to this fragment, then given
		// the io and main-thread schedulers.
		re1 flowable = new we1(callable, 0).b(new DispatchingCallback(this, 15))
				.h(Schedulers.io())
				.d(AndroidSchedulers.mainThread());
		SecureItemsLoadSubscriber subscriber = new SecureItemsLoadSubscriber(this, getContext());
		flowable.subscribe(subscriber);
		addDisposable(subscriber);
	}

	public final void configureLayoutManager(ViewMode viewMode)
	{
		LinearLayoutManager layoutManager;
		if(viewMode == ViewMode.GRID) {
			// The grid needs the view's width, which is 0 before layout; that is why the first
			// call comes from ContentLayoutListener.
			FlexibleGridLayoutManager flexibleGridLayoutManager = new FlexibleGridLayoutManager(
					getContext(),
					(getView() != null) ? getView().getWidth() : 0
			);
			layoutManager = flexibleGridLayoutManager;
			flexibleGridLayoutManager.setSpanSizeLookup(new SecureItemSpanSizeLookup());
		} else {
			layoutManager = new LinearLayoutManager(getContext());
		}
		FabHelper.prepareRecycler(recyclerView);
		recyclerView.setLayoutManager(layoutManager);
	}

	@Override
	public final View onCreateView(
			LayoutInflater layoutInflater,
			ViewGroup viewGroup,
			Bundle bundle)
	{
		return layoutInflater.inflate(R.layout.fragment_recycler, viewGroup, false);
	}

	/**
	 * The layout follows the event's mode while the adapter reads the stored one; they agree
	 * because FavoritesSectionFragment saves before posting. swapAdapter with true recycles the
	 * old holders, whose view type no longer fits.
	 */
	@Subscribe(
			threadMode = ThreadMode.MAIN
	)
	public void onEvent(ViewModeChangedEvent viewModeChangedEvent)
	{
		configureLayoutManager(viewModeChangedEvent.viewMode);
		adapter = new SecureItemsAdapter(recyclerView, ((PrefsRepository) dataStore).getViewMode("FAVORITES"));
		recyclerView.swapAdapter(adapter, true);
		reloadItems();
	}

	@Override
	public final void onPause()
	{
		super.onPause();
		// Dropping the sticky refresh keeps it from being redelivered on a later registration;
		// onStart reloads anyway.
		EventBus.getDefault().removeStickyEvent(SecureItemsRefreshEvent.class);
	}

	@Override
	public final void onStart()
	{
		super.onStart();
		if(adapter != null) {
			reloadItems();
		}
	}

	@Override
	public final void onViewCreated(View view, Bundle bundle)
	{
		super.onViewCreated(view, bundle);
		ButterKnife.bind(this, view);
		// reading the static field makes sure the application class is initialised
		App app = App.instance;
		dataStore = (PrefStore) AppComponentHolder.component().prefStoreProvider.get();
		ordering = ((PrefsRepository) dataStore).getOrdering("FAVORITES");
		// Posted sticky so ordering UI that subscribes later still receives the current ordering.
		EventBus.getDefault().postSticky(new UpdateOrderingUiEvent(ordering));
		view.getViewTreeObserver().addOnGlobalLayoutListener(new ContentLayoutListener(this));
		fillEmptyView();
	}

	/**
	 * Sticky delivery means a refresh posted before this fragment registered still reaches it on
	 * registration.
	 */
	@Subscribe(
			sticky = true,
			threadMode = ThreadMode.MAIN
	)
	public void onEvent(SecureItemsRefreshEvent secureItemsRefreshEvent)
	{
		reloadItems();
	}

	/**
	 * Priority 100 puts this ahead of lower-priority main-thread subscribers of the same event.
	 */
	@Subscribe(
			priority = 100,
			threadMode = ThreadMode.MAIN
	)
	public void onEvent(DatabaseSyncedEvent databaseSyncedEvent)
	{
		reloadItems();
	}

	/**
	 * Keeps the new ordering in the field and in the FAVORITES preference, so onViewCreated
	 * restores it next time.
	 */
	@Subscribe(
			threadMode = ThreadMode.MAIN
	)
	public void onEvent(OrderingChangedEvent orderingChangedEvent)
	{
		ordering = orderingChangedEvent.ordering;
		reloadItems();
		((PrefsRepository) dataStore).setOrdering("FAVORITES", ordering);
	}
}
