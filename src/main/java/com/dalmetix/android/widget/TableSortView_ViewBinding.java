/*
 * View binding that fills TableSortView's two arrow fields from a source view. ButterKnife.bind
 * looks this class up by the target's name. upView goes through one find-and-cast helper, while
 * downView is found first and then cast.
 */
package com.dalmetix.android.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class TableSortView_ViewBinding implements Unbinder {

    @UiThread
    public TableSortView_ViewBinding(TableSortView target, View source) {
        // The field description string is passed so the helper can name the field it was looking
        // for.
        target.upView = (ImageView) ViewFinder.findRequiredViewAsType(source, R.id.vw_ts_up, "field 'upView'",
                ImageView.class);
        // Same id and field text are given to both the find and the cast steps.
        target.downView = (ImageView) ViewFinder.castView(
                ViewFinder.findRequiredView(R.id.vw_ts_down, source, "field 'downView'"), R.id.vw_ts_down,
                "field 'downView'", ImageView.class);
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
