/*
 * Holds one share recipient, a group or an account, with its permission, sync state, color,
 * message and ids, and carries it between screens as a Parcelable. Every constructor sets name and
 * email through setNames. The masked form lets callers force selected values to their defaults,
 * and the ShareBatch constructors feed it fixed masks. writeToParcel and the Parcel constructor
 * must keep one field order, and name and email are rebuilt after reading rather than carried.
 * equals and hashCode cover the same nine fields the Parcel carries.
 */
package com.dalmetix.android.ui.share.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmetix.android.database.Permission;
import com.dalmetix.android.database.beans.ShareBatch;

import java.util.Objects;

import unnamed.Checks;
import unnamed.ColorParser;

public class ShareRecipient implements Parcelable {

    public enum Type {
        GROUP, ACCOUNT
    }

    @NonNull
    public final String recipientName;
    @NonNull
    public final Type type;
    @Nullable
    public Integer color;
    public Permission permission;
    public boolean shareable;
    public int count;
    @Nullable
    public String message;
    /** The v6 container account or group id; null for a v5 recipient. */
    @Nullable
    public String id;
    /** An invited address that has no account yet. */
    public boolean pendingAccount;
    /** The name as the v6 screens read it, and for an account its email. */
    public String name;
    @Nullable
    public String email;

    public ShareRecipient(@NonNull String recipientName, @NonNull Type type) {
        this(recipientName, type, null);
    }

    public ShareRecipient(@NonNull String recipientName, @NonNull Type type, Permission permission) {
        this.recipientName = Checks.requireNonNull(recipientName);
        this.type = Checks.requireNonNull(type);
        this.permission = permission;
        setNames();
    }

    /**
     * The full form; each set bit of mask (from 8: shareable, count, color, id, pendingAccount)
     * leaves that value at its default.
     */
    public ShareRecipient(@NonNull String recipientName, @NonNull Type type, Permission permission, boolean shareable,
                          int count, @Nullable Integer color, @Nullable String id, boolean pendingAccount, int mask) {
        this(recipientName, type, permission);
        // A set bit forces the default: mask 8 gives false whatever shareable was passed, while a
        // clear bit keeps the argument.
        this.shareable = (mask & 8) == 0 && shareable;
        this.count = (mask & 16) != 0 ? 0 : count;
        this.color = (mask & 32) != 0 ? null : color;
        this.id = (mask & 64) != 0 ? null : id;
        this.pendingAccount = (mask & 128) == 0 && pendingAccount;
    }

    /**
     * email is filled only for ACCOUNT recipients, where the recipient name is the address, and a
     * GROUP gets null. Because name and email follow from recipientName and type alone, equals and
     * the Parcel can leave them out.
     */
    private void setNames() {
        name = recipientName;
        email = type == Type.ACCOUNT ? recipientName : null;
    }

    /**
     * Built from a group, color stays null. Built from an account, the id stays null and the
     * count is 100 when the account is in sync, else 0.
     */
    public ShareRecipient(ShareBatch.Group group) {
        // Mask 160 sets bits 128 and 32, while the group's uuid is kept as id and its synchronized
        // percentage as count.
        this(group.getGroup(), Type.GROUP, group.getPermission(), group.isSynchronized(), group.getSynchronizedPercentage(), null,
                group.getUuid(), false, 160);
    }

    public ShareRecipient(ShareBatch.Account account) {
        // Mask 192 sets bits 128 and 64, dropping the id; the account's color goes through
        // ColorParser and its getColor result is kept as color.
        this(account.getAccountName(), Type.ACCOUNT, account.getPermission(), account.isSynchronized(), account.isSynchronized() ? 100 : 0,
                new ColorParser(account.getColor()).getColor(), null, false, 192);
    }

    @NonNull
    public String getRecipientName() {
        return recipientName;
    }

    @NonNull
    public Type getType() {
        return type;
    }

    public Permission getPermission() {
        return permission;
    }

    public void setPermission(Permission permission) {
        this.permission = permission;
    }

    public int getCount() {
        return count;
    }

    @Nullable
    @ColorInt
    public Integer getColor() {
        return color;
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isShareable() {
        return shareable;
    }

    /**
     * Covers the fields the Parcel carries, so a copy that came back from another screen equals
     * the recipient it was made from (an editor's unchanged recipients count as unchanged).
     */
    @Override
    public int hashCode() {
        return Objects.hash(recipientName, type, permission, shareable, count, color, message, id, pendingAccount);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ShareRecipient)) {
            return false;
        }
        ShareRecipient that = (ShareRecipient) o;
        // type and permission are enums, so they are compared by identity; name and email are not
        // compared, as setNames derives them.
        return recipientName.equals(that.recipientName) && type == that.type && permission == that.permission && shareable == that.shareable
                && count == that.count && Objects.equals(color, that.color) && Objects.equals(message, that.message)
                && Objects.equals(id, that.id) && pendingAccount == that.pendingAccount;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.recipientName);
        // -1 marks a null enum; otherwise the ordinal is written and the Parcel constructor maps
        // it back through values(), so both sides depend on the enum constants keeping their
        // order.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeInt(this.permission == null ? -1 : this.permission.ordinal());
        dest.writeByte(this.shareable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.count);
        // writeValue tags the value's type so a null color survives the trip; the reader passes
        // Integer's class loader to readValue.
        dest.writeValue(this.color);
        dest.writeString(this.message);
        dest.writeString(this.id);
        dest.writeByte(this.pendingAccount ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in exactly the order writeToParcel writes; changing one side without the other shifts
     * every later field.
     */
    public ShareRecipient(Parcel in) {
        this.recipientName = in.readString();
        int tmpType = in.readInt();
        this.type = tmpType == -1 ? null : Type.values()[tmpType];
        int tmpPermission = in.readInt();
        this.permission = tmpPermission == -1 ? null : Permission.values()[tmpPermission];
        this.shareable = in.readByte() != 0;
        this.count = in.readInt();
        this.color = (Integer) in.readValue(Integer.class.getClassLoader());
        this.message = in.readString();
        this.id = in.readString();
        this.pendingAccount = in.readByte() != 0;
        setNames();
    }

    /**
     * Parcelable needs this static CREATOR to rebuild recipients from a Parcel and to size arrays
     * of them.
     */
    public static final Creator<ShareRecipient> CREATOR = new Creator<ShareRecipient>() {
        @Override
        public ShareRecipient createFromParcel(Parcel source) {
            return new ShareRecipient(source);
        }

        @Override
        public ShareRecipient[] newArray(int size) {
            return new ShareRecipient[size];
        }
    };
}
