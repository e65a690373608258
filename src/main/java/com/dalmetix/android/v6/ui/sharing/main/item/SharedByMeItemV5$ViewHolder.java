package com.dalmetix.android.v6.ui.sharing.main.item;

import android.view.View;

/**
 * The v5 share-centre row for a sent share: the same views as the v6 row (item_shared_by_me).
 */
public final class SharedByMeItemV5$ViewHolder extends SharedByMeItemV6$ViewHolder {

    public SharedByMeItemV5$ViewHolder(View view) {
        super(view);
    }
}
