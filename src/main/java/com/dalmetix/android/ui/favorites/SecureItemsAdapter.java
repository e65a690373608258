/*
 * RecyclerView adapter over SecureItemKey entries that draws each item either as a tile or as a
 * row. The view mode is fixed at construction, so every position has the same view type and
 * switching modes needs a new adapter. SecureItemsLoadSubscriber replaces items with a fresh list
 * and dispatches a DiffUtil result; each bound root view is tagged with its SecureItem.
 */
package com.dalmetix.android.ui.favorites;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.store.model.ViewMode;

import java.util.ArrayList;

import unnamed.BaseSecureItemViewHolder;
import unnamed.MessageFormatter2;
import unnamed.SecureItemKey;
import unnamed.SecureItemRowViewHolder;
import unnamed.StringUtils;

public final class SecureItemsAdapter extends RecyclerView.Adapter
{
	/**
	 * Each element must be a SecureItemKey, as onBindViewHolder casts it.
	 */
	public ArrayList items;
	public final RecyclerView recyclerView;
	public final ViewMode viewMode;

	public SecureItemsAdapter(RecyclerView recyclerView, ViewMode viewMode)
	{
		items = new ArrayList();
		this.recyclerView = recyclerView;
		this.viewMode = viewMode;
	}

	@Override
	public final int getItemCount()
	{
		return items.size();
	}

	@Override
	public final int getItemViewType(int i)
	{
		// Type 0 for GRID tiles and 1 for any other mode, whatever the position.
		return (viewMode == ViewMode.GRID) ? 0 : 1;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i)
	{
		BaseSecureItemViewHolder holder = (BaseSecureItemViewHolder) viewHolder;
		SecureItemKey secureItemKey = (SecureItemKey) items.get(i);
		int itemViewType = getItemViewType(i);
		if(itemViewType == 0) {
			SecureItemsBaseFragment$SecureItemsAdapter$SecureItemTileViewHolder secureItemsBaseFragment$SecureItemsAdapter$SecureItemTileViewHolder = (SecureItemsBaseFragment$SecureItemsAdapter$SecureItemTileViewHolder) holder;
			SecureItem secureItem = secureItemKey.item;
			secureItemsBaseFragment$SecureItemsAdapter$SecureItemTileViewHolder.mIconView.bindSecureItem(
					secureItem,
					secureItem.showSharedIcon(),
					null
			);
			secureItemsBaseFragment$SecureItemsAdapter$SecureItemTileViewHolder.mNameView.setText(secureItem.getName());
			// Tagging the root with the SecureItem lets code holding only the view recover its
			// item.
			holder.rootView.setTag(secureItem);
		} else if(itemViewType == 1) {
			SecureItemRowViewHolder rowViewHolder = (SecureItemRowViewHolder) holder;
			SecureItem secureItem = secureItemKey.item;
			rowViewHolder.iconView.bindSecureItem(secureItem, secureItem.showSharedIcon(), null);
			String name = secureItem.getName();
			rowViewHolder.nameView.setText(name);
			String s = secureItemKey.subTitle;
			TextView textView = rowViewHolder.subTitleView;
			textView.setText(s);
			// An empty subtitle sets GONE, otherwise VISIBLE, so rows without one keep no blank
			// line.
			textView.setVisibility(StringUtils.isEmpty(s) ? 8 : 0);
			holder.rootView.setTag(secureItem);
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
	{
		if(i != 0) {
			if(i == 1) {
				return new SecureItemRowViewHolder(LayoutInflater.from(viewGroup.getContext())
						                 .inflate(R.layout.item_secure_item_row, viewGroup, false));
			}
			// Any type other than 0 or 1 is an error; getItemViewType returns only those two.
			throw new RuntimeException(MessageFormatter2.concat(i, "viewType view holder not found: "));
		}
		return new SecureItemsBaseFragment$SecureItemsAdapter$SecureItemTileViewHolder(LayoutInflater.from(viewGroup.getContext())
				                                                                               .inflate(R.layout.item_secure_item_tile, viewGroup, false));
	}
}
