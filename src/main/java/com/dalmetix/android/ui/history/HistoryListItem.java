/*
 * Recycler row model for one History entry. It builds and binds an item_history view showing the
 * secure item's icon, its name, an optional subtitle and the entry's creation time. The
 * constructor also precomputes a lowercased search string, and rows report that they cannot be
 * dragged.
 */
package com.dalmetix.android.ui.history;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.common.base.Joiner;
import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.History;
import com.dalmetix.android.database.beans.SecureItem;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import unnamed.CountedValue;
import unnamed.SwipeableListItem;
import unnamed.TextChecks;

public final class HistoryListItem extends SwipeableListItem implements CountedValue {

    /**
     * Joda short date-time format fixed to the default time zone read when the class loads, so a
     * later change of the device zone is not picked up.
     */
    public static final DateTimeFormatter formatter = DateTimeFormat.shortDateTime().withZone(DateTimeZone.getDefault());

    public final History history;
    public final String searchText;

    public HistoryListItem(History history) {
        this.history = history;
        final SecureItem item = history.getSecureItem();
        // Joins value, name and subtitle with no separator, skipping nulls, and lowercases with
        // the default locale. For example, value "ab", name "Mail" and a null subtitle give
        // "abmail". The string is computed once, so later edits to the entry are not reflected.
        searchText = Joiner.on("").skipNulls().join(history.getValue(), item.getName(), item.getSubTitle()).toLowerCase();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_history;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        final HistoryItem$ViewHolder holder = new HistoryItem$ViewHolder(view);
        // Fills the holder's annotated view fields, which bindViewHolder reads, so this must run
        // before any bind.
        ButterKnife.bind(holder, view);
        return holder;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, List list) {
        final HistoryItem$ViewHolder holder = (HistoryItem$ViewHolder) viewHolder;
        super.bindViewHolder(holder, list);
        final History history = this.history;
        final SecureItem item = history.getSecureItem();
        holder.iconView.bindSecureItem(item, false, null);
        holder.titleView.setText(item.getName());
        final String subTitle = item.getSubTitle();
        // Both branches set visibility because a recycled holder keeps whatever state its previous
        // row left.
        if (TextChecks.isEmpty(subTitle)) {
            holder.subTitleView.setVisibility(View.GONE);
        } else {
            holder.subTitleView.setVisibility(View.VISIBLE);
            holder.subTitleView.setText(subTitle);
        }
        final DateTime time = history.getCreatedDate();
        if (time == null) {
            // INVISIBLE rather than GONE keeps the date's space, so the row layout does not shift
            // when a date is missing.
            holder.dateView.setVisibility(View.INVISIBLE);
        } else {
            holder.dateView.setText(formatter.print(time));
            holder.dateView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isDraggable() {
        return false;
    }

    @Override
    public int getCount() {
        // Returns a fixed id resource rather than a value derived from the entry; getType does the
        // same with another id.
        return R.id.it_hs_swipe;
    }

    @Override
    public int getType() {
        return R.id.it_hs_content;
    }
}
