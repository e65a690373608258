/*
 * Parcelable pair of a drawable resource id and a text label, plus a fixed catalogue of avatars
 * built once in the static initializer. The first catalogue entry serves as defaultAvatar.
 * Parceling writes the int and then the string.
 */
package com.dalmetix.android.ui.avatar;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.ImmutableList;
import com.dalmetix.android.R;

import unnamed.ParcelCreator;

public class Avatar implements Parcelable {
    public static final Avatar defaultAvatar;
    /**
     * Twenty entries, avatar_00 to avatar_19, labelled "0" to "19" in the same order.
     */
    public static final ImmutableList avatars;
    public static final Parcelable.Creator<Avatar> CREATOR;
    public final int drawableRes;
    public final String label;

    public Avatar(final int drawableRes, final String label) {
        this.drawableRes = drawableRes;
        this.label = label;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.drawableRes);
        out.writeString(this.label);
    }

    /**
     * Reads the int and then the string, matching the order writeToParcel wrote them; swapping the
     * reads would misread the parcel.
     */
    public Avatar(Parcel in) {
        this.drawableRes = in.readInt();
        this.label = in.readString();
    }

    static {
        avatars = ImmutableList.of(new Avatar(R.drawable.avatar_00, "0"),new Avatar(R.drawable.avatar_01, "1"),
                new Avatar(R.drawable.avatar_02, "2"),new Avatar(R.drawable.avatar_03, "3"),
                new Avatar(R.drawable.avatar_04, "4"), new Avatar(R.drawable.avatar_05, "5"),
                new Avatar(R.drawable.avatar_06, "6"),new Avatar(R.drawable.avatar_07, "7"),
                new Avatar(R.drawable.avatar_08, "8"),new Avatar(R.drawable.avatar_09, "9"),
                new Avatar(R.drawable.avatar_10, "10"),new Avatar(R.drawable.avatar_11, "11"),
                new Avatar(R.drawable.avatar_12, "12"),new Avatar(R.drawable.avatar_13, "13"),
                new Avatar(R.drawable.avatar_14, "14"),new Avatar(R.drawable.avatar_15, "15"),
                new Avatar(R.drawable.avatar_16, "16"),new Avatar(R.drawable.avatar_17, "17"),
                new Avatar(R.drawable.avatar_18, "18"),new Avatar(R.drawable.avatar_19, "19"));

        CREATOR = new ParcelCreator(2);
        // Has to follow the avatars assignment, or get(0) would run on a null list; it picks the
        // avatar_00 entry labelled "0".
        defaultAvatar = (Avatar) Avatar.avatars.get(0);
    }
}
