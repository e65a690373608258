/*
 * Shows one recycle-bin entry, a RecoverSecureItem, as a list row: it names the layout, creates
 * the view holder, fills the name, deleted date and item type, and switches the row background
 * when the row is selected. A lowercase search string is built once in the constructor and backs
 * matchesSearch, and equality follows the wrapped item's id. Each of the three nested swipe
 * actions gives the swipe handling one view of the row: the restore button, the delete button or
 * the whole content area.
 */
package com.dalmetix.android.ui.settings.recycle;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Joiner;
import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.RecoverSecureItem;
import com.dalmetix.android.model.ItemType;

import java.util.List;

import unnamed.AbstractItem;
import unnamed.DateFormatter;
import unnamed.ItemAdapter;
import unnamed.ObjectUtils;
import unnamed.SwipeActionBase;

public class RecycleBinItem extends AbstractItem<RecycleBinItem.ViewHolder>
        implements ItemAdapter.Swipeable {

    public final RecoverSecureItem recoverSecureItem;
    public final String searchText;
    public final Context context;

    public RecycleBinItem(Context context, RecoverSecureItem recoverSecureItem) {
        this.context = context;
        this.recoverSecureItem = recoverSecureItem;
        setIdentifier(recoverSecureItem.hashCode());

        // Name and type are lowercased and joined with no separator, and a null name adds nothing;
        // for example, name "Bank" and type "NOTE" give "banknote". The type must be non-null
        // here, because toLowerCase is called on it directly.
        searchText = Joiner.on("").skipNulls().join(
                recoverSecureItem.getName() != null ? recoverSecureItem.getName().toLowerCase() : "",
                recoverSecureItem.getSecureItemType().toLowerCase()
        );
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recycle_bin;
    }

    @Override
    public int getType() {
        // The id resource returned here keeps this row type apart from the header row, which
        // returns it_rhb_name.
        return R.id.it_rb_name;
    }

    @Override
    public int getSwipeId() {
        return R.id.it_rb_swipe;
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull View view) {
        return new ViewHolder(view);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RecycleBinItem that = (RecycleBinItem) o;
        return ObjectUtils.equal(that.getRecoverSecureItem().getId(), recoverSecureItem.getId());
    }

    @Override
    public void bindViewHolder(@NonNull ViewHolder viewHolder, @NonNull List<?> payloads) {
        super.bindViewHolder(viewHolder, payloads);
        // The white reset in the else branch is needed because a recycled holder may still carry
        // the selected drawable.
        if (isSelected()) {
            viewHolder.contentView.setBackgroundResource(R.drawable.im_row_seletcted);
        } else {
            int colorResId = R.color.white;
            viewHolder.contentView.setBackgroundColor(ContextCompat.getColor(context, colorResId));
        }
        viewHolder.tvName.setText(recoverSecureItem.getName());
        // A missing deleted date is shown as empty text instead of being formatted.
        viewHolder.tvDate.setText(recoverSecureItem.getDeletedDate() != null ? DateFormatter.format(context, recoverSecureItem.getDeletedDate()) : "");
        ItemType itemType = ItemType.from(recoverSecureItem.getSecureItemType());
        // When ItemType.from does not recognise the stored type string, the raw string is shown
        // instead of a localized name.
        viewHolder.tvItemType.setText(itemType != null ? context.getResources().getString(itemType.getNameId()) : recoverSecureItem.getSecureItemType());
    }

    /**
     * This is a plain substring test on the lowercased searchText, so callers must lowercase
     * search first: "bank" matches "banknote", but "Bank" does not.
     */
    public boolean matchesSearch(@NonNull String search) {
        return searchText.contains(search);
    }

    public RecoverSecureItem getRecoverSecureItem() {
        return recoverSecureItem;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.it_rb_content)
        public View contentView;
        @BindView(R.id.it_rb_bt_delete)
        public View btDelete;
        @BindView(R.id.it_rb_bt_restore)
        public View btRestore;
        @BindView(R.id.it_rb_tv_name)
        public TextView tvName;
        @BindView(R.id.it_rb_tv_date)
        public TextView tvDate;
        @BindView(R.id.it_rb_tv_item_type)
        public TextView tvItemType;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * When the holder is this item's ViewHolder, the swipe targets its restore button; any other
     * holder falls back to the base class.
     */
    public static abstract class RestoreSwipeAction extends SwipeActionBase<RecycleBinItem> {

        @Override
        public @Nullable View getSwipeView(@NonNull RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof ViewHolder) {
                return ((ViewHolder) viewHolder).btRestore;
            }
            return super.getSwipeView(viewHolder);
        }

    }

    /**
     * Same pattern as RestoreSwipeAction, but it targets the delete button.
     */
    public static abstract class DeleteSwipeAction extends SwipeActionBase<RecycleBinItem> {

        @Override
        public @Nullable View getSwipeView(@NonNull RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof ViewHolder) {
                return ((ViewHolder) viewHolder).btDelete;
            }
            return super.getSwipeView(viewHolder);
        }

    }

    /**
     * Same pattern again, but it targets the whole content area.
     */
    public static abstract class ContentSwipeAction extends SwipeActionBase<RecycleBinItem> {

        @Override
        public @Nullable View getSwipeView(@NonNull RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof ViewHolder) {
                return ((ViewHolder) viewHolder).contentView;
            }
            return super.getSwipeView(viewHolder);
        }

    }

}
