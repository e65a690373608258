package unnamed;

import com.dalmetix.android.v6.ui.message.UpdateMessagesCountEvent;

import org.greenrobot.eventbus.EventBus;

/** After shares were accepted, tells the message badge to count again from the database. */
public final class ShareBadgeUpdater {

    public final SecureDatabaseHelper databaseHelper;

    public ShareBadgeUpdater(SecureDatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }

    public void update() {
        EventBus.getDefault().post(new UpdateMessagesCountEvent());
    }
}
