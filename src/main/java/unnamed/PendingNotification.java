package unnamed;

import com.dalmetix.android.database.beans.UiDestination;

public final class PendingNotification {
    public final int notificationId;
    public final String title;
    public final String message;
    public final UiDestination uiDestination;

    public PendingNotification(int id, String title, String message, UiDestination uiDestination) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        this.notificationId = id;
        this.title = title;
        this.message = message;
        this.uiDestination = uiDestination;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PendingNotification)) {
                return false;
            }
            PendingNotification pendingNotification = (PendingNotification) obj;
            if (this.notificationId == pendingNotification.notificationId) {
                if (!Intrinsics.areEqual(this.title, pendingNotification.title)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.message, pendingNotification.message)) {
                    return false;
                }
                return this.uiDestination == pendingNotification.uiDestination;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashString = VectorPathHelper.hashString(VectorPathHelper.hashString(this.notificationId * 31, 31, this.title), 31, this.message);
        UiDestination uiDestination = this.uiDestination;
        return hashString + (uiDestination == null ? 0 : uiDestination.hashCode());
    }

    @Override
    public final String toString() {
        return "PendingNotification(id=" + this.notificationId + ", title=" + this.title + ", message=" + this.message + ", uiDestination=" + this.uiDestination + ")";
    }
}
