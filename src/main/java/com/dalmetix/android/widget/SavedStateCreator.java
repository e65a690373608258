/*
 * Parcelable creator that rebuilds IdentitySecureItemView.SavedState from a parcel, with or
 * without a class loader, and makes typed arrays of it.
 */
package com.dalmetix.android.widget;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // The form without a loader passes a null class loader to the same constructor.
        return new IdentitySecureItemView.SavedState(in, null);
    }

    @Override
    public final Object createFromParcel(Parcel in, ClassLoader c) {
        return new IdentitySecureItemView.SavedState(in, c);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IdentitySecureItemView.SavedState[size];
    }
}
