package internal;

import androidx.room.RoomDatabase;

/** Room implementation of InitDataDao over the init_data table. */
public final class InitDataDaoImpl implements InitDataDao {
    public final RoomDatabase database;

    public InitDataDaoImpl(RoomDatabase database) {
        this.database = database;
    }
}
