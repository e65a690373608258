/*
 * Runs a prepared Room query against setting_account and maps each cursor row to a SettingAccount,
 * returning one entity for kind 0 and a list for any other kind. Column positions are looked up by
 * name once before the row loop, so the query must return all nineteen named columns. Enum,
 * boolean, date and text columns are converted inside the loop through the DAO's converter and
 * static helpers. The cursor and the query are released in a finally block, whichever way the call
 * ends.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dalmetix.android.v6.model.AppearanceTheme;
import com.dalmetix.android.v6.model.InactivityTimeLogOut;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Reads setting_account rows: kind 0 returns the first row (or null), kind 1 every row as a list. */
public final class SettingAccountQueryCallable implements Callable<Object> {
    public final SettingAccountDatabaseImpl dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public SettingAccountQueryCallable(SettingAccountDatabaseImpl dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            String[] names = {"id", "account", "appearance", "inactivity_logout_after", "remember_email", "dark_web_scan",
                    "notify_security_breach", "fill_passwords", "fill_personal_info", "automatic_login_to_sites",
                    "clear_sites", "log_in_remote_servers", "support_connect_wise_control", "organization_backup",
                    "recycle_bin_settings", "created", "modified", "synced", "changes"};
            // c[i] holds the cursor index of names[i]; getColumnIndexOrThrow fails the whole call
            // if any one column is absent from the result.
            int[] c = new int[names.length];
            for (int i = 0; i < names.length; i++) {
                c[i] = CursorUtil.getColumnIndexOrThrow(cursor, names[i]);
            }
            // Sized by the cursor's row count, though kind 0 keeps at most one entry.
            List<SettingAccount> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Any nonzero integer in a flag column reads as true; created and modified are
                // read as plain longs, while columns 13, 17 and 18 go through the
                // AccountQueryCallable helpers instead of the cursor directly.
                list.add(new SettingAccount(cursor.getString(c[0]), cursor.getString(c[1]),
                        AppearanceTheme.fromValue(cursor.getInt(c[2])), InactivityTimeLogOut.fromValue(cursor.getInt(c[3])),
                        cursor.getInt(c[4]) != 0, cursor.getInt(c[5]) != 0, cursor.getInt(c[6]) != 0, cursor.getInt(c[7]) != 0,
                        cursor.getInt(c[8]) != 0, cursor.getInt(c[9]) != 0, cursor.getInt(c[10]) != 0, cursor.getInt(c[11]) != 0,
                        cursor.getInt(c[12]) != 0, dao.converter.toOrganizationBackup(AccountQueryCallable.string(cursor, c[13])),
                        cursor.getInt(c[14]), CodedWriter.toDate(cursor.getLong(c[15])), CodedWriter.toDate(cursor.getLong(c[16])),
                        CodedWriter.toDate(AccountQueryCallable.number(cursor, c[17])),
                        dao.converter.toSettingAccountChanges(AccountQueryCallable.string(cursor, c[18]))));
                // Kind 0 maps only the first row and stops, so later rows are never converted.
                if (kind == 0) {
                    break;
                }
            }
            if (kind == 0) {
                // An empty result gives null for kind 0; any other kind returns the list, which
                // may be empty.
                return list.isEmpty() ? null : list.get(0);
            }
            return list;
        } finally {
            // Runs even when a column lookup or conversion throws.
            cursor.close();
            query.release();
        }
    }
}
