/*
 * Maps the code stored in an item's "type" column to a kind with its label, font icon and color,
 * and groups kinds under categories through each constant's parentName, which holds another
 * constant's name(). from turns a stored code, or an item's code, into a constant by a linear
 * search over values(), and toType and toSecureItemType give back the two stored codes. getParent
 * resolves parentName with valueOf, while getChildren and contains compare a constant's name()
 * against the others' parentName, so the whole tree lives in those strings. Constants with a null
 * parentName and no children, such as Folder or Identity, sit outside every category.
 */
package com.dalmetix.android.model;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.ui.base.IconFont;

import java.util.ArrayList;
import java.util.List;

/**
 * The kinds of v5 item. An item stores its kind's code in its "type" column and the code of the kind's
 * category (passwords "PV", digital wallet "DW", personal info "PI", secure notes "SN", the password
 * generator "PG") in "secure_item_type_name". A category lists its kinds as children.
 */
public enum ItemType {
    /**
     * Category constants carry a null parentName, and kinds point at them by constant name:
     * Website uses "Password", not the code "PV". No kind points at PasswordGenerator, so
     * hasChildren is false for it and getChildren(null) leaves it out.
     */
    Password("PV", null, R.string.item_type_password, IconFont.Icon.FPB_KEY, 0xFF3F51B5),
    DigitalWallet("DW", null, R.string.item_type_digital_wallet, IconFont.Icon.FPB_WALLET, 0xFF009688),
    PersonalInfo("PI", null, R.string.item_type_personal_info, IconFont.Icon.FPB_USER, 0xFFFF9800),
    SecureNotes("SN", null, R.string.item_type_secure_notes, IconFont.Icon.FPB_NOTE, 0xFF795548),
    PasswordGenerator("PG", null, R.string.item_type_password_generator, IconFont.Icon.FPB_PASSWORD_GENERATOR, 0xFF607D8B),
    /**
     * The second argument must equal a constant's name() exactly, because getParent passes it to
     * valueOf, which throws IllegalArgumentException for any other string.
     */
    Website("Website", "Password", R.string.item_type_website, IconFont.Icon.FPB_SPHERE, 0xFF3F51B5),
    Application("Application", "Password", R.string.item_type_application, IconFont.Icon.FPB_ANDROID, 0xFF3F51B5),
    Database("Database", "Password", R.string.item_type_database, IconFont.Icon.FPB_KEY, 0xFF3F51B5),
    EmailAccount("EmailAccount", "Password", R.string.item_type_email_account, IconFont.Icon.FPB_EMAIL, 0xFF3F51B5),
    InstantMessenger("InstantMessenger", "Password", R.string.item_type_instant_messenger, IconFont.Icon.FPB_CALL, 0xFF3F51B5),
    Server("Server", "Password", R.string.item_type_server, IconFont.Icon.FPB_KEY, 0xFF3F51B5),
    SshKey("SshKey", "Password", R.string.item_type_ssh_key, IconFont.Icon.FPB_KEY, 0xFF3F51B5),
    WiFi("WiFi", "Password", R.string.item_type_wi_fi, IconFont.Icon.FPB_SPHERE, 0xFF3F51B5),
    CreditCard("CreditCard", "DigitalWallet", R.string.item_type_credit_card, IconFont.Icon.FPB_CREDIT_CARD, 0xFF009688),
    BankAccount("BankAccount", "DigitalWallet", R.string.item_type_bank_account, IconFont.Icon.FPB_BANK, 0xFF009688),
    Alarm("Alarm", "DigitalWallet", R.string.item_type_alarm, IconFont.Icon.FPB_LOCK, 0xFF009688),
    SoftwareLicense("SoftwareLicense", "DigitalWallet", R.string.item_type_software_license, IconFont.Icon.FPB_KEY, 0xFF009688),
    MemberId("MemberId", "DigitalWallet", R.string.item_type_member_id, IconFont.Icon.FPB_IDENTITY, 0xFF009688),
    FrequentFlyer("FrequentFlyer", "DigitalWallet", R.string.item_type_frequent_flyer, IconFont.Icon.FPB_STAR, 0xFF009688),
    HotelRewards("HotelRewards", "DigitalWallet", R.string.item_type_hotel_rewards, IconFont.Icon.FPB_STAR, 0xFF009688),
    Insurance("Insurance", "DigitalWallet", R.string.item_type_insurance, IconFont.Icon.FPB_SHIELD, 0xFF009688),
    HealthInsurance("HealthInsurance", "DigitalWallet", R.string.item_type_health_insurance, IconFont.Icon.FPB_SHIELD, 0xFF009688),
    EstatePlan("EstatePlan", "DigitalWallet", R.string.item_type_estate_plan, IconFont.Icon.FPB_DOC, 0xFF009688),
    Prescription("Prescription", "DigitalWallet", R.string.item_type_prescription, IconFont.Icon.FPB_DOC, 0xFF009688),
    Name("Name", "PersonalInfo", R.string.item_type_name, IconFont.Icon.FPB_NAME, 0xFFFF9800),
    Email("Email", "PersonalInfo", R.string.item_type_email, IconFont.Icon.FPB_EMAIL, 0xFFFF9800),
    Phone("Phone", "PersonalInfo", R.string.item_type_phone, IconFont.Icon.FPB_PHONE, 0xFFFF9800),
    Address("Address", "PersonalInfo", R.string.item_type_address, IconFont.Icon.FPB_ADDRESS, 0xFFFF9800),
    Company("Company", "PersonalInfo", R.string.item_type_company, IconFont.Icon.FPB_COMPANY, 0xFFFF9800),
    Passport("Passport", "PersonalInfo", R.string.item_type_passport, IconFont.Icon.FPB_IDENTITY, 0xFFFF9800),
    DriversLicense("DriversLicense", "PersonalInfo", R.string.item_type_drivers_license, IconFont.Icon.FPB_IDENTITY, 0xFFFF9800),
    SocialSecurity("SocialSecurity", "PersonalInfo", R.string.item_type_social_security, IconFont.Icon.FPB_IDENTITY, 0xFFFF9800),
    Note("Note", "SecureNotes", R.string.item_type_note, IconFont.Icon.FPB_NOTE, 0xFF795548),
    /**
     * From here on the constants have neither parent nor children, so toSecureItemType returns
     * their own code and getChildren(null) skips them.
     */
    Identity("Identity", null, R.string.item_type_identity, IconFont.Icon.FPB_PROFILE, 0xFFFF9800),
    Folder("Folder", null, R.string.item_type_folder, IconFont.Icon.FPB_FOLDER, 0xFF9E9E9E),
    SharedItem("SharedItem", null, R.string.item_type_shared_item, IconFont.Icon.FPB_SHARE, 0xFF9E9E9E),
    EmergencyContact("EmergencyContact", null, R.string.item_type_emergency_contact, IconFont.Icon.FPB_EMERGENCY, 0xFFE53935),
    AddDifferentItem("AddDifferentItem", null, R.string.item_type_add_different_item, IconFont.Icon.FPB_ADD, 0xFF9E9E9E);

    /**
     * Codes are distinct across the constants, so the first equals match in from is the only
     * possible one.
     */
    private final String code;
    /**
     * The parent constant's name(), or null; getParent, getChildren and contains all work from
     * this string.
     */
    private final String parentName;
    @StringRes
    private final int nameId;
    private final IconFont.Icon icon;
    @ColorInt
    private final int color;

    ItemType(String code, String parentName, @StringRes int nameId, IconFont.Icon icon, @ColorInt int color) {
        this.code = code;
        this.parentName = parentName;
        this.nameId = nameId;
        this.icon = icon;
        this.color = color;
    }

    /** The kind stored in the given "type" code, or null for an unknown code. */
    @Nullable
    public static ItemType from(@Nullable String type) {
        if (type == null) {
            return null;
        }
        // values() returns a fresh copy of the array on each call, and the match is
        // case-sensitive, so "website" finds nothing and the method returns null.
        for (ItemType itemType : values()) {
            if (itemType.code.equals(type)) {
                return itemType;
            }
        }
        return null;
    }

    @Nullable
    public static ItemType from(@Nullable SecureItem item) {
        // A null item gives null; otherwise the item's type goes through the code lookup, so an
        // unknown type also gives null.
        return item == null ? null : from(item.getType());
    }

    /** The code stored in an item's "type" column. */
    public static String toType(ItemType itemType) {
        // A null argument throws NullPointerException here, unlike the lookups that accept null.
        return itemType.code;
    }

    /** The code of the kind's category, stored in an item's "secure_item_type_name" column. */
    public static String toSecureItemType(ItemType itemType) {
        // Example: CreditCard has the parent DigitalWallet, so "DW" is returned; Folder has no
        // parent, so its own code "Folder" is returned, and a category such as Password returns
        // "PV".
        ItemType parent = getParent(itemType);
        return (parent == null ? itemType : parent).code;
    }

    /** The category the kind belongs to, or null for a category or a kind outside every category. */
    @Nullable
    public static ItemType getParent(@Nullable ItemType itemType) {
        // Null input or a null parentName gives null; otherwise valueOf maps the name, for example
        // Website's "Password" to Password.
        return itemType == null || itemType.parentName == null ? null : valueOf(itemType.parentName);
    }

    @Nullable
    public static ItemType getParent(@Nullable SecureItem item) {
        // An item with an unknown type code gives null, because from returns null for it.
        return getParent(from(item));
    }

    /** The kinds of this category; empty for a kind. */
    public ItemType[] getChildren() {
        // Each call scans every constant and compares this constant's name() with their
        // parentName. The result keeps declaration order; for example, Note is the only child of
        // SecureNotes.
        List<ItemType> children = new ArrayList<>();
        for (ItemType itemType : values()) {
            if (name().equals(itemType.parentName)) {
                children.add(itemType);
            }
        }
        return children.toArray(new ItemType[0]);
    }

    /** The kinds of the category; the categories for none. */
    public static ItemType[] getChildren(@Nullable ItemType parent) {
        // With a parent, its own children are returned. With null, the result is the constants
        // that have at least one child: Password, DigitalWallet, PersonalInfo and SecureNotes, in
        // that order.
        if (parent != null) {
            return parent.getChildren();
        }
        List<ItemType> categories = new ArrayList<>();
        for (ItemType itemType : values()) {
            if (itemType.hasChildren()) {
                categories.add(itemType);
            }
        }
        return categories.toArray(new ItemType[0]);
    }

    public boolean hasChildren() {
        // Each call costs a full getChildren scan, and getChildren(null) makes this call once for
        // every constant.
        return getChildren().length > 0;
    }

    /** True for this type itself and for the kinds of this category. */
    public boolean contains(@Nullable ItemType itemType) {
        // The identity test comes first, so a category contains itself. A kind contains only
        // itself, because no constant names it as a parent, and only one level is checked.
        return itemType == this || (itemType != null && name().equals(itemType.parentName));
    }

    @StringRes
    public int getNameId() {
        return nameId;
    }

    public IconFont.Icon getIcon() {
        return icon;
    }

    /** Kinds are drawn with their font icon; none has a drawable of its own. */
    @Nullable
    @DrawableRes
    public Integer getIconId() {
        return null;
    }

    @ColorInt
    public int getColor() {
        return color;
    }
}
