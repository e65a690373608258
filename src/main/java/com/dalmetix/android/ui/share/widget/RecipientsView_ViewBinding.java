/*
 * Copies the margin_half and recipient_avatar_size dimensions from the source view's resources
 * into RecipientsView's fields as whole pixels. unbind has nothing to release because only int
 * fields are set.
 */
package com.dalmetix.android.ui.share.widget;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

public class RecipientsView_ViewBinding implements Unbinder {

    @Deprecated
    @UiThread
    public RecipientsView_ViewBinding(RecipientsView target, View source) {
        View view = source;
        Context context = view.getContext();
        Resources res = context.getResources();

        // getDimensionPixelSize rounds to whole pixels and keeps a nonzero dimension at least 1.
        target.spaceSize = res.getDimensionPixelSize(R.dimen.margin_half);
        target.avatarSize = res.getDimensionPixelSize(R.dimen.recipient_avatar_size);
    }

    @Override
    public void unbind() {
    }
}
