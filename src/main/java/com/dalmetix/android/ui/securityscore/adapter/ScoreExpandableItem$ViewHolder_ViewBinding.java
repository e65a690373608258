/*
 * Binds a ScoreExpandableItem.ViewHolder to its inflated row. The constructor looks up the icon,
 * title and password-count views under source through ViewFinder and stores them on the holder.
 * unbind releases the holder and nulls those three fields. The holder reaches this class through
 * the ButterKnife.bind call in its own constructor.
 */
package com.dalmetix.android.ui.securityscore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class ScoreExpandableItem$ViewHolder_ViewBinding implements Unbinder {

    public ScoreExpandableItem.ViewHolder target;

    @UiThread
    public ScoreExpandableItem$ViewHolder_ViewBinding(final ScoreExpandableItem.ViewHolder target, View source) {
        this.target = target;

        target.iconView = ViewFinder.findRequiredViewAsType(source, R.id.it_sce_icon, "field 'iconView'", ImageView.class);
        target.titleView = ViewFinder.findRequiredViewAsType(source, R.id.it_sce_title, "field 'titleView'", TextView.class);
        target.passwordsView = ViewFinder.findRequiredViewAsType(source, R.id.it_sce_passwords, "field 'passwordsView'", TextView.class);
    }

    /** Clears the bound fields; a second call fails. */
    @Override
    public void unbind() {
        ScoreExpandableItem.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means a later unbind sees null and throws instead of
        // touching the holder again.
        this.target = null;
        target.iconView = null;
        target.titleView = null;
        target.passwordsView = null;
    }
}
