package unnamed;

import androidx.room.RoomDatabase;

public final class RoomDaoImpl implements EntityDao {

    public final RoomDatabase __db;

    public final EntityInserter insertAdapter;

    public final CodedWriter converter;

    public RoomDaoImpl(RoomDatabase __db) {
        // A null database is rejected before any field is built.
        NullChecks.checkParameterIsNotNull(__db, "__db");
        this.converter = new CodedWriter(19);
        this.__db = __db;
        this.insertAdapter = new EntityInserter(
                __db,
                this,
                5
        );
    }
}
