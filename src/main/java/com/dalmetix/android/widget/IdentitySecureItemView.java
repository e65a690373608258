/*
 * Shows either a picked secure item (icon, name, subtitle when it has one) or, with none picked,
 * its item type's icon and name. setData and onClickClear change the two fields and then call
 * refreshView, which rebuilds the views and then calls init() to match the title margins to the
 * subtitle's visibility. hideItemInfo turns off the chevron/clear pair for good, so refreshView
 * stops toggling them. Instance state keeps only the type and item, and a restore goes through
 * setData to draw them again.
 */
package com.dalmetix.android.widget;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.widget.itemiconview.SecureItemIconView;

/**
 * One secure item row of an identity (or of a search result): the item's icon, name and subtitle.
 * With no item it shows the item type as a placeholder to pick one; the clear button drops the
 * picked item.
 */
public class IdentitySecureItemView extends FrameLayout {
    public LinearLayout rootView;
    public View chevronView;
    public View clearView;
    public SecureItemIconView iconView;
    public TextView subTitleView;
    public TextView titleView;
    public int verticalMargin;

    public ItemType itemType;
    public SecureItem secureItem;
    private boolean showItemInfo = true;

    public IdentitySecureItemView(Context context) {
        this(context, null);
    }

    public IdentitySecureItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_identity_secure_item, this);
        // init() below dereferences titleView and subTitleView, so the fields have to be bound
        // before it runs.
        new IdentitySecureItemView_ViewBinding(this, this);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        init();
    }

    /**
     * The title always gets verticalMargin on top; its bottom margin is 0 while the subtitle is
     * shown, so the two lines sit together, and verticalMargin otherwise. With verticalMargin 16:
     * subtitle visible gives 16/0, subtitle gone gives 16/16. If the title has no layout params
     * yet, nothing changes.
     */
    public final void init() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        if (params != null) {
            params.topMargin = verticalMargin;
            params.bottomMargin = subTitleView.getVisibility() == VISIBLE ? 0 : verticalMargin;
            titleView.setLayoutParams(params);
        }
    }

    public final void setData(ItemType itemType, SecureItem secureItem) {
        this.itemType = itemType;
        this.secureItem = secureItem;
        refreshView();
    }

    public final ItemType getItemType() {
        return itemType;
    }

    public final SecureItem getSecureItem() {
        return secureItem;
    }

    /** Rows in a list show only the item, without the chevron and clear button. */
    public final void hideItemInfo() {
        showItemInfo = false;
        chevronView.setVisibility(GONE);
        clearView.setVisibility(GONE);
    }

    /**
     * Only the item is dropped; itemType stays, so the row falls back to the type placeholder.
     */
    public final void onClickClear() {
        secureItem = null;
        refreshView();
    }

    public final void refreshViews() {
        refreshView();
    }

    /**
     * Clear and chevron are mutually exclusive: clear shows with an item, the chevron without one.
     * init() runs last because the branches may have changed the subtitle's visibility.
     */
    public final void refreshView() {
        if (secureItem != null) {
            iconView.bindSecureItem(secureItem, secureItem.showSharedIcon(), null);
            titleView.setText(secureItem.getName());
            String subTitle = secureItem.getSubTitle();
            subTitleView.setText(subTitle);
            subTitleView.setVisibility(subTitle == null || subTitle.isEmpty() ? GONE : VISIBLE);
        } else {
            iconView.setItemType(itemType, null);
            // A null item type leaves the title empty rather than failing on getNameId.
            titleView.setText(itemType == null ? null : getContext().getString(itemType.getNameId()));
            subTitleView.setVisibility(GONE);
        }
        if (showItemInfo) {
            clearView.setVisibility(secureItem != null ? VISIBLE : GONE);
            chevronView.setVisibility(secureItem != null ? GONE : VISIBLE);
        }
        init();
    }

    /** The rows repeat the same child ids, so only this view's own state is kept. */
    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // The views themselves are not saved; only the type and item are kept, and restoring
        // rebuilds the row from them.
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.itemType = itemType;
        state.secureItem = secureItem;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // A state this class did not write goes to the superclass untouched.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        setData(saved.itemType, saved.secureItem);
    }

    public static class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
        public ItemType itemType;
        public SecureItem secureItem;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * The reads must keep the order of writeToParcel: the serialized item type first, then the
         * parcelable item.
         */
        public SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
            itemType = (ItemType) in.readSerializable();
            secureItem = in.readParcelable(SecureItem.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeSerializable(itemType);
            out.writeParcelable(secureItem, flags);
        }
    }
}
