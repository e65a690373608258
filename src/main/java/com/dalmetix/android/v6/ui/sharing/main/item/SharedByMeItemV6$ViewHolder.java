/*
 * Holds the views of one sent-share row, each looked up once in the constructor so that binding
 * code reads final fields instead of searching the row's view tree on every bind. The v5 row
 * subclass only calls this constructor, so it gets exactly these lookups, and any view added here
 * appears in both rows.
 */
package com.dalmetix.android.v6.ui.sharing.main.item;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.dalmetix.android.R;
import com.dalmetix.android.ui.share.widget.RecipientsView;

/**
 * Views of a share-centre row for a share the user sent (item_shared_by_me), found by id when the
 * holder is made.
 */
public class SharedByMeItemV6$ViewHolder extends RecyclerView.ViewHolder {
    public final SwipeLayout swipeLayout;
    public final View contentView;
    public final View deleteView;
    public final View colorPaddingView;
    public final View colorLineView;
    public final TextView nameView;
    public final View menuView;
    public final TextView inSyncLabelView;
    public final TextView inSyncValueView;
    public final TextView sentToView;
    public final RecipientsView recipientsView;
    public final TextView itemsView;
    public final TextView permissionView;

    /**
     * The passed view must be the inflated row root, since every lookup searches beneath it.
     */
    public SharedByMeItemV6$ViewHolder(View view) {
        super(view);
        // A view whose id is absent from the inflated layout leaves its field null, because
        // findViewById returns null instead of throwing, and the failure only shows when a binder
        // touches that field.
        swipeLayout = view.findViewById(R.id.it_shbm_swipe);
        contentView = view.findViewById(R.id.it_shbm_content);
        deleteView = view.findViewById(R.id.in_sd_delete);
        colorPaddingView = view.findViewById(R.id.it_shbm_color_padding);
        colorLineView = view.findViewById(R.id.it_shbm_color_line);
        nameView = view.findViewById(R.id.it_shbm_name);
        menuView = view.findViewById(R.id.it_shbm_menu);
        inSyncLabelView = view.findViewById(R.id.it_shbm_in_sync_label);
        inSyncValueView = view.findViewById(R.id.it_shbm_in_sync_value);
        sentToView = view.findViewById(R.id.it_shbm_sent_to);
        recipientsView = view.findViewById(R.id.it_shbm_recipients);
        itemsView = view.findViewById(R.id.it_shbm_items);
        permissionView = view.findViewById(R.id.it_shbm_permission);
    }
}
