/*
 * Fills a ScoreDuplicatedHeaderSubItem.ViewHolder from one inflated row. It looks up the title
 * TextView through ViewFinder and loads the SecurityScoreStep1Subhead string into titleString,
 * which bindView later joins with the duplicate count. unbind releases the holder and nulls both
 * fields.
 */
package com.dalmetix.android.ui.securityscore.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class ScoreDuplicatedHeaderSubItem$ViewHolder_ViewBinding implements Unbinder {

    public ScoreDuplicatedHeaderSubItem.ViewHolder target;

    @UiThread
    public ScoreDuplicatedHeaderSubItem$ViewHolder_ViewBinding(final ScoreDuplicatedHeaderSubItem.ViewHolder target,
                                                               View source) {
        this.target = target;

        target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.it_sdh_tv_ignore, "field 'tvTitle'", TextView.class);
        // The string is read from the source view's own context, so it follows that context's
        // locale and configuration.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.titleString = res.getString(R.string.SecurityScoreStep1Subhead);
    }

    /** Clears the bound fields; a second call fails. */
    @Override
    public void unbind() {
        ScoreDuplicatedHeaderSubItem.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as released before the holder's fields are
        // nulled.
        this.target = null;
        target.tvTitle = null;
        target.titleString = null;
    }
}
