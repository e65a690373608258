/*
 * Feeds a RecyclerView with SecureItemIdentityKey rows, each shown either as an identity card or
 * as a secure item row. getItemViewType picks IDENTITY when the row's userIdentity is set and
 * SECURE_ITEM otherwise. onCreateViewHolder builds the holder for that ordinal, and
 * onBindViewHolder fills it from the same row, so all three must agree on the two kinds. Every
 * bound row is full width, wraps its content in height and is indented on the left by the half
 * padding dimension.
 */
package com.dalmetix.android.ui.securebrowser.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.UserIdentity;
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.ui.securebrowser.SecureItemLoader;
import com.dalmetix.android.widget.IdentitySecureItemView;
import com.dalmetix.android.widget.IdentityView;

import java.util.List;

import unnamed.ActivityCallback;
import unnamed.CardViewItem;
import unnamed.ContextAdapter;
import unnamed.SecureItemIdentityKey;
import unnamed.SecureItemViewHolder;
import unnamed.ViewHolderBase;

public final class BrowserSecureItemsAdapter extends ContextAdapter {

    /** A row's view type is the ordinal. */
    public enum ViewType {
        SECURE_ITEM, IDENTITY
    }

    public final List items;
    public final SecureItemLoader listener;
    public final int padding;

    public BrowserSecureItemsAdapter(Context context, List items, SecureItemLoader listener) {
        super(context);
        new Handler();
        this.items = items;
        this.listener = listener;
        // The dimension is read once in pixels and truncated to an int, then reused as the left
        // margin of each bound row.
        this.padding = (int) context.getResources().getDimension(R.dimen.padding_half);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // A non-null userIdentity decides the row kind; for example, a key with an identity yields
        // ViewType.IDENTITY.ordinal(), which is 1.
        return (((SecureItemIdentityKey) items.get(position)).userIdentity != null ? ViewType.IDENTITY : ViewType.SECURE_ITEM).ordinal();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolderBase viewHolderBase = (ViewHolderBase) holder;
        SecureItemIdentityKey secureItemIdentityKey = (SecureItemIdentityKey) items.get(position);
        // CardViewItem is only created for the IDENTITY view type, so its itemView is an
        // IdentityView.
        if (viewHolderBase instanceof CardViewItem) {
            IdentityView identityView = (IdentityView) viewHolderBase.itemView;
            UserIdentity identity = secureItemIdentityKey.userIdentity;
            // With an identity, the card shows it without item info or elevation and is made
            // visible (0 is View.VISIBLE); without one, it is set to 8, View.GONE, so it shows
            // nothing and takes no space.
            if (identity != null) {
                identityView.setIdentity(identity);
                identityView.hideItemInfo();
                identityView.setElevation(0.0f);
                identityView.setVisibility(0);
            } else {
                identityView.setVisibility(8);
            }
        } else {
            // Any other holder is a SecureItemViewHolder whose itemView is an
            // IdentitySecureItemView; the view gets the item's type and data through setData
            // before init is called.
            IdentitySecureItemView identitySecureItemView=(IdentitySecureItemView) viewHolderBase.itemView;
                SecureItem secureItem = secureItemIdentityKey.secureItem;
                identitySecureItemView.hideItemInfo();
                identitySecureItemView.setData(ItemType.from(secureItem), secureItem);
                identitySecureItemView.init();
                identitySecureItemView.setElevation(0.0f);
        }
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; new params are set on each bind, replacing
        // any the view had.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        layoutParams.leftMargin = padding;
        viewHolderBase.itemView.setLayoutParams(layoutParams);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each new holder gets its own ActivityCallback bound to this adapter.
        ActivityCallback callback = new ActivityCallback(this, 5);
        int identityOrdinal = ViewType.IDENTITY.ordinal();
        return viewType == identityOrdinal ? new CardViewItem(new IdentityView(context), callback) : new SecureItemViewHolder(new IdentitySecureItemView(context), callback);
    }
}
