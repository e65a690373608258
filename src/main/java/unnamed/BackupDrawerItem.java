package unnamed;

import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;

/**
 * The drawer's "Backup now" entry; its description shows the date of the last backup.
 */
public class BackupDrawerItem extends PrimaryDrawerItem {
}
