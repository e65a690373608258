/*
 * Supplies the SQL for a Room SharedSQLiteStatement, chosen by the kind given at construction:
 * deletes by id, clearing a changes column, marking notifications seen and bulk deletes. Room
 * reuses the compiled statement, and kind is final, so one instance always yields the same SQL.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class StatementFactory extends SharedSQLiteStatement {
	public final int kind;

	public StatementFactory(RoomDatabase database, int i) {
		super(database);
		this.kind = i;
	}
	@Override
	public final String createQuery() {
		// Kinds 0 to 12 each have a statement, and any other value gives the setting_account
		// update. The caller binds the "?" placeholders in order; kind 9 takes shared_status, then
		// modified, then id.
		switch (kind) {
		case 0:
			return "DELETE FROM container WHERE id==?";
		case 1:
			return "DELETE FROM container_group WHERE id=?";
		case 2:
			return "DELETE FROM domain_rule WHERE id = ?";
		case 3:
			return "DELETE FROM domain_rule WHERE source = 0";
		case 4:
			return "UPDATE domain_rule SET changes=null WHERE id==?";
		case 5:
			return "DELETE FROM notification";
		case 6:
			return "UPDATE notification SET seen=1 WHERE seen=0";
		case 7:
			return "DELETE FROM secure_item WHERE id==?";
		case 8:
			return "UPDATE secure_item SET changes=null WHERE id==?";
		case 9:
			return "UPDATE secure_item SET shared_status=?, modified=? WHERE id==?";
		case 10:
			return "UPDATE secure_item SET changes=? WHERE id==?";
		case 11:
			return "DELETE FROM secure_item_tag WHERE id==?";
		case 12:
			return "UPDATE secure_item_tag SET changes=null WHERE id==?";
		default:
			return "UPDATE setting_account SET changes=null WHERE id==?";
		}
	}
}
