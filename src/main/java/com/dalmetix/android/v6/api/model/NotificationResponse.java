/*
 * Holds one notification as the JSON reader fills it under the serialized name on each field, and
 * hands the values out through read-only getters. All nine fields are final and set once in the
 * constructor. equals, hashCode and toString cover the same nine fields in the same order.
 */
package com.dalmetix.android.v6.api.model;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Date;

import unnamed.Intrinsics;
import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class NotificationResponse {
    @SerializedName("id")
    private final String id;
    @SerializedName("created")
    private final Date created;
    @SerializedName("modified")
    private final Date modified;
    @SerializedName("sync_date")
    private final Date syncDate;
    @SerializedName("title")
    private final String title;
    @SerializedName("summary")
    private final String summary;
    /**
     * senderEmail is the one text field the constructor does not check, so it may be null, and
     * hashCode gives it 0 in that case.
     */
    @SerializedName("sender_email")
    private final String senderEmail;
    @SerializedName("seen")
    private final boolean seen;
    /**
     * type keeps the raw notification_type number as an int; no mapping to named kinds is done
     * here.
     */
    @SerializedName("notification_type")
    private final int type;

    /**
     * id, the three dates, title and summary are each checked by name before any field is set.
     * senderEmail, seen and type go in unchecked, and the two primitives cannot be null.
     */
    public NotificationResponse(String id, Date created, Date modified, Date syncDate, String title, String summary, String senderEmail, boolean seen, int type) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(created, "created");
        Intrinsics.checkNotNullParameter(modified, "modified");
        Intrinsics.checkNotNullParameter(syncDate, "syncDate");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(summary, "summary");

        this.id = id;
        this.created = created;
        this.modified = modified;
        this.syncDate = syncDate;
        this.title = title;
        this.summary = summary;
        this.senderEmail = senderEmail;
        this.seen = seen;
        this.type = type;
    }

    public final String getId() {
        return this.id;
    }

    public final Date getCreated() {
        return this.created;
    }

    public final Date getModified() {
        return this.modified;
    }

    public final Date getSyncDate() {
        return this.syncDate;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSummary() {
        return this.summary;
    }

    public final String getSenderEmail() {
        return this.senderEmail;
    }

    public final boolean getSeen() {
        return this.seen;
    }

    public final int getType() {
        return this.type;
    }

    public String toString() {
        return "NotificationResponse(id=" + this.id + ", created=" + this.created + ", modified=" + this.modified + ", syncDate=" + this.syncDate + ", title=" + this.title + ", summary=" + this.summary + ", senderEmail=" + this.senderEmail + ", seen=" + this.seen + ", type=" + this.type + ")";
    }

    /**
     * Folds the fields in declaration order as result = 31 * result + h, starting from the id's
     * hash. For example, with an id hash of 5 and a created hash of 2, the first two steps give 31
     * * 5 + 2 = 157.
     */
    public int hashCode() {
        int result = this.id.hashCode();
        result = 31 * result + this.created.hashCode();
        result = 31 * result + this.modified.hashCode();
        result = 31 * result + this.syncDate.hashCode();
        result = 31 * result + this.title.hashCode();
        result = 31 * result + this.summary.hashCode();
        // A null senderEmail adds 0, so two instances that both lack it still hash alike.
        String senderEmail = this.senderEmail;
        result = 31 * result + (senderEmail != null ? senderEmail.hashCode() : 0);
        result = 31 * result + Boolean.hashCode(this.seen);
        result = 31 * result + Integer.hashCode(this.type);
        return result;
    }

    /**
     * Checks identity first, then type, then each field in the order hashCode uses, and returns
     * false at the first mismatch. An object of any other class is never equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof NotificationResponse)) {
            return false;
        }

        NotificationResponse that = (NotificationResponse) other;
        if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.created, that.created)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.modified, that.modified)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.syncDate, that.syncDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.summary, that.summary)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.senderEmail, that.senderEmail)) {
            return false;
        }
        // seen and type are primitives, so they are compared with == rather than through
        // Intrinsics.
        if (this.seen != that.seen) {
            return false;
        }
        return this.type == that.type;
    }
}
