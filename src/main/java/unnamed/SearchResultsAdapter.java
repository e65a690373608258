/*
 * Shows search results in a RecyclerView. setItems installs the list, onCreateViewHolder builds an
 * IdentitySecureItemView row wired to onItemClicked, and onBindViewHolder fills that row from
 * items. items is the one source for getItemCount, binding and clicks, so it has to change through
 * setItems to keep the adapter's notifications in step with it.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.event.SecureItemViewEvent;
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.ui.search.SearchFragment;
import com.dalmetix.android.ui.search.SearchSecureItemsAdapter;
import com.dalmetix.android.widget.IdentitySecureItemView;

import java.util.ArrayList;
import java.util.List;

public final class SearchResultsAdapter extends ContextAdapter {
    public final SearchFragment fragment;
    public List<SecureItem> items;

    public SearchResultsAdapter(Context context, SearchFragment searchFragment) {
        super(context);
        new Handler();
        this.items = new ArrayList<>();
        this.fragment = searchFragment;
    }

    public final void setItems(List<SecureItem> list) {
        int size = this.items.size();
        // items is emptied before the removal is announced, so getItemCount already reports 0 when
        // the old rows go; with 5 old and 3 new items this gives remove(0, 5) and then insert(0,
        // 3).
        this.items = new ArrayList();
        notifyItemRangeRemoved(0, size);
        // The caller's list is kept by reference, not copied, so later edits to it change what is
        // shown without any notification.
        this.items = list;
        notifyItemRangeInserted(0, list.size());
    }

    /**
     * A tap opens the item (the host screen handles SecureItemViewEvent). A click queued before
     * setItems swapped the list may name a position that is gone: it is dropped.
     */
    public final void onItemClicked(int position) {
        if (position >= 0 && position < this.items.size()) {
            EventBus.getDefault().post(new SecureItemViewEvent(this.items.get(position)));
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The casts hold because onCreateViewHolder only ever builds this ViewHolder around an
        // IdentitySecureItemView.
        SearchSecureItemsAdapter.ViewHolder viewHolder = (SearchSecureItemsAdapter.ViewHolder) holder;
        SecureItem secureItem = this.items.get(i);
        IdentitySecureItemView identitySecureItemView = (IdentitySecureItemView) viewHolder.itemView;
        // The recycled row has its item info hidden before new data is set, and refreshView then
        // redraws it.
        identitySecureItemView.hideItemInfo();
        identitySecureItemView.setData(ItemType.from(secureItem), secureItem);
        identitySecureItemView.refreshView();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SearchSecureItemsAdapter.ViewHolder(new IdentitySecureItemView(viewGroup.getContext()), this::onItemClicked);
    }
}
