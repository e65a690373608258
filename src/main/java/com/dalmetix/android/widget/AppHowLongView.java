/*
 * Read-only input field holding an optional DateTime that it shows as a long date, or a fixed
 * placeholder string when no date is set. A right-hand icon reflects the state: a chevron when
 * empty, a close icon when a date is set, and none while disabled. A tap on the close icon clears
 * the date. setDateTime and setEnabled both recompute the icon, and the last one is cached in
 * iconRes so the drawable is replaced only when it changes. The date survives view state saving
 * through SavedState, which serializes it into the parcel.
 */
package com.dalmetix.android.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.dalmetix.android.R;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class AppHowLongView extends AppInputField {
    /**
     * Built once when the class loads, in the device's default zone at that time, with the
     * locale-dependent long date style.
     */
    public static final DateTimeFormatter dateFormat = DateTimeFormat.longDate().withZone(DateTimeZone.getDefault());

    /**
     * Zero means no icon; it is also read by onTouchEvent to tell whether the close icon is
     * currently shown.
     */
    @DrawableRes
    public int iconRes;
    public DateTime dateTime;

    /**
     * Each constructor calls setDateTime(null) so the placeholder text and the initial chevron or
     * no icon are in place before first display.
     */
    public AppHowLongView(final Context context) {
        super(context);
        setDateTime(null);
    }

    public AppHowLongView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setDateTime(null);
    }

    public AppHowLongView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDateTime(null);
    }

    @Override
    public final void onRestoreInstanceState(final Parcelable state) {
        if (state instanceof SavedState) {
            SavedState customState = (SavedState) state;
            setDateTime(customState.dateTime);
            super.onRestoreInstanceState(customState.getSuperState());
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState customState = new SavedState(superState);
        customState.dateTime = dateTime;
        return customState;
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent event) {
        // A disabled field consumes no touch at all.
        if (!isEnabled()) {
            return false;
        }
        // Only the close icon can clear the date; with the chevron the touch goes to
        // AppInputField, which turns it into a click.
        if (iconRes != R.drawable.ic_close_accent) {
            return super.onTouchEvent(event);
        }
        // Index 2 of the compound drawables is the right-hand one set by
        // setCompoundDrawablesWithIntrinsicBounds.
        final Drawable drawable = getCompoundDrawables()[2];
        if (drawable == null) {
            return super.onTouchEvent(event);
        } else {
            if (event.getAction() != MotionEvent.ACTION_UP) {
                return super.onTouchEvent(event);
            } else {
                // The hit zone is the icon's width measured in from the right padding. Example:
                // width 500, right padding 20 and icon width 48 clear the date for x above 432.
                // Returning true keeps the tap from becoming a click.
                if (event.getX() > getWidth() - getPaddingRight() - drawable.getIntrinsicWidth()) {
                    setDateTime(null);
                    return true;
                } else {
                    return super.onTouchEvent(event);
                }
            }
        }
    }

    public void setDateTime(@Nullable DateTime dateTime) {
        this.dateTime = dateTime;
        // Starts at zero so a disabled field drops the icon; passing 0 as the right resource
        // removes it.
        int iconRes = 0;
        if (isEnabled()) {
            iconRes = (this.dateTime != null) ? R.drawable.ic_close_accent : R.drawable.ic_chevron_right_accent;
        }
        // Comparing with the cached id skips resetting the drawable when the icon has not changed.
        if (iconRes != this.iconRes) {
            this.iconRes = iconRes;
            setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes, 0);
        }
        if (dateTime == null) {
            setText(R.string.ShareNewSharedItem6List1);
        } else {
            setText(dateFormat.print(dateTime));
        }
    }

    @Override
    public void setEnabled(final boolean enabled) {
        // Super runs first so isEnabled below reflects the new value when the icon is picked.
        super.setEnabled(enabled);
        int iconRes = 0;
        if (isEnabled()) {
            iconRes = (this.dateTime != null) ? R.drawable.ic_close_accent : R.drawable.ic_chevron_right_accent;
        }
        if (iconRes != this.iconRes) {
            this.iconRes = iconRes;
            setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes, 0);
        }
    }

    /**
     * Holds the date in the saved state; the parcel constructor must read fields in the order
     * writeToParcel wrote them, superclass state first, then the serialized date.
     */
    public static class SavedState extends BaseSavedState {
        public DateTime dateTime;

        public SavedState(final Parcelable superState) {
            super(superState);
        }

        public SavedState(final Parcel in) {
            super(in);
            dateTime = (DateTime) in.readSerializable();
        }

        @Override
        public void writeToParcel(final Parcel out, final int flags) {
            super.writeToParcel(out, flags);
            out.writeSerializable(dateTime);
        }

        /**
         * Android uses this creator to rebuild the state from the parcel on restore.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(final Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(final int size) {
                return new SavedState[size];
            }
        };
    }
}
