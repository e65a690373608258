package com.dalmetix.android.ui.share.model;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;

import butterknife.BindView;

import com.daimajia.swipe.SwipeLayout;
import com.dalmetix.android.ui.share.widget.RecipientAvatarView;

import unnamed.BaseViewHolder;
import unnamed.Intrinsics;

/**
 * The fields are assigned by RecipientItem$ViewHolder_ViewBinding and stay null until that binding
 * runs.
 */
@SuppressLint("NonConstantResourceId")
@StabilityInferred(parameters = 0)
public final class RecipientItem$ViewHolder extends BaseViewHolder {
    @BindView
    public RecipientAvatarView avatarView;
    @BindView
    public TextView nameView;
    @BindView
    public ImageView warningIcon;
    @BindView
    public TextView permissionView;
    @BindView
    public View contentView;
    @BindView
    public View deleteView;
    @BindView
    public View synchronizedView;
    @BindView
    public SwipeLayout swipeView;
    @BindView
    public TextView statusView;

    public RecipientItem$ViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Throws if statusView has not been bound yet, instead of handing back null.
     * getSynchronizedView behaves the same way.
     */
    public final TextView getStatusView() {
        TextView statusView = this.statusView;
        if (statusView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("statusView");
            throw null;
        }
        return statusView;
    }

    public final View getSynchronizedView() {
        View synchronizedView = this.synchronizedView;
        if (synchronizedView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("synchronizedView");
            throw null;
        }
        return synchronizedView;
    }
}
