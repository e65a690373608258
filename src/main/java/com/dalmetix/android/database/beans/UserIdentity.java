/*
 * Maps a row of user_identity: a named set of up to seven SecureItem links, one per column in
 * SECURE_ITEMS_COLUMNS, plus a default flag, an order and a picture choice. It parcels all of
 * these with Base's fields first. The picture comes from two sources: a Gravatar image kept as
 * Base64 text, used only while useGravatar is set, or an index into Avatar.avatars kept as text.
 * getAvatar tries them in that order and falls back to Avatar.defaultAvatar.
 */
package com.dalmetix.android.database.beans;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.util.Base64;

import com.dalmetix.android.ui.avatar.Avatar;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.MultiParcelCreator;

/**
 * An identity of the secure database: a named group of personal-info items (name, address, email,
 * company, bank account, phone, card) the secure browser fills forms from, with a picked avatar or
 * the account's Gravatar picture. One identity is the default.
 */
@DatabaseTable(tableName = "user_identity")
public class UserIdentity extends Base {
    /** The columns that link an identity to its items; an item belongs to the identities naming it in one of them. */
    public static final List<String> SECURE_ITEMS_COLUMNS = Arrays.asList(
            "name_id", "address_id", "email_id", "company_id", "bank_account_id", "phone_number_id", "credit_card_id");

    @DatabaseField(columnName = "id", dataType = DataType.STRING, id = true)
    private String id;
    @DatabaseField(columnName = "hash", dataType = DataType.STRING)
    private String hash;
    @DatabaseField(columnName = "identity_name", dataType = DataType.STRING)
    private String identityName;
    /**
     * foreignAutoRefresh on each of the seven links makes ORMLite query the linked SecureItem row
     * when the identity is loaded. A null column leaves the field null.
     */
    @DatabaseField(columnName = "name_id", foreign = true, foreignAutoRefresh = true)
    private SecureItem name;
    @DatabaseField(columnName = "address_id", foreign = true, foreignAutoRefresh = true)
    private SecureItem address;
    @DatabaseField(columnName = "email_id", foreign = true, foreignAutoRefresh = true)
    private SecureItem email;
    @DatabaseField(columnName = "company_id", foreign = true, foreignAutoRefresh = true)
    private SecureItem company;
    @DatabaseField(columnName = "bank_account_id", foreign = true, foreignAutoRefresh = true)
    private SecureItem bankAccount;
    @DatabaseField(columnName = "phone_number_id", foreign = true, foreignAutoRefresh = true)
    private SecureItem phoneNumber;
    @DatabaseField(columnName = "credit_card_id", foreign = true, foreignAutoRefresh = true)
    private SecureItem creditCard;
    @DatabaseField(columnName = "isdefault", dataType = DataType.BOOLEAN)
    private boolean isDefault;
    @DatabaseField(columnName = "uuid", dataType = DataType.STRING)
    private String uuid;
    /** Index into Avatar.avatars, as text. */
    @DatabaseField(columnName = "avatar", dataType = DataType.STRING)
    private String avatar;
    @DatabaseField(columnName = "order", dataType = DataType.INTEGER)
    private int order;
    @DatabaseField(columnName = "use_gravatar", dataType = DataType.BOOLEAN)
    private boolean useGravatar;
    /** The Gravatar picture as Base64 PNG. */
    @DatabaseField(columnName = "gravatar", dataType = DataType.STRING)
    private String gravatar;

    public static final Creator<UserIdentity> CREATOR = new MultiParcelCreator(15);

    /** A new identity: IdentityRepository gives it its id and created date when it is first stored. */
    public UserIdentity() {
    }

    /**
     * Fields are read in the exact order writeToParcel writes them, and each SecureItem is read
     * with SecureItem's class loader.
     */
    public UserIdentity(Parcel in) {
        super(in);
        id = in.readString();
        hash = in.readString();
        identityName = in.readString();
        name = in.readParcelable(SecureItem.class.getClassLoader());
        address = in.readParcelable(SecureItem.class.getClassLoader());
        email = in.readParcelable(SecureItem.class.getClassLoader());
        company = in.readParcelable(SecureItem.class.getClassLoader());
        bankAccount = in.readParcelable(SecureItem.class.getClassLoader());
        phoneNumber = in.readParcelable(SecureItem.class.getClassLoader());
        creditCard = in.readParcelable(SecureItem.class.getClassLoader());
        // Any nonzero byte counts as true, matching the 1 or 0 written by writeToParcel.
        isDefault = in.readByte() != 0;
        uuid = in.readString();
        avatar = in.readString();
        order = in.readInt();
        useGravatar = in.readByte() != 0;
        gravatar = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base writes its part first, matching super(in) in the parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(id);
        dest.writeString(hash);
        dest.writeString(identityName);
        dest.writeParcelable(name, flags);
        dest.writeParcelable(address, flags);
        dest.writeParcelable(email, flags);
        dest.writeParcelable(company, flags);
        dest.writeParcelable(bankAccount, flags);
        dest.writeParcelable(phoneNumber, flags);
        dest.writeParcelable(creditCard, flags);
        dest.writeByte((byte) (isDefault ? 1 : 0));
        dest.writeString(uuid);
        dest.writeString(avatar);
        dest.writeInt(order);
        dest.writeByte((byte) (useGravatar ? 1 : 0));
        dest.writeString(gravatar);
    }

    /**
     * Depends only on id being null. The default constructor leaves it null, and the parcel
     * constructor restores whatever id was written.
     */
    public boolean isNew() {
        return id == null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getIdentityName() {
        return identityName;
    }

    public void setIdentityName(String identityName) {
        this.identityName = identityName;
    }

    public SecureItem getName() {
        return name;
    }

    public void setName(SecureItem name) {
        this.name = name;
    }

    public SecureItem getAddress() {
        return address;
    }

    public void setAddress(SecureItem address) {
        this.address = address;
    }

    public SecureItem getEmail() {
        return email;
    }

    public void setEmail(SecureItem email) {
        this.email = email;
    }

    public SecureItem getCompany() {
        return company;
    }

    public void setCompany(SecureItem company) {
        this.company = company;
    }

    public SecureItem getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(SecureItem bankAccount) {
        this.bankAccount = bankAccount;
    }

    public SecureItem getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(SecureItem phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Alias of getPhoneNumber over the same field; setPhone likewise writes phoneNumber.
     */
    public SecureItem getPhone() {
        return phoneNumber;
    }

    public void setPhone(SecureItem phone) {
        this.phoneNumber = phone;
    }

    public SecureItem getCreditCard() {
        return creditCard;
    }

    public void setCreditCard(SecureItem creditCard) {
        this.creditCard = creditCard;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public boolean useGravatar() {
        return useGravatar;
    }

    public void setUseGravatar(boolean useGravatar) {
        this.useGravatar = useGravatar;
    }

    public String getGravatar() {
        return gravatar;
    }

    /** Keeps the Gravatar picture (Base64 PNG) and shows it from now on. */
    public void setGravatar(String gravatar) {
        this.gravatar = gravatar;
        // Passing null also turns useGravatar off, so the identity falls back to its chosen or
        // default avatar; a non-null value turns it on.
        this.useGravatar = gravatar != null;
    }

    /** Whether a picture was chosen or fetched for this identity. */
    public boolean hasAvatar() {
        // useGravatar with no stored picture does not count. For example, useGravatar true with
        // gravatar null and avatar null gives false, while avatar "3" alone gives true even if 3
        // is out of range for Avatar.avatars.
        return (useGravatar && gravatar != null) || avatar != null;
    }

    /** The Gravatar picture when the identity uses it, else the chosen avatar, else the default one. */
    public Bitmap getAvatar(Context context) {
        // Tries the Gravatar first. If BitmapFactory cannot decode the bytes it returns null, and
        // the code goes on to the avatar choice instead of failing.
        if (useGravatar && gravatar != null) {
            byte[] bytes = Base64.decode(gravatar, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap != null) {
                return bitmap;
            }
        }
        // Starts from the default so that every failed step below still leaves a usable avatar.
        Avatar chosen = Avatar.defaultAvatar;
        if (avatar != null) {
            try {
                int index = Integer.parseInt(avatar);
                // The index must fall inside Avatar.avatars. With five avatars, for example, "2"
                // picks the third, while "7", "-1" or "abc" keep the default.
                if (index >= 0 && index < Avatar.avatars.size()) {
                    chosen = (Avatar) Avatar.avatars.get(index);
                }
            } catch (NumberFormatException ignored) {
                // an unknown value shows the default avatar
            }
        }
        // The bitmap is decoded from the app resources on each call; nothing is cached.
        return BitmapFactory.decodeResource(context.getResources(), chosen.drawableRes);
    }

    /** The linked items, in column order, leaving out the empty slots. */
    public List<SecureItem> getSecureItems() {
        List<SecureItem> items = new ArrayList<>();
        // Walks the fields in the same order as SECURE_ITEMS_COLUMNS and skips nulls, so an
        // identity with only name and email set gives [name, email].
        for (SecureItem item : new SecureItem[]{name, address, email, company, bankAccount, phoneNumber, creditCard}) {
            if (item != null) {
                items.add(item);
            }
        }
        return items;
    }

    public int getItemsCount() {
        // Builds the full list only to count it. With the example above the count is 2, and an
        // identity with no links gives 0.
        return getSecureItems().size();
    }

    @Override
    public String toString() {
        // Returns identityName as it is, null included.
        return identityName;
    }
}
