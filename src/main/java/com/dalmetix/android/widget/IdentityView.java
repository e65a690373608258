/*
 * A clickable card that shows one UserIdentity. init inflates view_identity into the card, binds
 * its children with ButterKnife, sets the theme's selectableItemBackground as the foreground and
 * gives the card match-parent width and wrap-content height. setIdentity fills the avatar, name,
 * item count and default star, and stores the identity as the content container's tag. The
 * saved-state overrides keep the children out of save and restore.
 */
package com.dalmetix.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.UserIdentity;

public class IdentityView extends CardView {

    @BindView(R.id.vw_id_avatar) ImageView imgAvatar;
    @BindView(R.id.vw_id_star) View starView;
    @BindView(R.id.vw_id_content_container) View contentContainer;
    @BindView(R.id.vw_id_item_count) TextView txtItemCount;
    @BindView(R.id.vw_id_name) TextView txtName;

    public IdentityView(Context context) {
        super(context);
        init();
    }

    public IdentityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IdentityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public final void dispatchRestoreInstanceState(SparseArray container) {
        // Restores only the card's own state, matching the save override below.
        dispatchThawSelfOnly(container);
    }

    @Override
    public final void dispatchSaveInstanceState(SparseArray container) {
        // With several cards in one hierarchy, their children share ids. Saving those children
        // would let one card's state overwrite another's in the shared container, so only the card
        // itself is saved.
        dispatchFreezeSelfOnly(container);
    }

    public final void init() {
        inflate(getContext(), R.layout.view_identity, this);
        // Binding must follow inflation, or the child ids are not yet in the tree.
        ButterKnife.bind(this, this);

        setClickable(true);

        // A one-entry attribute array, so the drawable is read back at index 0.
        int[] attrs = {R.attr.selectableItemBackground};
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs);
        // The theme's selectable background drawn as a foreground gives the card touch feedback
        // over its content.
        setForeground(typedArray.getDrawable(0));
        typedArray.recycle();

        setClickable(true);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
    }

    public final void hideItemInfo() {
        txtItemCount.setVisibility(GONE);
        starView.setVisibility(GONE);
    }

    public void setIdentity(UserIdentity id) {
        String txt = id.getIdentityName();
        imgAvatar.setImageBitmap(id.getAvatar(getContext()));
        txtName.setText(txt);

        // For example, 3 items gives "3 " followed by the Items string.
        String strItemCount = id.getItemsCount() + " " + getContext().getString(R.string.Items);

        txtItemCount.setText(strItemCount);

        // INVISIBLE rather than GONE keeps the star's space in the layout for identities that are
        // not the default.
        starView.setVisibility(id.isDefault() ? VISIBLE : INVISIBLE);
        // Code holding the content container can read the identity back with getTag.
        contentContainer.setTag(id);
    }
}
