/*
 * Holds one item's plain, editable settings as a mutable Parcelable: nine strings and three
 * nullable Boolean flags that the twelve-value constructors fill, plus six security score values
 * that those constructors leave null. Gson maps every field to a JSON key through @SerializedName.
 * writeToParcel puts all eighteen values into an Android Parcel in one fixed order.
 * readSecurityScore reads the final six back, so it has to run once the twelve leading values have
 * been consumed. equals and hashCode both cover all eighteen fields, so any field added must go
 * into each of them and into writeToParcel.
 */
package com.dalmetix.android.v6.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.Objects;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.MessageFormatter;
import unnamed.MultiParcelCreator;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class UnprotectedContent implements Parcelable {

    /**
     * Android looks up a Parcelable's creator through a public static field with exactly this
     * name, so renaming or removing it stops instances from being rebuilt from a parcel.
     */
    public static final Creator<UnprotectedContent> CREATOR = new MultiParcelCreator(14);
    @SerializedName("logo_color")
    private String logoColor;
    /**
     * Named defaultValue because default is a reserved word in Java; the JSON key, the getter
     * getDefault and the toString label keep the plain word.
     */
    @SerializedName("default")
    private Boolean defaultValue;
    @SerializedName("picture")
    private String picture;
    @SerializedName("name_personal_info")
    private String nameId;
    @SerializedName("company_personal_info")
    private String companyId;
    @SerializedName("credit_card_wallet")
    private String creditCardId;
    @SerializedName("bank_account_wallet")
    private String bankAccountId;
    @SerializedName("address_personal_info")
    private String addressId;
    @SerializedName("phone_number_personal_info")
    private String phoneNumberId;
    @SerializedName("email_address_personal_info")
    private String emailId;
    @SerializedName("auto_login")
    private Boolean autoLogin;
    @SerializedName("this_subdomain_only")
    private Boolean subdomainOnly;
    // The security score's marks on the item's password: left out of the score by the user,
    // found in a breach, shared with another item, its strength (zxcvbn score times 100), how many
    // items reuse it and when it last changed.
    @SerializedName("ignored")
    private Boolean ignored;
    @SerializedName("compromised")
    private Boolean compromised;
    @SerializedName("password_duplicated")
    private Boolean passwordDuplicated;
    @SerializedName("strength")
    private Integer strength;
    @SerializedName("reused_count")
    private Integer reusedCount;
    @SerializedName("last_changed")
    private Date lastChanged;

    /**
     * Mask 4095 is twelve one bits (1 + 2 + ... + 2048), so the delegated constructor nulls all
     * twelve leading fields whatever is passed; the six score fields stay null as well, because no
     * constructor sets them.
     */
    public UnprotectedContent() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, 4095, null);
    }

    public final void setDefault(Boolean defaultValue) {
        this.defaultValue = defaultValue;
    }

    public final void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    /**
     * Unlike the other setters this takes no argument and can only reset the color to null; a
     * non-null color arrives through a constructor or from JSON.
     */
    public final void clearLogoColor() {
        this.logoColor = null;
    }

    public final void setNameId(String nameId) {
        this.nameId = nameId;
    }

    public final void setPhoneNumberId(String phoneNumberId) {
        this.phoneNumberId = phoneNumberId;
    }

    public final void setPicture(String picture) {
        this.picture = picture;
    }

    public final void setSubdomainOnly(Boolean subdomainOnly) {
        this.subdomainOnly = subdomainOnly;
    }

    public final String getAddressId() {
        return this.addressId;
    }

    public final Boolean getAutoLogin() {
        return this.autoLogin;
    }

    public final String getBankAccountId() {
        return this.bankAccountId;
    }

    public final String getCompanyId() {
        return this.companyId;
    }

    public final String getCreditCardId() {
        return this.creditCardId;
    }

    public final Boolean getDefault() {
        return this.defaultValue;
    }

    public final String getEmailId() {
        return this.emailId;
    }

    public final String getLogoColor() {
        return this.logoColor;
    }

    public final String getNameId() {
        return this.nameId;
    }

    public final String getPhoneNumberId() {
        return this.phoneNumberId;
    }

    public final String getPicture() {
        return this.picture;
    }

    public final Boolean getSubdomainOnly() {
        return this.subdomainOnly;
    }

    public final void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public final void setAutoLogin(Boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    /**
     * Boolean.TRUE.equals returns false for both null and FALSE, so an item whose mark was never
     * set reads the same as one explicitly cleared; isCompromised and isPasswordDuplicated follow
     * the same rule.
     */
    public final boolean isIgnored() {
        return Boolean.TRUE.equals(this.ignored);
    }

    /**
     * The primitive argument is boxed on assignment, so once any of these three setters runs its
     * field is no longer null, although readSecurityScore can still put null back.
     */
    public final void setIgnored(boolean ignored) {
        this.ignored = ignored;
    }

    public final boolean isCompromised() {
        return Boolean.TRUE.equals(this.compromised);
    }

    public final void setCompromised(boolean compromised) {
        this.compromised = compromised;
    }

    public final boolean isPasswordDuplicated() {
        return Boolean.TRUE.equals(this.passwordDuplicated);
    }

    public final void setPasswordDuplicated(boolean passwordDuplicated) {
        this.passwordDuplicated = passwordDuplicated;
    }

    /**
     * Unlike the three marks above, strength and reusedCount are returned as stored, so callers
     * must handle null for a value that was never set.
     */
    public final Integer getStrength() {
        return this.strength;
    }

    public final void setStrength(Integer strength) {
        this.strength = strength;
    }

    public final Integer getReusedCount() {
        return this.reusedCount;
    }

    public final void setReusedCount(Integer reusedCount) {
        this.reusedCount = reusedCount;
    }

    public final Date getLastChanged() {
        return this.lastChanged;
    }

    public final void setLastChanged(Date lastChanged) {
        this.lastChanged = lastChanged;
    }

    /**
     * Prints every field, the identifier strings included; the six score values are appended
     * straight onto the StringBuilder, so an unset one shows as the text null.
     */
    @Override
    public final String toString() {
        String logoColor = this.logoColor;
        Boolean defaultValue = this.defaultValue;
        String picture = this.picture;
        String nameId = this.nameId;
        String companyId = this.companyId;
        String creditCardId = this.creditCardId;
        String bankAccountId = this.bankAccountId;
        String addressId = this.addressId;
        String phoneNumberId = this.phoneNumberId;
        String emailId = this.emailId;
        Boolean autoLogin = this.autoLogin;
        Boolean subdomainOnly = this.subdomainOnly;
        StringBuilder sb = new StringBuilder("UnprotectedContent(logoColor=");
        sb.append(logoColor);
        sb.append(", default=");
        sb.append(defaultValue);
        sb.append(", picture=");
        MessageFormatter.appendAll(sb, picture, ", nameId=", nameId, ", companyId=");
        MessageFormatter.appendAll(sb, companyId, ", creditCardId=", creditCardId, ", bankAccountId=");
        MessageFormatter.appendAll(sb, bankAccountId, ", addressId=", addressId, ", phoneNumberId=");
        MessageFormatter.appendAll(sb, phoneNumberId, ", emailId=", emailId, ", autoLogin=");
        sb.append(autoLogin);
        sb.append(", subdomainOnly=");
        sb.append(subdomainOnly);
        sb.append(", ignored=").append(this.ignored).append(", compromised=").append(this.compromised);
        sb.append(", passwordDuplicated=").append(this.passwordDuplicated).append(", strength=").append(this.strength);
        sb.append(", reusedCount=").append(this.reusedCount).append(", lastChanged=").append(this.lastChanged);
        sb.append(")");
        return sb.toString();
    }

    public final void setBankAccountId(String bankAccountId) {
        this.bankAccountId = bankAccountId;
    }

    public final void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public final void setCreditCardId(String creditCardId) {
        this.creditCardId = creditCardId;
    }

    /**
     * Returns no flags, which tells Android that the flattened form holds no file descriptors.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Checks all eighteen fields; Intrinsics.areEqual and Objects.equals both treat two nulls as
     * equal, so two instances from the no-argument constructor are equal, and lastChanged matches
     * only when both Dates hold the same millisecond.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnprotectedContent)) {
            return false;
        }
        UnprotectedContent unprotectedContent = (UnprotectedContent) other;
        if (!Intrinsics.areEqual(this.logoColor, unprotectedContent.logoColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.defaultValue, unprotectedContent.defaultValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.picture, unprotectedContent.picture)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nameId, unprotectedContent.nameId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.companyId, unprotectedContent.companyId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.creditCardId, unprotectedContent.creditCardId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bankAccountId, unprotectedContent.bankAccountId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addressId, unprotectedContent.addressId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneNumberId, unprotectedContent.phoneNumberId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.emailId, unprotectedContent.emailId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.autoLogin, unprotectedContent.autoLogin)) {
            return false;
        }
        return Intrinsics.areEqual(this.subdomainOnly, unprotectedContent.subdomainOnly)
                && Objects.equals(this.ignored, unprotectedContent.ignored)
                && Objects.equals(this.compromised, unprotectedContent.compromised)
                && Objects.equals(this.passwordDuplicated, unprotectedContent.passwordDuplicated)
                && Objects.equals(this.strength, unprotectedContent.strength)
                && Objects.equals(this.reusedCount, unprotectedContent.reusedCount)
                && Objects.equals(this.lastChanged, unprotectedContent.lastChanged);
    }

    /**
     * Folds the twelve leading fields as (hash + fieldHash) * 31 with 0 for null, then multiplies
     * by 31 once more and adds Objects.hash of the six score fields. For a fresh instance every
     * step before the end gives 0, and Objects.hash of six nulls is 31^6 = 887503681, which is the
     * result. The field set must stay the same as in equals, or equal objects could hash apart.
     */
    @Override
    public final int hashCode() {
        String logoColor = this.logoColor;
        int i = 0;
        int hash1 = (logoColor == null ? 0 : logoColor.hashCode()) * 31;
        Boolean defaultValue = this.defaultValue;
        int hash2 = (hash1 + (defaultValue == null ? 0 : defaultValue.hashCode())) * 31;
        String picture = this.picture;
        int hash3 = (hash2 + (picture == null ? 0 : picture.hashCode())) * 31;
        String nameId = this.nameId;
        int hash4 = (hash3 + (nameId == null ? 0 : nameId.hashCode())) * 31;
        String companyId = this.companyId;
        int hash5 = (hash4 + (companyId == null ? 0 : companyId.hashCode())) * 31;
        String creditCardId = this.creditCardId;
        int hash6 = (hash5 + (creditCardId == null ? 0 : creditCardId.hashCode())) * 31;
        String bankAccountId = this.bankAccountId;
        int hash7 = (hash6 + (bankAccountId == null ? 0 : bankAccountId.hashCode())) * 31;
        String addressId = this.addressId;
        int hash8 = (hash7 + (addressId == null ? 0 : addressId.hashCode())) * 31;
        String phoneNumberId = this.phoneNumberId;
        int hash9 = (hash8 + (phoneNumberId == null ? 0 : phoneNumberId.hashCode())) * 31;
        String emailId = this.emailId;
        int hash10 = (hash9 + (emailId == null ? 0 : emailId.hashCode())) * 31;
        Boolean autoLogin = this.autoLogin;
        int hash11 = (hash10 + (autoLogin == null ? 0 : autoLogin.hashCode())) * 31;
        Boolean subdomainOnly = this.subdomainOnly;
        if (subdomainOnly != null) {
            i = subdomainOnly.hashCode();
        }
        return (hash11 + i) * 31 + Objects.hash(this.ignored, this.compromised, this.passwordDuplicated, this.strength, this.reusedCount, this.lastChanged);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Throws at once when dest is null, before anything is written.
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeString(this.logoColor);
        // A nullable Boolean becomes a presence int and, when present, a value int: null writes 0,
        // TRUE writes 1 then 1, FALSE writes 1 then 0, so a reader has to check the first int
        // before reading a second.
        Boolean defaultValue = this.defaultValue;
        if (defaultValue == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(defaultValue.booleanValue() ? 1 : 0);
        }
        // Parcel.writeString accepts null, so the nine strings need no presence flag.
        dest.writeString(this.picture);
        dest.writeString(this.nameId);
        dest.writeString(this.companyId);
        dest.writeString(this.creditCardId);
        dest.writeString(this.bankAccountId);
        dest.writeString(this.addressId);
        dest.writeString(this.phoneNumberId);
        dest.writeString(this.emailId);
        Boolean autoLogin = this.autoLogin;
        if (autoLogin == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(autoLogin.booleanValue() ? 1 : 0);
        }
        Boolean subdomainOnly = this.subdomainOnly;
        if (subdomainOnly == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(subdomainOnly.booleanValue() ? 1 : 0);
        }
        // writeValue stores a type tag before each value, which lets null and each boxed type come
        // back through readValue; these five values must stay in the order readSecurityScore reads
        // them.
        dest.writeValue(this.ignored);
        dest.writeValue(this.compromised);
        dest.writeValue(this.passwordDuplicated);
        dest.writeValue(this.strength);
        dest.writeValue(this.reusedCount);
        // lastChanged goes in by Java serialization as the very last value and is read back with
        // readSerializable.
        dest.writeSerializable(this.lastChanged);
    }

    /** Reads back the security score marks, which writeToParcel writes after the twelve fields. */
    public final UnprotectedContent readSecurityScore(Parcel parcel) {
        // The parcel's read position must already be past the twelve leading values, that is nine
        // strings and three flag-encoded Booleans; each cast below assumes the value written in
        // that slot, and a parcel out of step fails with ClassCastException or yields wrong
        // values.
        ClassLoader loader = UnprotectedContent.class.getClassLoader();
        this.ignored = (Boolean) parcel.readValue(loader);
        this.compromised = (Boolean) parcel.readValue(loader);
        this.passwordDuplicated = (Boolean) parcel.readValue(loader);
        this.strength = (Integer) parcel.readValue(loader);
        this.reusedCount = (Integer) parcel.readValue(loader);
        this.lastChanged = (Date) parcel.readSerializable();
        // Returns this, so the call can be chained onto an instance built from the twelve leading
        // values.
        return this;
    }

    /**
     * Stores each argument as given with no null checks; the six score fields are left null.
     */
    public UnprotectedContent(
            String logoColor,
            Boolean defaultValue,
            String picture,
            String nameId,
            String companyId,
            String creditCardId,
            String bankAccountId,
            String addressId,
            String phoneNumberId,
            String emailId,
            Boolean autoLogin,
            Boolean subdomainOnly) {
        this.logoColor = logoColor;
        this.defaultValue = defaultValue;
        this.picture = picture;
        this.nameId = nameId;
        this.companyId = companyId;
        this.creditCardId = creditCardId;
        this.bankAccountId = bankAccountId;
        this.addressId = addressId;
        this.phoneNumberId = phoneNumberId;
        this.emailId = emailId;
        this.autoLogin = autoLogin;
        this.subdomainOnly = subdomainOnly;
    }

    /**
     * Bit n of mask (value 1 << n) replaces the n-th argument with null before delegating; the
     * marker parameter is never read and only gives this constructor its own signature.
     */
    public /* synthetic */ UnprotectedContent(String logoColor, Boolean defaultValue, String picture, String nameId, String companyId, String creditCardId, String bankAccountId, String addressId, String phoneNumberId, String emailId, Boolean autoLogin, Boolean subdomainOnly, int mask,
            DefaultConstructorMarker defaultConstructorMarker) {
        // For example mask 5 holds the bits with values 1 and 4, so logoColor and picture become
        // null while the other ten arguments pass through unchanged.
        this((mask & 1) != 0 ? null : logoColor, (mask & 2) != 0 ? null : defaultValue, (mask & 4) != 0 ? null : picture, (mask & 8) != 0 ? null : nameId, (mask & 16) != 0 ? null : companyId, (mask & 32) != 0 ? null : creditCardId, (mask & 64) != 0 ? null : bankAccountId, (mask & 128) != 0 ? null : addressId, (mask & 256) != 0 ? null : phoneNumberId, (mask & 512) != 0 ? null : emailId, (mask & 1024) != 0 ? null : autoLogin, (mask & 2048) != 0 ? null : subdomainOnly);
    }
}
