/*
 * Header row of the recycle-bin list: it shows which column is sorted and in which direction, and
 * lets the user ask for a new sort. The static Orderings compare RecycleBinItems by lowercased
 * name, by deleted date or by lowercased type, and each Sorting constant carries one of them.
 * Binding resets all three TableSortViews and then marks only the current column. A click posts a
 * ChangeSortingEvent through EventBusWrapper and does not change this header; the receiver applies
 * the new Sorting.
 */
package com.dalmetix.android.ui.settings.recycle;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.collect.Ordering;
import com.dalmetix.android.R;
import com.dalmetix.android.widget.TableSortView;

import java.util.List;
import java.util.Objects;

import unnamed.AbstractItem;
import unnamed.EventBase;
import unnamed.EventBusWrapper;
import unnamed.ObjectUtils;

public class RecycleBinHeaderItem extends AbstractItem<RecycleBinHeaderItem.ViewHolder> {

    /**
     * A sort requires every item to have a non-null name, deleted date and type, because the key
     * methods and natural ordering throw on null.
     */
    public static final Ordering<RecycleBinItem> nameOrdering = Ordering.natural().onResultOf(item -> nameKey(item));
    public static final Ordering<RecycleBinItem> nameReverseOrdering = nameOrdering.reverse();
    public static final Ordering<RecycleBinItem> dateOrdering = Ordering.natural().onResultOf(item -> dateKey(item));
    public static final Ordering<RecycleBinItem> dateReverseOrdering = dateOrdering.reverse();
    public static final Ordering<RecycleBinItem> typeOrdering = Ordering.natural().onResultOf(item -> typeKey(item));
    public static final Ordering<RecycleBinItem> typeReverseOrdering = typeOrdering.reverse();

    /**
     * This field is mutable so the same header can be rebound with a new sort; equals compares
     * only this field.
     */
    public Sorting sorting;

    public RecycleBinHeaderItem(Sorting sorting) {
        this.sorting = sorting;
        // Only entry rows can be selected; the header row cannot.
        setSelectable(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recycle_bin_header;
    }

    @Override
    public int getType() {
        return R.id.it_rhb_name;
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(@NonNull ViewHolder viewHolder, @NonNull List<?> payloads) {
        super.bindViewHolder(viewHolder, payloads);
        // All three controls are cleared first, because a recycled holder may still show the
        // previous column's direction.
        viewHolder.svName.clearSorting();
        viewHolder.svDate.clearSorting();
        viewHolder.svItemType.clearSorting();
        // A null sorting throws here, since a switch on an enum dereferences its value.
        switch (sorting) {
            case NAME_ASC:
                viewHolder.svName.setAscendingSorting();
                break;
            case NAME_DESC:
                viewHolder.svName.setDescendingSorting();
                break;
            case DATE_ASC:
                viewHolder.svDate.setAscendingSorting();
                break;
            case DATE_DESC:
                viewHolder.svDate.setDescendingSorting();
                break;
            case ITEM_TYPE_ASC:
                viewHolder.svItemType.setAscendingSorting();
                break;
            case ITEM_TYPE_DESC:
                viewHolder.svItemType.setDescendingSorting();
                break;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        RecycleBinHeaderItem that = (RecycleBinHeaderItem) o;
        return ObjectUtils.equal(that.getSorting(), getSorting());
    }

    /**
     * Lowercasing puts "atm" before "Bank"; compared raw, "Bank" would come first, because
     * uppercase letters sort before lowercase ones.
     */
    public static Comparable nameKey(RecycleBinItem recycleBinItem) {
        Objects.requireNonNull(recycleBinItem);
        return recycleBinItem.getRecoverSecureItem().getName().toLowerCase();
    }

    public static Comparable dateKey(RecycleBinItem recycleBinItem) {
        Objects.requireNonNull(recycleBinItem);
        return recycleBinItem.getRecoverSecureItem().getDeletedDate();
    }

    public static Comparable typeKey(RecycleBinItem recycleBinItem) {
        Objects.requireNonNull(recycleBinItem);
        return recycleBinItem.getRecoverSecureItem().getSecureItemType().toLowerCase();
    }

    public Sorting getSorting() {
        return sorting;
    }

    public void setSorting(Sorting sorting) {
        this.sorting = sorting;
    }

    /**
     * These getters return the raw Ordering type and drop the RecycleBinItem element type that the
     * fields and Sorting.getOrdering keep.
     */
    public static Ordering getDateOrdering() {
        return dateOrdering;
    }

    public static Ordering getDateReverseOrdering() {
        return dateReverseOrdering;
    }

    public static Ordering getTypeOrdering() {
        return typeOrdering;
    }

    public static Ordering getTypeReverseOrdering() {
        return typeReverseOrdering;
    }

    public static Ordering getNameOrdering() {
        return nameOrdering;
    }

    public static Ordering getNameReverseOrdering() {
        return nameReverseOrdering;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.it_rhb_sv_date)
        public TableSortView svDate;
        @BindView(R.id.it_rhb_sv_name)
        public TableSortView svName;
        @BindView(R.id.it_rhb_sv_item_type)
        public TableSortView svItemType;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Each handler asks its sort control, through shouldSortAscending, which direction comes
         * next and posts the matching constant; the header's own sorting field is left unchanged.
         */
        @OnClick({R.id.it_rhb_sv_name, R.id.it_rhb_tv_name})
        public void onNameClick() {
            EventBusWrapper.getInstance().post(new ChangeSortingEvent(svName.shouldSortAscending() ? Sorting.NAME_ASC : Sorting.NAME_DESC));
        }

        @OnClick({R.id.it_rhb_sv_date, R.id.it_rhb_tv_date})
        public void onDateClick() {
            EventBusWrapper.getInstance().post(new ChangeSortingEvent(svDate.shouldSortAscending() ? Sorting.DATE_ASC : Sorting.DATE_DESC));
        }

        @OnClick({R.id.it_rhb_sv_item_type, R.id.it_rhb_tv_item_type})
        public void onTypeClick() {
            EventBusWrapper.getInstance().post(new ChangeSortingEvent(svItemType.shouldSortAscending() ? Sorting.ITEM_TYPE_ASC : Sorting.ITEM_TYPE_DESC));
        }
    }

    /**
     * Each constant pairs a column and a direction with the Ordering that sorts items that way;
     * for example, DATE_DESC carries dateReverseOrdering, which puts the largest deleted date
     * first.
     */
    public enum Sorting {

        NAME_ASC(nameOrdering),
        NAME_DESC(nameReverseOrdering),
        DATE_ASC(dateOrdering),
        DATE_DESC(dateReverseOrdering),
        ITEM_TYPE_ASC(typeOrdering),
        ITEM_TYPE_DESC(typeReverseOrdering),
        ;

        private final Ordering<RecycleBinItem> ordering;

        Sorting(Ordering<RecycleBinItem> ordering) {
            this.ordering = ordering;
        }

        public Ordering<RecycleBinItem> getOrdering() {
            return ordering;
        }
    }

    /**
     * Carries the requested Sorting from a header click to whatever code receives it through
     * EventBusWrapper.
     */
    public static class ChangeSortingEvent extends EventBase {

        public final Sorting sorting;

        public ChangeSortingEvent(Sorting sorting) {
            this.sorting = sorting;
        }

        public Sorting getSorting() {
            return sorting;
        }
    }

}
