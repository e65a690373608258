package unnamed;

import com.dalmetix.android.v6.ui.history.items.HistoryType;

/**
 * Asks to show the password or notes history of an item of the v6 vault.
 */
public final class SecureItemHistoryEvent extends BaseEvent {
    public final String secureItemId;
    public final String containerId;
    public final HistoryType type;

    public SecureItemHistoryEvent(String secureItemId, String containerId, HistoryType type) {
        super(null);
        this.secureItemId = secureItemId;
        this.containerId = containerId;
        this.type = type;
    }
}
