/*
 * Profile built from an Organization bean and typed ORGANIZATION. Its icon is a bold white letter
 * drawable on dark grey, generated from the subtitle. The organization's uuid becomes the profile
 * name and the organization name becomes the subtitle, so Profile.equals and hashCode compare
 * organizations by uuid.
 */
package com.dalmetix.android.ui.profile.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.content.ContextCompat;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.Organization;

import unnamed.LetterDrawable;
import unnamed.ParcelCreator;

public class OrganizationProfile extends Profile {
    public static final Parcelable.Creator<OrganizationProfile> CREATOR = new ParcelCreator(19);
    public final String organizationId;

    @Override
    public final Drawable getIcon(Context context) {
        LetterDrawable.Builder builder = LetterDrawable.builder();
        builder.textColor = ContextCompat.getColor(context, R.color.white);
        builder.bold = true;
        return builder.build(ContextCompat.getColor(context, R.color.dark_grey), subtitle);
    }

    @Override
    public final ProfileType getType() {
        return ProfileType.ORGANIZATION;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Field order must mirror the parcel constructor: Profile's fields are written first, then
        // organizationId, and they are read back in that same order.
        super.writeToParcel(parcel, i);
        parcel.writeString(this.organizationId);
    }

    public OrganizationProfile(Parcel parcel) {
        super(parcel);
        this.organizationId = parcel.readString();
    }

    public OrganizationProfile(Organization organization) {
        // A missing logo leaves uri null instead of being parsed.
        super(organization.getUuid(), organization.getName(), organization.getLogo() != null ? Uri.parse(organization.getLogo()) : null);
        // Filled from the organization uuid.
        this.organizationId = organization.getUuid();
    }
}
