package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * State of the messages screen: the v5 messages and v6 notifications (null until loaded), whether an update runs and the last error. Immutable, with value equality over all four fields; a change is made
 * by building a new instance, usually through copy$default.
 */
public final class MessagesState {
    public final List messages;
    public final List notifications;
    public final boolean updatingData;
    public final Throwable error;

    public MessagesState() {
        this(null, null, false, null);
    }

    public MessagesState(List messages, List notifications, boolean updatingData, Throwable error) {
        this.messages = messages;
        this.notifications = notifications;
        this.updatingData = updatingData;
        this.error = error;
    }

    /**
     * A set bit in mask keeps the source's value instead of the argument: 1 messages, 2 notifications,
     * 4 updatingData, 8 error.
     */
    public static MessagesState copy$default(MessagesState state, List messages, List notifications, boolean updatingData, Throwable error, int mask) {
        if ((mask & 1) != 0) {
            messages = state.messages;
        }
        if ((mask & 2) != 0) {
            notifications = state.notifications;
        }
        if ((mask & 4) != 0) {
            updatingData = state.updatingData;
        }
        if ((mask & 8) != 0) {
            error = state.error;
        }
        return new MessagesState(messages, notifications, updatingData, error);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessagesState)) {
            return false;
        }
        MessagesState other = (MessagesState) obj;
        return Objects.equals(messages, other.messages) && Objects.equals(notifications, other.notifications)
                && updatingData == other.updatingData && Objects.equals(error, other.error);
    }

    @Override
    public int hashCode() {
        return Objects.hash(messages, notifications, updatingData, error);
    }

    @Override
    public String toString() {
        return "MessagesState(messages=" + messages + ", notifications=" + notifications + ", updatingData=" + updatingData + ", error=" + error + ")";
    }
}
