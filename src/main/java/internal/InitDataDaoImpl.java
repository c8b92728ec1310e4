package internal;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

/** Room implementation of InitDataDao over the init_data table. */
public final class InitDataDaoImpl implements InitDataDao {
    public final RoomDatabase database;

    public InitDataDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public String getLatest() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT initData FROM init_data ORDER BY id DESC LIMIT 1", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** Keeps only this answer. */
    @Override
    public void replace(String initData) {
        database.runInTransaction(() -> {
            database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM init_data");
            database.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO init_data (initData) VALUES (?)", new Object[]{initData});
        });
    }
}
