/*
 * Applies a finished load to the fragment's adapter: wraps each SecureItem in a SecureItemKey,
 * diffs old against new items, swaps the list, scrolls to the top and replaces the progress bar
 * with the real empty view.
 */
package com.dalmetix.android.ui.favorites;

import android.content.Context;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmetix.android.database.beans.SecureItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.AsyncLoader;
import unnamed.SecureItemDiffCallback;
import unnamed.SecureItemKey;

public final class SecureItemsLoadSubscriber extends AsyncLoader
{
	public final SecureItemsBaseFragment fragment;

	public SecureItemsLoadSubscriber(SecureItemsBaseFragment secureItemsBaseFragment, Context context)
	{
		super(context, 0);
		fragment = secureItemsBaseFragment;
	}

	@Override
	public final void onItemsLoaded(Object object)
	{
		ArrayList arrayList = new ArrayList();
		for(SecureItem secureItem : (List<SecureItem>) object) {
			arrayList.add(new SecureItemKey(secureItem));
		}
		SecureItemsAdapter adapter = fragment.adapter;
		DiffUtil.DiffResult calculateDiff = DiffUtil.calculateDiff(new SecureItemDiffCallback(adapter.items, arrayList));
		// Swapped after the diff, which reads the old list, and before dispatch, so rebinds see
		// the new entries.
		adapter.items = arrayList;
		calculateDiff.dispatchUpdatesTo(adapter);
		RecyclerView recyclerView = adapter.recyclerView;
		if(recyclerView.getLayoutManager() != null) {
			recyclerView.getLayoutManager().scrollToPosition(0);
		}
		// Progress goes INVISIBLE and emptyView takes over, so an empty result shows the no-data
		// label.
		fragment.progressView.setVisibility(4);
		fragment.recyclerView.setEmptyView(fragment.emptyView);
	}
}
