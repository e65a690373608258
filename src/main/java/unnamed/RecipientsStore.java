package unnamed;

import com.dalmetix.android.database.Permission;
import com.dalmetix.android.http.beans.GroupsJson;
import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.ui.share.model.ShareRecipient;

import java.util.ArrayList;

/**
 * The share recipients an organization offers, from the v5 API: its groups (by name, with their
 * uuid as id, as a share's groups carry it) and its members' accounts (by email). Each starts
 * read-only visible, as a recipient typed in on RecipientNewFragment does.
 */
public final class RecipientsStore {
    public final ApiClient api;

    public RecipientsStore() {
        this.api = AppComponentHolder.getComponent().apiProvider.get();
    }

    /** Groups first, then accounts; the signed-in account is listed only when withOwnAccount is set. */
    public ArrayList<ShareRecipient> getRecipients(boolean withOwnAccount) {
        ArrayList<ShareRecipient> recipients = new ArrayList<>();
        for (GroupsJson.Group group : api.getGroups2()) {
            recipients.add(new ShareRecipient(group.getName(), ShareRecipient.Type.GROUP, Permission.READONLY_VISIBLE, false, 0, null, group.getUuid(), false, 0));
        }
        for (String email : api.getAccounts2()) {
            if (withOwnAccount || !email.equalsIgnoreCase(MemoryStore.INSTANCE.EMAIL)) {
                recipients.add(new ShareRecipient(email, ShareRecipient.Type.ACCOUNT, Permission.READONLY_VISIBLE));
            }
        }
        return recipients;
    }
}
