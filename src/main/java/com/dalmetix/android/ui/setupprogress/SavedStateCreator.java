/*
 * Rebuilds SetupProgressView.SavedState objects from a Parcel when view state is restored, and
 * sizes arrays of them; the variant that takes a ClassLoader passes it on so the saved child
 * states can be read.
 */
package com.dalmetix.android.ui.setupprogress;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<SetupProgressView.SavedState> {

    @Override
    public final SetupProgressView.SavedState[] newArray(int size) {
        return new SetupProgressView.SavedState[size];
    }

    @Override
    public final SetupProgressView.SavedState createFromParcel(Parcel in) {
        return new SetupProgressView.SavedState(in, null);
    }

    @Override
    public final SetupProgressView.SavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new SetupProgressView.SavedState(in, loader);
    }

}
