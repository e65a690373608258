/*
 * A row item for one history entry in a swipeable list. It shows the linked secure item's icon,
 * name, optional subtitle and formatted date. The constructor builds a lowercase search string
 * once, and matchesQuery tests filters against it. The nested swipe actions choose which bound row
 * view moves on a swipe, the delete view or the content view.
 */
package com.dalmetix.android.ui.history;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Joiner;
import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.History;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.widget.itemiconview.SecureItemIconView;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import unnamed.AbstractItem;
import unnamed.SwipeActionBase;
import unnamed.ItemAdapter;
import unnamed.TextHelper;

public class HistoryItem extends AbstractItem<HistoryItem$ViewHolder> implements ItemAdapter.Swipeable {

    /**
     * Built once, when the class loads, using the short date-time style and the device's default
     * time zone as it is at that moment.
     */
    public static final DateTimeFormatter dateFormatter = DateTimeFormat.shortDateTime().withZone(DateTimeZone.getDefault());

    public final History history;
    public final String searchText;

    public HistoryItem(History history) {
        this.history = history;
        SecureItem item = history.getSecureItem();
        // The parts are joined with no separator and nulls are skipped. For example, title
        // "Login", name "Mail" and a null subtitle give "loginmail", so a query can match across
        // the join, such as "inma".
        searchText = Joiner.on("").
                skipNulls().
                join(history.getTitle(), item.getName(), item.getSubTitle()).
                toLowerCase();
    }

    @Override
    @NonNull
    public HistoryItem$ViewHolder onCreateViewHolder(@NonNull View v) {
        return new HistoryItem$ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryItem$ViewHolder holder, @NonNull List<?> payloads) {
        super.onBindViewHolder(holder, payloads);
        SecureItem item = history.getSecureItem();
        holder.iconView.setItem(item, false);
        holder.titleView.setText(item.getName());
        String subTitle = item.getSubTitle();
        // GONE removes the empty subtitle from the layout entirely.
        if (TextHelper.isEmpty(subTitle)) {
            holder.subTitleView.setVisibility(View.GONE);
        }
        else {
            holder.subTitleView.setVisibility(View.VISIBLE);
            holder.subTitleView.setText(subTitle);
        }
        DateTime time = history.getDate();
        if (time == null) {
            // INVISIBLE keeps the date's space, so rows stay aligned when a date is missing.
            holder.dateView.setVisibility(View.INVISIBLE);
        }
        else {
            holder.dateView.setText(dateFormatter.print(time));
            holder.dateView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    /**
     * The search text is lowercased but the query is not, so callers must pass a lowercase query
     * to match.
     */
    public boolean matchesQuery(@NonNull String query) {
        return searchText.contains(query);
    }

    public History getHistory() {
        return history;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_history;
    }

    @Override
    public int getType() {
        // The content view id is used as this item's type id.
        return R.id.it_hs_content;
    }

    @Override
    public int getSwipeId() {
        return R.id.it_hs_swipe;
    }

    public static abstract class DeleteSwipeAction extends SwipeActionBase<HistoryItem> {

        @Nullable
        @Override
        public View getSwipeView(@NonNull RecyclerView.ViewHolder holder) {
            // Holders of any other type fall back to the base class's choice of swipe view.
            return holder instanceof HistoryItem$ViewHolder ?
                    ((HistoryItem$ViewHolder) holder).deleteView :
                    super.getSwipeView(holder);
        }
    }

    public static abstract class ContentSwipeAction extends SwipeActionBase<HistoryItem> {

        @Nullable
        @Override
        public View getSwipeView(@NonNull RecyclerView.ViewHolder holder) {
            // Same as the delete action, but it returns the content view, which is the view that
            // slides.
            return holder instanceof HistoryItem$ViewHolder ?
                    ((HistoryItem$ViewHolder) holder).contentView :
                    super.getSwipeView(holder);
        }
    }
}
