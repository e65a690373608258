/*
 * Profile typed PERSONAL with a fixed circular account icon, whose visible uri is not the stored
 * one but is derived from its name on every call.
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
import unnamed.AvatarUrls;

public class PersonalProfile extends Profile {
    public static final Parcelable.Creator<PersonalProfile> CREATOR = new ParcelCreator(24);

    @Override
    public final Uri getUri() {
        // The uri given to the constructor is still stored and parcelled, but this override
        // ignores it and parses a fresh Uri from AvatarUrls.forEmail(name) each time.
        return Uri.parse(AvatarUrls.forEmail(name));
    }

    @Override
    public final Drawable getIcon(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.ic_account_circle);
    }

    @Override
    public final ProfileType getType() {
        return ProfileType.PERSONAL;
    }

    public PersonalProfile(Parcel parcel) {
        super(parcel);
    }

    public PersonalProfile(String name, String subtitle, Uri uri) {
        super(name, subtitle, uri);
    }
}
