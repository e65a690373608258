/*
 * Finishes setting up a SecureItemsBaseFragment after its first global layout, when the view has a
 * real width for the grid layout manager. It builds the adapter from the stored FAVORITES view
 * mode, installs it, starts the first load and unregisters itself.
 */
package com.dalmetix.android.ui.favorites;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dalmetix.android.store.model.ViewMode;

import unnamed.PrefsRepository;

public final class ContentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	public final SecureItemsBaseFragment fragment;

	public ContentLayoutListener(SecureItemsBaseFragment secureItemsBaseFragment)
	{
		fragment = secureItemsBaseFragment;
	}

	@Override
	public final void onGlobalLayout()
	{
		SecureItemsBaseFragment secureItemsBaseFragment = fragment;
		if(secureItemsBaseFragment.getView() == null) {
			return;
		}
		SecureItemsAdapter adapter = new SecureItemsAdapter(
				secureItemsBaseFragment.recyclerView,
				((PrefsRepository) secureItemsBaseFragment.dataStore).getViewMode("FAVORITES")
		);
		ViewMode viewMode = ((PrefsRepository) secureItemsBaseFragment.dataStore).getViewMode("FAVORITES");
		// Set before reloadItems, which does nothing while the fragment's adapter is null.
		secureItemsBaseFragment.adapter = adapter;
		// The progress bar acts as empty view until SecureItemsLoadSubscriber swaps in emptyView.
		secureItemsBaseFragment.recyclerView.setEmptyView(secureItemsBaseFragment.progressView);
		secureItemsBaseFragment.configureLayoutManager(viewMode);
		secureItemsBaseFragment.recyclerView.setAdapter(adapter);
		SimpleItemAnimator defaultItemAnimator = new DefaultItemAnimator();
		defaultItemAnimator.setSupportsChangeAnimations(false);
		secureItemsBaseFragment.recyclerView.setItemAnimator(defaultItemAnimator);
		secureItemsBaseFragment.reloadItems();
		// Unregistering makes this run once instead of on every layout.
		secureItemsBaseFragment.getView()
				.getViewTreeObserver()
				.removeOnGlobalLayoutListener(this);
	}
}
