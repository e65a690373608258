/*
 * Toolbar fragment that shows child pages in a ViewPager with sliding tabs, wires the activity's
 * floating add button when the activity is a FabHolder, and lets the toolbar menu switch between
 * grid and list view. The chosen mode is saved under the FAVORITES preference key and announced
 * with a ViewModeChangedEvent, which SecureItemsBaseFragment handles by rebuilding its layout
 * manager and adapter. dataStore is set in onCreate and must exist before setupToolbar or a menu
 * click reads it.
 */
package com.dalmetix.android.ui.favorites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalmetix.android.R;
import com.dalmetix.android.app.App;
import com.dalmetix.android.event.SecureItemsRefreshEvent;
import com.dalmetix.android.event.ViewModeChangedEvent;
import com.dalmetix.android.store.model.ViewMode;
import com.dalmetix.android.toolbar.AppToolbar;
import com.dalmetix.android.ui.main.Action;
import com.dalmetix.android.ui.main.ActionEvent;
import com.dalmetix.android.widget.sliding_tab.SlidingTabLayout;

import unnamed.AppComponentHolder;
import unnamed.DeviceIdentifier;
import unnamed.FabHolder;
import unnamed.HistoryPagerAdapter;
import unnamed.PrefStore;
import unnamed.PrefsRepository;
import unnamed.ToolbarFragment;
import unnamed.EventBus;

public class FavoritesSectionFragment extends ToolbarFragment implements Toolbar.OnMenuItemClickListener
{
	@BindView(R.id.fr_fav_sliding_tabs)
	SlidingTabLayout slidingTabLayout;
	@BindView(R.id.fr_fav_pager)
	ViewPager viewPager;
	public FloatingActionButton addButton;
	public PrefStore dataStore;

	@Override
	public final void setupToolbar(AppToolbar appToolbar)
	{
		appToolbar.reset();
		setTitleRes(R.string.Favorites);
		appToolbar.inflateMenu(R.menu.fragment_secure_items_tab);
		appToolbar.setOnMenuItemClickListener(this);
		// Only the option for the other mode is shown: list mode shows the grid item, grid mode
		// shows the list item.
		ViewMode viewMode = ((PrefsRepository) dataStore).getViewMode("FAVORITES");
		setMenuItemVisible(R.id.menu_view_grid, viewMode == ViewMode.LIST);
		setMenuItemVisible(R.id.menu_view_list, viewMode == ViewMode.GRID);
	}

	@Override
	public final void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		// reading the static field makes sure the application class is initialised
		App app = App.instance;
		dataStore = (PrefStore) AppComponentHolder.component().prefStoreProvider.get();
		// Clears any sticky SecureItemsRefreshEvent left from earlier, so sticky subscribers
		// registering afterwards do not get a stale refresh.
		EventBus.getDefault().removeStickyEvent(SecureItemsRefreshEvent.class);
	}

	@Override
	public final View onCreateView(
			LayoutInflater layoutInflater,
			ViewGroup viewGroup,
			Bundle bundle)
	{
		return layoutInflater.inflate(R.layout.fragment_favorites, viewGroup, false);
	}

	@Override
	public final void onDestroyView()
	{
		super.onDestroyView();
		FloatingActionButton floatingActionButton = addButton;
		// The button belongs to the activity and outlives this view, so its click listener is
		// dropped here; addButton stays null when the activity is not a FabHolder.
		if(floatingActionButton != null)
			floatingActionButton.setOnClickListener(null);
	}

	@Override
	public final boolean onMenuItemClick(MenuItem menuItem)
	{
		int id = menuItem.getItemId();
		boolean checked = false;
		switch(id) {
		case R.id.menu_search:
			EventBus.getDefault().post(new ActionEvent(Action.SEARCH));
			break;
		case R.id.menu_view_grid: {
			// Saving before posting matters, because the event handler rebuilds the adapter from
			// the stored mode.
			ViewMode viewMode = ViewMode.GRID;
			((PrefsRepository) dataStore).setViewMode("FAVORITES", viewMode);
			EventBus.getDefault().post(new ViewModeChangedEvent(viewMode));
			// viewMode is GRID here, so checked stays false: the grid item is hidden and the list
			// item shown.
			if(viewMode == ViewMode.LIST) {
				checked = true;
			}
			setMenuItemVisible(R.id.menu_view_grid, checked);
			setMenuItemVisible(R.id.menu_view_list, true);
			break;
		}
		case R.id.menu_view_list: {
			ViewMode viewMode = ViewMode.LIST;
			((PrefsRepository) dataStore).setViewMode("FAVORITES", viewMode);
			EventBus.getDefault().post(new ViewModeChangedEvent(viewMode));
			setMenuItemVisible(R.id.menu_view_grid, true);
			// With LIST, checked stays false, hiding the list item while the grid item is shown.
			if(viewMode == ViewMode.GRID) {
				checked = true;
			}
			setMenuItemVisible(R.id.menu_view_list, checked);
			break;
		}
		}
		// Every click is reported as handled, including unmatched ids.
		return true;
	}

	@Override
	public final void onViewCreated(View view, Bundle bundle)
	{
		super.onViewCreated(view, bundle);
		ButterKnife.bind(this, view);
		if(getActivity() instanceof FabHolder) {
			addButton = ((FabHolder) getActivity()).getFloatingActionButton();
			addButton.setOnClickListener(new AddItemClickListener());
			addButton.show();
		}
		HistoryPagerAdapter pagerAdapter = new HistoryPagerAdapter(getChildFragmentManager(), 0);
		viewPager.setAdapter(pagerAdapter);
		slidingTabLayout.setCustomTabView(R.layout.view_tab, R.id.vw_tb_text);
		slidingTabLayout.setDistributeEvenly(true);
		slidingTabLayout.setCustomTabColorizer(new DeviceIdentifier(getContext(), false));
		slidingTabLayout.setViewPager(viewPager);
	}
}
