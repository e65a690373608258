/*
 * Receives the result of an asynchronous lookup of an item's stored card-type record and applies
 * it to the icon view on delivery. Results are used only if the view still holds the same
 * SecureItem instance; a present record binds the card image, and an absent one shows the type
 * icon.
 */
package com.dalmetix.android.widget.itemiconview;

import android.content.Context;

import com.google.common.base.Optional;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.SecureItemData;

import unnamed.AsyncLoader;

public final class SecureItemDataCallback extends AsyncLoader {

    @Override
    public final void onResult(Object result) {
        final Optional data = (Optional) result;
        final var iconView = this.iconView;
        final var secureItem = iconView.secureItem;
        final var requestItem = this.requestItem;
        // Ignore results for an item the view no longer shows
        if (requestItem == secureItem) {
            if (data.isPresent()) {
                // A non-null value leads bindSecureItem into its card-image branch, so no further
                // lookup starts. The current shared badge is carried over.
                iconView.bindSecureItem(requestItem, iconView.sharedIcon != ItemTypeIconView.SharedIcon.NONE, ((SecureItemData) data.get()).getValue());
            } else {
                iconView.showItemTypeIcon(requestItem);
            }
        }
    }

    public final SecureItemIconView iconView;
    public final SecureItem requestItem;

    public SecureItemDataCallback(final SecureItemIconView iconView, final Context ctx, final SecureItem requestItem) {
        super(ctx, 0);
        this.iconView = iconView;
        this.requestItem = requestItem;
    }
}
