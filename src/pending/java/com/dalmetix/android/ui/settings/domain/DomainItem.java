/*
 * A swipeable list row that shows one EquivalentDomains entry by its domains text. The holder
 * exposes a content view plus edit and delete buttons. Each of the three abstract swipe callbacks
 * points its ViewHook at one of these views when the holder is a DomainItem.ViewHolder, and falls
 * back to the superclass otherwise. Two items count as equal when their entries share an id.
 */
package com.dalmetix.android.ui.settings.domain;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.EquivalentDomains;

import java.util.List;

import unnamed.ItemAdapter;
import unnamed.ViewHook;
import unnamed.ListItem;

public class DomainItem extends ListItem<DomainItem.ViewHolder> implements ItemAdapter.Swipeable {

	public final EquivalentDomains domains;

	public DomainItem(EquivalentDomains domains) {
		super();
		this.domains = domains;
	}

	@Override
	public int getType() {
		return R.id.it_dm_content;
	}

	@Override
	public int getLayoutRes() {
		return R.layout.item_domain;
	}

	@NonNull
	@Override
	public ViewHolder getViewHolder(@NonNull View v) {
		return new ViewHolder(v);
	}

	@Override
	public int getSwipeId() {
		return R.id.it_dm_swipe;
	}

	/**
	 * Equality uses the entry id alone, so an edited copy of the same entry with changed text
	 * still counts as the same item; Objects.equals also treats two null ids as equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		DomainItem that = (DomainItem) o;
		return java.util.Objects.equals(that.getDomains().getId(), domains.getId());
	}

	@Override
	public void bindView(@NonNull ViewHolder holder, @NonNull List<?> payloads) {
		super.bindView(holder, payloads);
		// Shows the entry's domains text as stored, for example the comma-separated list saved by
		// EditDomainDialogFragment.
		holder.titleView.setText(domains.getDomains());
	}

	public EquivalentDomains getDomains() {
		return domains;
	}

	/**
	 * Subclasses supply the swipe handling; this class only chooses which view of the row is the
	 * target.
	 */
	public abstract static class SwipeContentCallback extends ViewHook<DomainItem> {

		@Override
		@Nullable
		public View getTargetView(@NonNull RecyclerView.ViewHolder viewHolder) {
			return viewHolder instanceof DomainItem.ViewHolder
					? ((ViewHolder) viewHolder).contentView
					: super.getTargetView(viewHolder);
		}
	}

	public abstract static class SwipeEditCallback extends ViewHook<DomainItem> {

		@Override
		@Nullable
		public View getTargetView(@NonNull RecyclerView.ViewHolder viewHolder) {
			return viewHolder instanceof DomainItem.ViewHolder
					? ((ViewHolder) viewHolder).editView
					: super.getTargetView(viewHolder);
		}
	}

	public abstract static class SwipeDeleteCallback extends ViewHook<DomainItem> {

		@Override
		@Nullable
		public View getTargetView(@NonNull RecyclerView.ViewHolder viewHolder) {
			return viewHolder instanceof DomainItem.ViewHolder
					? ((ViewHolder) viewHolder).deleteView
					: super.getTargetView(viewHolder);
		}
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.it_dm_content)
		public View contentView;

		@BindView(R.id.in_sd_edit_button)
		public View editView;

		@BindView(R.id.in_sd_delete_button)
		public View deleteView;

		@BindView(R.id.it_dm_title)
		public TextView titleView;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
