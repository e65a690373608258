package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class BackgroundCallable implements Callable {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public BackgroundCallable(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                StringBuilder sb = StringUtil.newStringBuilder();
                sb.append("DELETE FROM setting_account WHERE id in (");
                Set<String> set = (Set<String>) this.payload;
                StringUtil.appendPlaceholders(sb, set.size());
                sb.append(")");
                String sql = sb.toString();
                SettingAccountDatabaseImpl settingAccountHolder = (SettingAccountDatabaseImpl) this.owner;
                SupportSQLiteStatement supportSQLiteStatement = settingAccountHolder.database.compileStatement(sql);
                int i = 1;
                for (String str : set) {
                    supportSQLiteStatement.bindString(i, str);
                    i++;
                }
                RoomDatabase roomDatabase = settingAccountHolder.database;
                roomDatabase.beginTransaction();
                try {
                    supportSQLiteStatement.executeUpdateDelete();
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
                return Unit.INSTANCE;
            case 1:
                SettingAccountDatabaseImpl settingAccountHolder1 = (SettingAccountDatabaseImpl) this.owner;
                RoomDatabase roomDatabase1 = settingAccountHolder1.database;
                roomDatabase1.beginTransaction();
                try {
                    settingAccountHolder1.insertAdapter.insert((SettingAccount) this.payload);
                    roomDatabase1.setTransactionSuccessful();
                } finally {
                    roomDatabase1.endTransaction();
                }
                return Unit.INSTANCE;
            case 2:
                SettingAccountDatabaseImpl settingAccountHolder2 = (SettingAccountDatabaseImpl) this.owner;
                RoomDatabase roomDatabase2 = settingAccountHolder2.database;
                roomDatabase2.beginTransaction();
                try {
                    settingAccountHolder2.insertAdapter.insert((ArrayList) this.payload);
                    roomDatabase2.setTransactionSuccessful();
                } finally {
                    roomDatabase2.endTransaction();
                }
                return Unit.INSTANCE;
            case 3:
            default:
                SettingAccountDatabaseImpl settingAccountHolder3 = (SettingAccountDatabaseImpl) this.owner;
                SharedSQLiteStatement sharedSQLiteStatement = settingAccountHolder3.sharedStatement;
                RoomDatabase roomDatabase3 = settingAccountHolder3.database;
                SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
                statement.bindString(1, (String) this.payload);
                try {
                    roomDatabase3.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        roomDatabase3.setTransactionSuccessful();
                    } finally {
                        roomDatabase3.endTransaction();
                    }
                } finally {
                    sharedSQLiteStatement.release(statement);
                }
                return Unit.INSTANCE;
        }
    }

    public BackgroundCallable(Set set, SettingAccountDatabaseImpl settingAccountHolder) {
        this.kind = 0;
        this.payload = set;
        this.owner = settingAccountHolder;
    }
}
