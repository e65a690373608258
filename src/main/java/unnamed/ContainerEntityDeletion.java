/*
 * Gives Room's delete adapter a DELETE statement and the id to bind, both chosen by kind. Any kind
 * other than 0 or 1 takes the secure_item branch.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalmetix.android.v6.database.model.SecureItemV6;

/**
 * Room delete-by-primary-key adapter shared by three entities: kind 0 deletes a notification
 * (Notification2), kind 1 a container (Container), kind 2 a secure item (SecureItemV6).
 */
public final class ContainerEntityDeletion extends EntityDeletionOrUpdateAdapter {
    public final int kind;

    public ContainerEntityDeletion(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM `notification` WHERE `id` = ?";
            case 1:
                return "DELETE FROM `container` WHERE `id` = ?";
            default:
                return "DELETE FROM `secure_item` WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // The cast must match the table that createQuery picked for the same kind, or it throws
        // ClassCastException; secure items bind itemId rather than id.
        switch (kind) {
            case 0:
                statement.bindString(1, ((Notification2) entity).id);
                break;
            case 1:
                statement.bindString(1, ((Container) entity).id);
                break;
            default:
                statement.bindString(1, ((SecureItemV6) entity).itemId);
        }
    }
}
