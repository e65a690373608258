package com.dalmetix.android.database.beans;

import android.os.Parcel;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.joda.time.DateTime;

/**
 * The signed-in account's subscription as the v5 sync gives it (one row per email): the plan's
 * name (its description: "Free", "Premium", "Premium|Lifetime"...), duration, expiry and the next
 * time the store purchase must be checked again.
 */
@DatabaseTable(tableName = "user_subscription")
public class UserSubscription extends Base {
    @DatabaseField(columnName = "email", dataType = DataType.STRING, id = true)
    private String email;
    @DatabaseField(columnName = "description", dataType = DataType.STRING)
    private String description;
    @DatabaseField(columnName = "duration", dataType = DataType.INTEGER)
    private int duration;
    @DatabaseField(columnName = "expiration_date", dataType = DataType.STRING)
    private String expirationDate;
    @DatabaseField(columnName = "next_validation_date", dataType = DataType.STRING)
    private String nextValidationDate;
    @DatabaseField(columnName = "user_display_name", dataType = DataType.STRING)
    private String userDisplayName;
    @DatabaseField(columnName = "multiuser", dataType = DataType.BOOLEAN)
    private boolean multiuser;

    public UserSubscription() {
    }

    /** The plan, from its name. */
    public SubscriptionType getType() {
        return SubscriptionType.fromName(description);
    }

    public SubscriptionType getSubscriptionType() {
        return getType();
    }

    public SubscriptionType getPlan() {
        return getType();
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public DateTime getExpirationDate() {
        return expirationDate == null ? null : new DateTime(expirationDate);
    }

    public DateTime getExpiryDate() {
        return getExpirationDate();
    }

    public void setExpirationDate(DateTime expirationDate) {
        this.expirationDate = expirationDate == null ? null : expirationDate.toString();
    }

    public DateTime getNextValidationDate() {
        return nextValidationDate == null ? null : new DateTime(nextValidationDate);
    }

    public void setNextValidationDate(DateTime nextValidationDate) {
        this.nextValidationDate = nextValidationDate == null ? null : nextValidationDate.toString();
    }

    public String getUserDisplayName() {
        return userDisplayName;
    }

    public void setUserDisplayName(String userDisplayName) {
        this.userDisplayName = userDisplayName;
    }

    public boolean isMultiuser() {
        return multiuser;
    }

    public void setMultiuser(boolean multiuser) {
        this.multiuser = multiuser;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(email);
        dest.writeString(description);
        dest.writeInt(duration);
        dest.writeString(expirationDate);
        dest.writeString(nextValidationDate);
        dest.writeString(userDisplayName);
        dest.writeByte((byte) (multiuser ? 1 : 0));
    }
}
