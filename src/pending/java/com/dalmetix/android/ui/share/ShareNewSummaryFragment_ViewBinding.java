/*
 * Binds the share-summary layout into a ShareNewSummaryFragment. It stores the how-long view, name
 * field and two summary text views on the fragment, and connects the how-long view and the share
 * button to onClickHowLong and onClickButtonShare.
 */
package com.dalmetix.android.ui.share;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.AppHowLongView;

import unnamed.DebouncingClickListener;
import unnamed.ViewFinder;

public class ShareNewSummaryFragment_ViewBinding implements Unbinder {
    public ShareNewSummaryFragment target;
    public View howLongView;
    public View shareButton;

    @UiThread
    public ShareNewSummaryFragment_ViewBinding(final ShareNewSummaryFragment target, View source) {
        // Only target, howLongView and shareButton are kept on the binding, and unbind() below
        // does not use them.
        this.target = target;
        View view;
        view = ViewFinder.findRequiredView(source, R.id.fr_shsm_how_long, "field 'howLongView' and method 'onClickHowLong'");
        target.howLongView = ViewFinder.castView(view, R.id.fr_shsm_how_long, "field 'howLongView'", AppHowLongView.class);
        this.howLongView = view;
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHowLong();
            }
        });
        target.shareNameView = ViewFinder.findRequiredViewAsType(source, R.id.fr_shsm_share_name, "field 'shareNameView'", EditText.class);
        target.recipientsView = ViewFinder.findRequiredViewAsType(source, R.id.it_shsm_recipients, "field 'recipientsView'", TextView.class);
        target.itemsView = ViewFinder.findRequiredViewAsType(source, R.id.it_shsm_items, "field 'itemsView'", TextView.class);
        // The share button has no field on the fragment. The binding keeps it only to hold a
        // reference and attach the click listener.
        view = ViewFinder.findRequiredView(source, R.id.fr_shsm_button_share, "method 'onClickButtonShare'");
        this.shareButton = view;
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickButtonShare();
            }
        });
    }

    /**
     * unbind() clears nothing, so the fragment's fields and both click listeners stay set after it
     * returns.
     */
    @Override
    public void unbind() {
    }
}
