/*
 * Binds the tile view holder's content, icon and title views from an inflated tile view and
 * releases them on unbind. The constructor finds each view by its R.id under the source, with icon
 * and title fetched as their declared types. unbind nulls those holder fields and throws
 * IllegalStateException on a second call.
 */
package com.dalmetix.android.adapter.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.itemiconview.SecureItemIconView;

import unnamed.ViewFinder;

public class SecureItemTileItem$ViewHolder_ViewBinding implements Unbinder {
    public SecureItemTileItem$ViewHolder target;

    @UiThread
    public SecureItemTileItem$ViewHolder_ViewBinding(SecureItemTileItem$ViewHolder target, View source) {
        this.target = target;

        target.contentView = ViewFinder.findView(source, R.id.it_sitl_content, "field 'contentView'");
        target.iconView = ViewFinder.findViewAs(source, R.id.it_sitl_icon, "field 'iconView'", SecureItemIconView.class);
        target.titleView = ViewFinder.findViewAs(source, R.id.it_sitl_title, "field 'titleView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SecureItemTileItem$ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that repeated calls fail at the check above.
        this.target = null;

        target.contentView = null;
        target.iconView = null;
        target.titleView = null;
    }
}
