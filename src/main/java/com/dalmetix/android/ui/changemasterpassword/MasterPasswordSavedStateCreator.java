/*
 * Rebuilds a MasterPasswordView.SavedState from a parcel: the SavedState constructor reads its own
 * part first, then the new password string is read, so the writer must use the same order.
 */
package com.dalmetix.android.ui.changemasterpassword;

import android.os.Parcel;
import android.os.Parcelable;

public final class MasterPasswordSavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        MasterPasswordView.SavedState savedState = new MasterPasswordView.SavedState(parcel);
        savedState.newPassword = parcel.readString();
        return savedState;
    }

    @Override
    public final Object[] newArray(int i) {
        // Every slot of the returned array starts as null.
        return new MasterPasswordView.SavedState[i];
    }
}
