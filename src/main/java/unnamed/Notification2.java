/*
 * Notification record with nine final fields, value equality, and a lookup from its summary key to
 * a UI destination. getDestination rebuilds a map from key to NotificationSummary out of all
 * entries on each call, then resolves summary through it. When that fails, it logs a warning and
 * returns null. equals and hashCode both use all nine fields. toString leaves out the three dates.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.dalmetix.android.database.beans.UiDestination;
import com.dalmetix.android.v6.model.NotificationSummary;
import com.dalmetix.android.v6.model.NotificationType;

import java.util.Date;
import java.util.LinkedHashMap;

public final class Notification2 {
    public final String id;
    public final String title;
    public final NotificationType type;
    public final String summary;
    public final String senderEmail;
    public final boolean seen;
    public final Date created;
    public final Date modified;
    public final Date synced;

    /**
     * senderEmail is the only reference parameter not checked, so it alone may be null. Any other
     * null argument throws before a field is assigned.
     */
    public Notification2(String id, String title, NotificationType type, String summary, String senderEmail, boolean seen, Date created, Date modified, Date synced) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(summary, "summary");
        Intrinsics.checkNotNullParameter(created, "created");
        Intrinsics.checkNotNullParameter(modified, "modified");
        Intrinsics.checkNotNullParameter(synced, "synced");
        this.id = id;
        this.title = title;
        this.type = type;
        this.summary = summary;
        this.senderEmail = senderEmail;
        this.seen = seen;
        this.created = created;
        this.modified = modified;
        this.synced = synced;
    }

    // Looks up the summary key among the known summaries and returns its destination, or null when unknown.
    public final UiDestination getDestination() {
        Iterable<NotificationSummary> entries = NotificationSummary.getEntries();
        // The map is sized from the entry count, or from ten if the entries are not a Collection,
        // with a floor of 16.
        int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(entries, 10));
        LinkedHashMap<String, NotificationSummary> byKey = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (NotificationSummary entry : entries) {
            // If two entries share a key, the later one replaces the earlier.
            byKey.put(entry.getKey(), entry);
        }
        // An unknown summary and a known summary with a null destination both fall through to the
        // warning and the null return.
        NotificationSummary notificationSummary = byKey.get(summary);
        if (notificationSummary != null) {
            UiDestination destination = notificationSummary.getDestination();
            if (destination != null) {
                return destination;
            }
        }
        Logger2.warning("Unknown key detected: ".concat(summary));
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof Notification2) {
            Notification2 notification = (Notification2) other;
            // Objects with different ids are unequal without further checks. After that, each
            // field must match, and senderEmail compares correctly even when null on either side.
            if (Intrinsics.areEqual(this.id, notification.id)) {
                if (!Intrinsics.areEqual(title, notification.title)) {
                    return false;
                }
                if (type != notification.type) {
                    return false;
                }
                if (!Intrinsics.areEqual(summary, notification.summary)) {
                    return false;
                }
                if (!Intrinsics.areEqual(senderEmail, notification.senderEmail)) {
                    return false;
                }
                if (seen != notification.seen) {
                    return false;
                }
                if (!Intrinsics.areEqual(created, notification.created)) {
                    return false;
                }
                if (!Intrinsics.areEqual(modified, notification.modified)) {
                    return false;
                }
                if (!Intrinsics.areEqual(synced, notification.synced)) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = VectorPathHelper.hashString(id.hashCode() * 31, 31, title);
        int result2 = VectorPathHelper.hashString((type.hashCode() + result) * 31, 31, summary);
        int hashCode = (result2 + (senderEmail == null ? 0 : senderEmail.hashCode())) * 31;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        int i = seen ? 1231 : 1237;
        int  result3 = PathShapes.hashDate(created, (hashCode + i) * 31, 31);
        int  result4 = PathShapes.hashDate(modified, result3, 31);
        // synced is added last without the multiply by 31 that comes before each earlier field.
        return result4 + synced.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Notification(id=");
        sb.append(id);
        sb.append(", title=");
        sb.append(title);
        sb.append(", type=");
        sb.append(type);
        sb.append(", summary=");
        sb.append(summary);
        sb.append(", senderEmail=");
        sb.append(senderEmail);
        sb.append(", seen=");
        // created, modified and synced are not printed, so two unequal notifications can print the
        // same text.
        return sb.append(seen).append(")").toString();
    }
}
