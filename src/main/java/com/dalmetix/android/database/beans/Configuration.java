/*
 * Represents one key/value setting row in the configuration table, scoped by an account email, and
 * can be passed between Android components as a Parcelable through Base. ORMLite fills the fields
 * by reflection. Callers build rows with the setters and compare stored values with valueEquals.
 * The constructor that reads a Parcel and writeToParcel must keep the same field order.
 */
package com.dalmetix.android.database.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import unnamed.ParcelCreator;
import unnamed.PasswordHash;

@DatabaseTable(tableName = "configuration")
public class Configuration extends Base {

    public static final String TABLE_NAME = "configuration";
    public static final String       COLUMN_ACCOUNT_EMAIL                         = "account_e_mail";
    public static final String       COLUMN_KEY                                   = "key";
    public static final String       COLUMN_VALUE = "value";
    public static final String NO_EMAIL = "defaults@local.install";
    public static final String VALUE_FORGOT_PASSWORD_URL = "forgot_password_url";
    public static final String VALUE_REMEMBER_EMAIL = "remember_email";
    public static final String VALUE_ADVANCED_AUTO_LOGIN = "auto_login";
    public static final String VALUE_PUSH_NOTIFICATIONS = "push_notifications";
    public static final String VALUE_AUTOLOCK = "auto_lock";
    public static final String VALUE_NIGHT_MODE = "night_mode";
    public static final String VALUE_MASTER_PASSWORD_CHANGE = "master_password_changed";

    public static final String VALUE_MARKETING_EMAIL_OPT_IN_REQUIRED = "marketing_email_opt_in_required";
    public static final String  VALUE_LAST_SYNC_HASH                = "last_sync_hash";
    /**
     * Unlike the other key names, this one is computed once at class initialisation by
     * PasswordHash.md5Hex, so it is not a readable literal.
     */
    public static final String VALUE_LAST_MASTER_PASSWORD_VERSION = PasswordHash.md5Hex("lastMasterPasswordVersion");

    public static final String VALUE_JS_BEHAVIOR_DEFINITIONS = "current-behavior-definitions";
    public static final String VALUE_JS_FIELD_TYPE_DEFINITIONS = "current-fieldtype-definitions";
    public static final String VALUE_SHOW_UPGRADE_BUTTON = "show_upgrade_button";

    public static final String VALUE_SUBSCRIPTION_EXPIRATION_DAYS = "subscription_expiration_prompts_days";
    public static final String VALUE_SUBSCRIPTION_AUTO_RENEWING = "subscription_auto_renewing";
    public static final String VALUE_SEED_SINCE = "seed_since";

    /**
     * Both email and key are marked uniqueCombo, so ORMLite builds one unique constraint over the
     * pair: the same key may repeat across accounts but only once per account.
     */
    @DatabaseField(columnName = COLUMN_ACCOUNT_EMAIL, dataType = DataType.STRING, uniqueCombo = true)
    private String                             email;

    @DatabaseField(columnName = COLUMN_KEY, dataType = DataType.STRING,uniqueCombo = true)
    private String                             key;

    @DatabaseField(columnName = COLUMN_VALUE, dataType = DataType.STRING,uniqueCombo = false)
    private String value;

    /**
     * uuid and order are stored in the table but are not written to or read from the parcel, so a
     * row rebuilt from a Parcel has them at null and 0.
     */
    @DatabaseField(columnName = "uuid", dataType = DataType.STRING)
    private String uuid;

    @DatabaseField(columnName = "order", dataType = DataType.INTEGER)
    private int order;

    public static final Parcelable.Creator<Configuration> CREATOR = new ParcelCreator(4);

    public Configuration() {
        super();
    }

    public Configuration(final Parcel in) {
        // Base reads its own fields first, and the three strings below must follow in the exact
        // order writeToParcel writes them.
        super(in);
        email   = in.readString();
        key   = in.readString();
        value   = in.readString();
    }

    public String getEmail() {
        return email;
    }

    public String getValue() {
        return value;
    }

    public void setAccountEmail(final String email) {
        this.email = email;
    }

    public void setKey(final String key) {
        this.key = key;
    }

    public void setUuid(final String uuid) {
        this.uuid = uuid;
    }

    public void setOrder(final int order) {
        this.order = order;
    }

    public void setValue(final String value) {
        this.value = value;
    }

    public boolean valueEquals(final String value) {
        // && binds tighter than ||, so this is true when both values are null, or when the
        // argument is non-null and equals the stored value. A stored "x" checked against a null
        // argument gives false on both sides.
        return this.value == null && value == null || value != null && value.equals(this.value);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(email);
        dest.writeString(key);
        dest.writeString(value);
    }

}
