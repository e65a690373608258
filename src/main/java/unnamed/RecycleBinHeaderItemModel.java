/*
 * Header row for the recycle-bin list. It creates and binds a view holder with three TableSortView
 * columns, and it exposes six shared orderings: natural orderings over the keys from
 * RecycleBinSortKey(0), (1) and (2), plus their reverses. The sorting field acts as the model's
 * identity, because equals and hashCode read only it; itemId is stored separately through
 * setItemId. Binding first clears every column's indicator, then marks exactly one column
 * ascending or descending according to sorting.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.common.collect.Ordering;
import com.dalmetix.android.R;
import com.dalmetix.android.v6.ui.settings.recycle.item.RecycleBinHeaderItem$Sorting;
import com.dalmetix.android.v6.ui.settings.recycle.item.RecycleBinHeaderItem$ViewHolder;
import com.dalmetix.android.widget.TableSortView;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class RecycleBinHeaderItemModel extends BaseListItem {
	/**
	 * Compares elements by the natural order of the value RecycleBinSortKey(0) extracts; each
	 * reverse constant flips the ordering declared just above it.
	 */
	public static final Ordering nameOrdering = Ordering.natural().onResultOf(new RecycleBinSortKey(0));
	public static final Ordering nameReverseOrdering = RecycleBinHeaderItemModel.nameOrdering.reverse();
	public static final Ordering dateOrdering = Ordering.natural().onResultOf(new RecycleBinSortKey(1));
	public static final Ordering dateReverseOrdering = RecycleBinHeaderItemModel.dateOrdering.reverse();
	public static final Ordering itemTypeOrdering = Ordering.natural().onResultOf(new RecycleBinSortKey(2));
	public static final Ordering itemTypeReverseOrdering = RecycleBinHeaderItemModel.itemTypeOrdering.reverse();
	/**
	 * Column and direction this header shows; hashCode dereferences it, so it must be set before
	 * the model is hashed.
	 */
	public RecycleBinHeaderItem$Sorting sorting;
	/**
	 * Adapter id, assigned through setItemId and ignored by equals.
	 */
	public long itemId;

	@Override
	public final RecyclerView.ViewHolder createViewHolder(View view) {
		RecycleBinHeaderItem$ViewHolder holder = new RecycleBinHeaderItem$ViewHolder(view);
		// Fills the holder's annotated view fields from view; if they stayed null, bindViewHolder
		// would throw at the first sort view.
		ButterKnife.bind(holder, view);
		return holder;
	}

	@Override
	public final int getLayoutRes() {
		return R.layout.item_recycle_bin_header;
	}

	@Override
	public final long getItemId() {
		return this.itemId;
	}

	@Override
	public final boolean equals(Object other) {
		// itemId plays no part, so two headers with the same sorting are equal; == is enough
		// because sorting is an enum constant.
		return other instanceof RecycleBinHeaderItemModel && ((RecycleBinHeaderItemModel) other).sorting == this.sorting;
	}

	@Override
	public final int getType() {
		return R.id.it_rhb_name;
	}

	@Override
	public final int hashCode() {
		return this.sorting.hashCode();
	}

	@Override
	public final boolean isSelectable() {
		return false;
	}

	@Override
	public final void setItemId(long itemId) {
		this.itemId = itemId;
	}

	@Override
	public final void bindViewHolder(RecyclerView.ViewHolder holder, List payloads) {
		RecycleBinHeaderItem$ViewHolder headerHolder = (RecycleBinHeaderItem$ViewHolder) holder;
		RuntimeChecks.checkNotNullParameter(headerHolder, "holder");
		RuntimeChecks.checkNotNullParameter(payloads, "payloads");
		super.bindViewHolder(headerHolder, payloads);
		TableSortView svName = headerHolder.svName;
		// The throw null after the helper means a missing view always ends in an exception, even
		// if the helper returns.
		if (svName == null) {
			RuntimeChecks.throwUninitializedProperty("svName");
			throw null;
		}
		// Clearing all three first leaves only the column chosen below marked; e.g. moving from
		// NAME_ASC to DATE_DESC resets the name view and marks the date view descending.
		svName.resetSortIndicators();
		TableSortView svDate = headerHolder.svDate;
		if (svDate == null) {
			RuntimeChecks.throwUninitializedProperty("svDate");
			throw null;
		}
		svDate.resetSortIndicators();
		TableSortView svItemType = headerHolder.svItemType;
		if (svItemType == null) {
			RuntimeChecks.throwUninitializedProperty("svItemType");
			throw null;
		}
		svItemType.resetSortIndicators();
		RecycleBinHeaderItem$Sorting sorting = this.sorting;
		// Each ASC constant calls setAscendingSorting and each DESC constant calls
		// setDescendingSorting on its own column's view.
		switch (sorting) {
			case NAME_ASC:
				{
					TableSortView sortView = headerHolder.svName;
					if (sortView == null) {
						RuntimeChecks.throwUninitializedProperty("svName");
						throw null;
					}
					sortView.setAscendingSorting();
					break;
				}
			case NAME_DESC:
				{
					TableSortView sortView = headerHolder.svName;
					if (sortView == null) {
						RuntimeChecks.throwUninitializedProperty("svName");
						throw null;
					}
					sortView.setDescendingSorting();
					break;
				}
			case DATE_ASC:
				{
					TableSortView sortView = headerHolder.svDate;
					if (sortView == null) {
						RuntimeChecks.throwUninitializedProperty("svDate");
						throw null;
					}
					sortView.setAscendingSorting();
					break;
				}
			case DATE_DESC:
				{
					TableSortView sortView = headerHolder.svDate;
					if (sortView == null) {
						RuntimeChecks.throwUninitializedProperty("svDate");
						throw null;
					}
					sortView.setDescendingSorting();
					break;
				}
			case ITEM_TYPE_ASC:
				{
					TableSortView sortView = headerHolder.svItemType;
					if (sortView == null) {
						RuntimeChecks.throwUninitializedProperty("svItemType");
						throw null;
					}
					sortView.setAscendingSorting();
					break;
				}
			case ITEM_TYPE_DESC:
				{
					TableSortView sortView = headerHolder.svItemType;
					if (sortView == null) {
						RuntimeChecks.throwUninitializedProperty("svItemType");
						throw null;
					}
					sortView.setDescendingSorting();
					break;
				}
			default:
				// Reached only by a sorting constant not listed above.
				throw new NoWhenBranchMatchedException();
		}
	}
}
