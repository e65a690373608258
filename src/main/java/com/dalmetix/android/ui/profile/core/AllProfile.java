/*
 * Profile kind that reports type ALL and shows a fixed circular accounts icon. It adds no fields,
 * so its parcel layout and its equality are exactly those of Profile, and both constructors
 * forward straight to the matching Profile constructor.
 */
package com.dalmetix.android.ui.profile.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.content.ContextCompat;

import com.dalmetix.android.R;

import unnamed.ParcelCreator;

public class AllProfile extends Profile {
    public static final Parcelable.Creator<AllProfile> CREATOR = new ParcelCreator(1);

    @Override
    public final Drawable getIcon(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.ic_accounts_circle);
    }

    @Override
    public final ProfileType getType() {
        return ProfileType.ALL;
    }

    public AllProfile(Parcel parcel) {
        super(parcel);
    }

    public AllProfile(String name, String subtitle, Uri uri) {
        super(name, subtitle, uri);
    }
}
