/*
 * Picks an icon for a SecureItem by item type. Credit cards show a card-brand image, fetched in
 * the background from stored card-type data when none is given. Websites show a remote site image,
 * and every other case shows the type icon. At most one pending lookup is tracked, and it is
 * disposed on rebind or detach. The item and shared badge are saved in a Bundle and rebound on
 * restore.
 */
package com.dalmetix.android.widget.itemiconview;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;

import com.dalmetix.android.database.Permission;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.model.CardType;
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.ui.secure_item.core.SiteImagesMapping;

import unnamed.IconViewTarget;
import com.bumptech.glide.Glide;
import unnamed.IoSchedulers;
import unnamed.MainThreadSchedulers;
import unnamed.SecureItemDataDao;
import com.google.common.base.Optional;
import unnamed.StringUtils2;

public class SecureItemIconView extends ItemTypeIconView {

    public static final int DEFAULT_STYLE;
    public SecureItem secureItem;
    private static final String keyShowSharedIcon = "keyShowSharedIcon";
    private static final String keySecureItem = "keySecureItem";
    private static final String keySuperState = "keySuperState";
    /**
     * The only outstanding card-type lookup, replaced each time a saved card is bound without card
     * data.
     */
    public SecureItemDataCallback pendingLoad;
    /** The shared badge: none, shared by this user, or shared with this user. */
    public SharedIcon sharedIcon = SharedIcon.NONE;

    static {
        DEFAULT_STYLE = 0;
    }

    public SecureItemIconView(Context context) {
        this(context, null);
    }

    public SecureItemIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SecureItemIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Clearing the image and pending Glide request first keeps a slow site image from covering the
     * new icon.
     */
    public final void bindSecureItem(SecureItem secureItem, boolean shouldShowSharedIcon, String cardNumber) {
        setImageDrawable(null);
        Glide.with(getContext().getApplicationContext()).clear(new IconViewTarget(this));
        this.setIconBackgroundColor(null);
        this.secureItem = secureItem;
        if (shouldShowSharedIcon) {
            // The badge comes from permission: OWNER gives SHARED, and anything else gives
            // SHARED_WITH_ME.
            this.sharedIcon = secureItem.getPermission() == Permission.OWNER ? SharedIcon.SHARED : SharedIcon.SHARED_WITH_ME;
        } else {
            this.sharedIcon = SharedIcon.NONE;
            // Draws the unbadged type icon at once; the branches below may replace it.
            setItemTypeAndSharedIcon(ItemType.from(secureItem), false);
        }

        final ItemType type = ItemType.from(secureItem);
        // A switch on a null enum throws NullPointerException, so an unknown type falls back to
        // the type icon here.
        if (type == null) {
            this.showItemTypeIcon(secureItem);
            return;
        }
        switch (type) {
            case CreditCard:
                // The value is resolved by name through findCardTypeByName, and the matching card
                // drawable is shown on the item's safe color.
                if (cardNumber != null) {
                    final var res = getContext().getResources();
                    final int drawableResId = CardType.findCardTypeByName(res, cardNumber).getImageRes();
                    final var displayColor = secureItem.getSafeColor();
                    this.setIconBackgroundColor(displayColor);
                    setImageResource(drawableResId);
                    setPadding(0, 0, 0, 0);
                } else if (!secureItem.isNew()) {
                    // Cancel any earlier load before the card data is fetched again
                    final var previousLoad = this.pendingLoad;
                    boolean loaded = false;
                    // Only a lookup that is still live needs disposing before the new one replaces
                    // it.
                    if (previousLoad != null && !previousLoad.isDisposed()) {
                        loaded = true;
                    }
                    if (loaded) {
                        this.pendingLoad.dispose();
                        this.pendingLoad = null;
                    }
                    // Reads the "cardType" record on the IO scheduler and delivers it on the main
                    // thread. fromNullable turns a missing record into an absent Optional, which
                    // the callback maps to the type icon.
                    final var dataLoad = SecureItemDataDao.createFactory()
                            .b(dao -> Optional.fromNullable(((SecureItemDataDao) dao).findByItemAndIdentifier(secureItem.getId(), "cardType")))
                            .subscribeOn(IoSchedulers.io).observeOn(MainThreadSchedulers.mainThread());
                    final var callback = new SecureItemDataCallback(this, this.getContext(), secureItem);
                    dataLoad.subscribe(callback);
                    // Kept so that a later bind or a detach can dispose it.
                    this.pendingLoad = callback;
                } else {
                    this.showItemTypeIcon(secureItem);
                }
                setPadding(0, 0, 0, 0);
                break;

            case Website:
                if (secureItem.getSite() == null) {
                    showItemTypeIcon(secureItem);
                    break;
                }
                // A null site, or a URL that is null or empty, falls back to the type icon.
                final String imageUrl = SiteImagesMapping.INSTANCE.findImageUrl(secureItem);
                if (StringUtils2.isNullOrEmpty(imageUrl)) {
                    showItemTypeIcon(secureItem);
                    break;
                }
                loadImage(imageUrl);
                break;

            default:
                this.showItemTypeIcon(secureItem);
        }
    }

    /** The item's type icon on its colour, with the shared badge when the item is shared. */
    public final void showItemTypeIcon(SecureItem item) {
        // A null sharedIcon counts the same as NONE, giving no badge.
        setItemTypeAndSharedIcon(ItemType.from(item), sharedIcon != null && sharedIcon != SharedIcon.NONE);
        setSecureItem(item);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        final var currentLoad = this.pendingLoad;
        // Disposing on detach stops the callback from updating a view that has left the window.
        if (currentLoad != null && !currentLoad.isDisposed()) {
            this.pendingLoad.dispose();
            this.pendingLoad = null;
        }
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // Only Bundles written by onSaveInstanceState are unpacked. Any other state goes straight
        // to super.
        if (state instanceof Bundle) {
            final Bundle bundle = (Bundle) state;
            this.secureItem = (SecureItem) bundle.getParcelable(keySecureItem);
            final var sharedIcon = (SharedIcon) bundle.getSerializable(keyShowSharedIcon);
            this.sharedIcon = sharedIcon;

            if (this.secureItem != null) {
                // Passing a null card value makes a saved credit card start its card-type lookup
                // again.
                this.bindSecureItem(this.secureItem, sharedIcon != SharedIcon.NONE, null);
            }
            // super receives its own saved state, unwrapped from the Bundle.
            state = bundle.getParcelable(keySuperState);
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        // The parent state is wrapped with the item and badge so that onRestoreInstanceState can
        // rebuild the icon.
        final Parcelable superState = super.onSaveInstanceState();
        final var savedSate = new Bundle();
        savedSate.putParcelable(keySuperState, superState);
        savedSate.putParcelable(keySecureItem, this.secureItem);
        savedSate.putSerializable(keyShowSharedIcon, this.sharedIcon);
        return savedSate;
    }
}
