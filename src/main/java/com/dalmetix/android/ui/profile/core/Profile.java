/*
 * Abstract base for the selectable profiles. It holds a required name, a subtitle, an optional uri
 * and a mutable lastUsed value, and writes them to a Parcel in a fixed order that the Parcel
 * constructor reads back. Subclasses supply the icon and the type, and may append their own fields
 * after these.
 */
package com.dalmetix.android.ui.profile.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.Ordering;

import java.util.Objects;

import unnamed.MultiTaskHandler;

public abstract class Profile implements Parcelable {
    /**
     * Orders profiles by the natural order of the key that the MultiTaskHandler function extracts,
     * reversed, so the largest key comes first.
     */
    public static final Ordering reverseOrdering = Ordering.natural().reverse().onResultOf((com.google.common.base.Function) new MultiTaskHandler(27));
    public final String name;
    public final String subtitle;
    public final Uri uri;
    public long lastUsed = 0L;

    public Profile(String name, String subtitle, Uri uri) {
        Objects.requireNonNull(name);
        this.name = name;
        // A null subtitle is stored as an empty string, so this constructor never leaves subtitle
        // null.
        this.subtitle = subtitle == null ? "" : subtitle;
        this.uri = uri;
    }

    public abstract Drawable getIcon(Context context);

    public Uri getUri() {
        return this.uri;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean sameClass = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            sameClass = false;
        }
        if (sameClass) {
            // Only the runtime class and name count; subtitle, uri and lastUsed are ignored, which
            // matches hashCode.
            return ((Profile) obj).name.equals(this.name);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), this.name);
    }

    public abstract ProfileType getType();

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name);
        parcel.writeString(this.subtitle);
        parcel.writeParcelable(this.uri, i);
        parcel.writeLong(this.lastUsed);
    }

    /**
     * Reads in the same order that writeToParcel writes; unlike the other constructor, it applies
     * no null check and no subtitle default.
     */
    public Profile(Parcel parcel) {
        this.name = parcel.readString();
        this.subtitle = parcel.readString();
        this.uri = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
        this.lastUsed = parcel.readLong();
    }
}
