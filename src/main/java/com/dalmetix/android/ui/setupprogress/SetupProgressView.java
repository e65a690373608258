/*
 * Draws one numbered setup step from view_setup_progress_item, with a title and subtitle taken
 * from XML attributes. Once the step is checked, a check mark replaces the number, which comes
 * from the view's position among its parent's children. Instance state goes into the view's own
 * SavedState, which carries the checked flag and the states of its children.
 */
package com.dalmetix.android.ui.setupprogress;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmetix.android.R;


public class SetupProgressView extends FrameLayout {

    @BindView(R.id.vw_sp_title)
    TextView titleView;
    @BindView(R.id.vw_sp_sub_title)
    TextView subTitleView;
    @BindView(R.id.vw_sp_iv_check)
    ImageView ivCheck;
    @BindView(R.id.vw_sp_iv_root)
    LinearLayout rootView;
    @BindView(R.id.vw_sp_tv_number)
    TextView tvNumber;
    @BindColor(R.color.almost_white)
    @ColorInt
    int checkedBg;
    /**
     * SetupProgressFragment reads this to choose which password step to open; change it only
     * through setChecked so the check mark and number follow.
     */
    public boolean checked;

    public SetupProgressView(Context context) {
        this(context, null);
    }

    public SetupProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SetupProgressView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as root attaches the item layout as a child before ButterKnife
        // binds the fields, and every line below depends on that.
        ButterKnife.bind(this, inflate(getContext(), R.layout.view_setup_progress_item, this));

        if (attrs != null) {
            // Indices 0 to 2 must follow the attribute order in R.styleable.SetupProgressView.
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.SetupProgressView);
            titleView.setText(ta.getString(2));
            subTitleView.setText(ta.getString(1));
            setChecked(ta.getBoolean(0, false));
            ta.recycle();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Counts from one by sibling index, so the third child of the parent shows "3."; any other
        // views placed before the items in that parent are counted too.
        int position = ((ViewGroup) getParent()).indexOfChild(this);
        tvNumber.setText(position + 1 + ".");
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        for (int i = 0, size = getChildCount(); i < size; i++) {
            getChildAt(i).restoreHierarchyState(savedState.childStates);
        }

        // The field and the check mark, number and background that follow from it are restored here.
        setChecked(savedState.checked);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        SavedState savedState = new SavedState(parcelable);
        savedState.childStates = new SparseArray<>();
        savedState.checked = checked;
        for (int i = 0, size = getChildCount(); i < size; i++) {
            getChildAt(i).saveHierarchyState(savedState.childStates);
        }
        return savedState;
    }

    @Override
    public final void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // Only this view freezes itself into the shared container, and onSaveInstanceState keeps
        // the children in SavedState. Every item inflates the same layout, so their child ids
        // would clash in one container.
        dispatchFreezeSelfOnly(container);
    }

    @Override
    public final void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;

        if (checked) {
            rootView.setBackgroundColor(checkedBg);
        }

        // The check mark and the number are never both visible; exactly one of them shows for
        // either value of checked.
        ivCheck.setVisibility(checked ? VISIBLE : GONE);
        tvNumber.setVisibility(!checked ? VISIBLE : GONE);
    }

    public static class SavedState extends BaseSavedState {

        @SuppressWarnings("unchecked")
        public static final Creator<SavedState> CREATOR = new SavedStateCreator();
        public SparseArray childStates;
        public boolean checked;

        /**
         * Reads in the same order that writeToParcel writes: parent state, then the child state
         * array, then the checked byte.
         */
        public SavedState(Parcel source, ClassLoader loader) {
            super(source);
            childStates = source.readSparseArray(loader);
            checked = source.readByte() != 0;
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public final void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeSparseArray(childStates);
            // Stored as one byte, 1 for checked and 0 otherwise; the reading constructor treats
            // any nonzero byte as checked.
            out.writeByte((byte) (checked ? 1 : 0));
        }

    }
}
