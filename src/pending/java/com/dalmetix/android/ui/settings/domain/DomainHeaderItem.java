/*
 * A list header row whose spinner picks which equivalent-domains source is shown: none, GLOBAL or
 * CUSTOM. bindView moves the spinner to the current type with the listener removed, then installs
 * a fresh listener. A user's pick is posted on the event bus as a SourceSelectedEvent. The type
 * field reaches the spinner only during binding, so a change made through setType appears only
 * after the row is bound again.
 */
package com.dalmetix.android.ui.settings.domain;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.EquivalentDomainsType;

import java.util.List;

import unnamed.BusEvent;
import unnamed.EventBusWrapper;
import unnamed.ListItem;

public class DomainHeaderItem extends ListItem<DomainHeaderItem.ViewHolder> {

	@Nullable
	public EquivalentDomainsType type;

	public DomainHeaderItem(@Nullable EquivalentDomainsType type) {
		this.type = type;
	}

	@Override
	public int getType() {
		return R.id.it_dmh_title;
	}

	@Override
	public int getLayoutRes() {
		return R.layout.item_domain_header;
	}

	@NonNull
	@Override
	public ViewHolder getViewHolder(@NonNull View v) {
		return new ViewHolder(v);
	}

	@Override
	public void bindView(@NonNull ViewHolder holder, @NonNull List<?> payloads) {
		super.bindView(holder, payloads);
		// Removing the listener first keeps the programmatic setSelection from reaching a listener
		// left over from an earlier binding of this recycled holder.
		holder.spinner.setOnItemSelectedListener(null);
		// position 0 stands for no type, the others follow the enum order
		holder.spinner.setSelection(type == null ? 0 : type.ordinal() + 1);
		holder.setupSpinner();
	}

	public void setType(EquivalentDomainsType type) {
		this.type = type;
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.it_dmh_spinner)
		public Spinner spinner;

		/**
		 * Set by the first onItemSelected call and never reset, so the swallowed first callback
		 * happens once per holder, not once per binding.
		 */
		public boolean initialized;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		public void setupSpinner() {
			spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

					// the first callback comes from attaching the listener, not from the user
					if (!initialized) {
						initialized = true;
						return;
					}

					EquivalentDomainsType source = null;
					// Position 0, or any position past 2, leaves source null, which stands for no
					// type.
					if (position == 1) {
						source = EquivalentDomainsType.GLOBAL;
					} else if (position == 2) {
						source = EquivalentDomainsType.CUSTOM;
					}

					EventBusWrapper.getInstance().post(new SourceSelectedEvent(source));
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {

				}
			});
		}

	}

	/**
	 * Carries the selected source to bus subscribers, with null meaning no type.
	 */
	public static class SourceSelectedEvent extends BusEvent {

		public final EquivalentDomainsType source;

		public SourceSelectedEvent(EquivalentDomainsType source) {
			this.source = source;
		}

		public EquivalentDomainsType getSource() {
			return source;
		}
	}
}
