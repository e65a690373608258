package unnamed;

import com.dalmetix.android.database.Permission;
import com.dalmetix.android.http.beans.GroupsJson;
import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.ui.share.model.ShareRecipient;
import com.dalmetix.android.v6.repository.AccountRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The share recipients an organization offers, from the v5 API: its groups (by name, with their
 * uuid as id, as a share's groups carry it) and its members' accounts (by email, with the id of
 * the account this device holds for it, as a share's accounts carry it). Each starts
 * read-only visible, as a recipient typed in on RecipientNewFragment does.
 */
public final class RecipientsStore {
    public final ApiClient api;

    public RecipientsStore() {
        this.api = AppComponentHolder.getComponent().apiProvider.get();
    }

    /** Groups first, then accounts; the signed-in account is listed only when withOwnAccount is set. */
    public ArrayList<ShareRecipient> getRecipients(boolean withOwnAccount) throws InterruptedException {
        ArrayList<ShareRecipient> recipients = new ArrayList<>();
        for (GroupsJson.Group group : api.getGroups2()) {
            recipients.add(new ShareRecipient(group.getName(), ShareRecipient.Type.GROUP, Permission.READONLY_VISIBLE, false, 0, null, group.getUuid(), false, 0));
        }
        String[] emails = api.getAccounts2();
        AccountRepository accountRepository = AppComponentHolder.getComponent().createAccountRepository();
        List<AccountEntity> accounts = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> accountRepository.getAccountsByEmails(new ArrayList<>(Arrays.asList(emails)), continuation));
        for (String email : emails) {
            if (withOwnAccount || !email.equalsIgnoreCase(MemoryStore.INSTANCE.EMAIL)) {
                String id = accounts.stream().filter(account -> account.email.equalsIgnoreCase(email)).map(account -> account.id).findFirst().orElse(null);
                recipients.add(new ShareRecipient(email, ShareRecipient.Type.ACCOUNT, Permission.READONLY_VISIBLE, false, 0, null, id, false, 0));
            }
        }
        return recipients;
    }
}
