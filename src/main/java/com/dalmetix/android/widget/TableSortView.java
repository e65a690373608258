/*
 * Sort indicator with up and down arrows taken from an inflated layout. resetSortIndicators shows
 * both arrows in the disabled colour. setAscendingSorting and setDescendingSorting each show one
 * arrow tinted black and hide the other. descending records the last direction set.
 */
package com.dalmetix.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmetix.android.R;

public class TableSortView extends FrameLayout {

    /**
     * Filled by ButterKnife.bind in the constructors, so it is non-null only after construction
     * finishes.
     */
    @BindView(R.id.vw_ts_up)
    ImageView upView;

    @BindView(R.id.vw_ts_down)
    ImageView downView;

    /**
     * Written by the three state methods and not read in this class.
     */
    public boolean descending;

    public TableSortView(Context context) {
        super(context);
        // The layout must be inflated before binding, because binding looks the arrows up among
        // this view's children.
        View.inflate(getContext(), R.layout.view_table_sort, this);
        ButterKnife.bind(this, this);
    }

    public TableSortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(getContext(), R.layout.view_table_sort, this);
        ButterKnife.bind(this, this);
    }

    public TableSortView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(getContext(), R.layout.view_table_sort, this);
        ButterKnife.bind(this, this);
    }

    public final void resetSortIndicators() {
        descending = false;
        upView.setVisibility(VISIBLE);
        downView.setVisibility(VISIBLE);
        ImageViewCompat.setImageTintList(upView,
                ContextCompat.getColorStateList(getContext(), R.color.textColorDisabled));
        ImageViewCompat.setImageTintList(downView,
                ContextCompat.getColorStateList(getContext(), R.color.textColorDisabled));
    }

    public void setAscendingSorting() {
        descending = false;
        // Ascending shows the down arrow. Only the visible arrow is retinted, so the hidden up
        // arrow keeps whatever tint it had before.
        upView.setVisibility(INVISIBLE);
        downView.setVisibility(VISIBLE);
        ImageViewCompat.setImageTintList(downView, ContextCompat.getColorStateList(getContext(), R.color.black));
    }

    public void setDescendingSorting() {
        descending = true;
        upView.setVisibility(VISIBLE);
        // Descending shows the up arrow. The hidden down arrow keeps its previous tint until
        // resetSortIndicators runs.
        downView.setVisibility(INVISIBLE);
        ImageViewCompat.setImageTintList(upView, ContextCompat.getColorStateList(getContext(), R.color.black));
    }

}
