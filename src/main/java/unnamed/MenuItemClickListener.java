package unnamed;

import com.dalmetix.android.database.Permission;

import io.reactivex.functions.Function;

/**
 * The developer option's folder sharing as a step of the database stream: every folder of the
 * creation profile shared with the recipient (e-mail) under the name prefix.
 */
public final class MenuItemClickListener implements Function<SecureDatabaseHelper, Boolean> {
    private final ItemSharer itemSharer;
    private final String sharePrefix;
    private final String recipient;
    private final Permission permission;

    public MenuItemClickListener(ItemSharer itemSharer, String sharePrefix, String recipient, Permission permission) {
        this.itemSharer = itemSharer;
        this.sharePrefix = sharePrefix;
        this.recipient = recipient;
        this.permission = permission;
    }

    @Override
    public Boolean apply(SecureDatabaseHelper helper) throws Exception {
        ItemSharer.shareItemsWithFolders(helper, sharePrefix, recipient, permission);
        return Boolean.TRUE;
    }
}
