/*
 * Shows secure items for search results in a RecyclerView, each row a fresh IdentitySecureItemView
 * built in onCreateViewHolder and filled from the item in onBindViewHolder. A row click goes from
 * the holder's onClick, which reads the bound adapter position, to the adapter's onItemClicked,
 * which checks it against the current list and hands the item to the SecureItemClickListener.
 * setItems replaces the whole list by announcing a removal of the old rows, then an insertion of
 * the new ones.
 */
package com.dalmetix.android.ui.search;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.widget.IdentitySecureItemView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseRecyclerAdapter;

public class SearchSecureItemsAdapter extends BaseRecyclerAdapter {

    public final Handler handler = new Handler();

    public final SecureItemClickListener listener;
    public List<SecureItem> items = new ArrayList<>();

    public SearchSecureItemsAdapter(Context context, SecureItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    private void onItemClicked(int position) {
        // A position from an earlier layout may point past a list that setItems has since
        // shortened, so out-of-range positions are dropped instead of throwing.
        if (position < 0 || position >= items.size()) {
            return;
        }
        listener.onSecureItemClick(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ViewHolder baseHolder = (ViewHolder) holder;
        SecureItem secureItem = items.get(position);
        IdentitySecureItemView itemView = (IdentitySecureItemView) baseHolder.itemView;
        itemView.setData(ItemType.from(secureItem), secureItem);
        itemView.refreshViews();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int itemType) {
        return new ViewHolder(new IdentitySecureItemView(parent.getContext()),
                this::onItemClicked);
    }

    public void setItems(List<SecureItem> items) {
        // The old size is read before the swap because the removal notice must name it, and an
        // empty list is set first so the adapter reports zero items while that removal is
        // announced.
        int itemCount = this.items.size();
        this.items = new ArrayList<>();
        notifyItemRangeRemoved(0, itemCount);
        // The caller's list is kept as passed, not copied, so later changes to it are not
        // announced to the RecyclerView.
        this.items = items;
        notifyItemRangeInserted(0, items.size());
    }

    public static class ViewHolder extends BaseViewHolder implements View.OnClickListener {

        public final PositionClickListener listener;
        /**
         * Filled from R.dimen.padding_half by SearchSecureItemsAdapter$ViewHolder_ViewBinding; the
         * constructor here does not assign it.
         */
        @BindDimen(R.dimen.padding_half)
        public int viewPadding;

        public ViewHolder(View itemView, PositionClickListener listener) {
            super(itemView);
            this.listener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION is returned while the holder is being removed or the adapter has pending
            // updates, and such clicks are ignored.
            int position = getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onPositionClick(position);
        }

        public interface PositionClickListener {
            void onPositionClick(int position);
        }

    }

    public interface SecureItemClickListener {
        void onSecureItemClick(SecureItem secureItem);
    }

}
