/*
 * Holds the views of one recipient row. ButterKnife.bind fills the @BindView fields through
 * RecipientItem$ViewHolder_ViewBinding, and RecipientSwipeItem then reads them while binding. The
 * two getters refuse to hand out a field that is still null.
 */
package com.dalmetix.android.ui.share.model;

import com.dalmetix.android.R;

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

@SuppressLint("NonConstantResourceId")
@StabilityInferred(parameters = 0)
public final class RecipientItem$ViewHolder extends BaseViewHolder {
    @BindView(R.id.it_rc_avatar)
    public RecipientAvatarView avatarView;
    @BindView(R.id.it_rc_name)
    public TextView nameView;
    @BindView(R.id.it_rc_warning)
    public ImageView warningIcon;
    @BindView(R.id.it_rc_permission)
    public TextView permissionView;
    @BindView(R.id.it_rc_content)
    public View contentView;
    /**
     * The delete view is found by in_sd_delete, an id outside this row's it_rc_ prefix, so the row
     * layout has to contain a view with that id.
     */
    @BindView(R.id.in_sd_delete)
    public View deleteView;
    @BindView(R.id.it_rc_synchronized)
    public View synchronizedView;
    @BindView(R.id.it_rc_swipe)
    public SwipeLayout swipeView;
    @BindView(R.id.it_rc_status)
    public TextView statusView;

    public RecipientItem$ViewHolder(View itemView) {
        super(itemView);
    }

    public final TextView getStatusView() {
        TextView statusView = this.statusView;
        if (statusView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("statusView");
            // The throw null ends this branch for the compiler; if the call before it ever
            // returned, this line would raise a NullPointerException instead of returning null.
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
