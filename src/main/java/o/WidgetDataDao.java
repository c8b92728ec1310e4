/*
 * Room data access for the widget_data table: a batch insert through WidgetDataInsertAdapter, a
 * delete of every row through a shared compiled statement, and a single-row lookup by client
 * element id. Each write runs inside its own transaction, and each call first asserts it is not
 * inside a suspending transaction.
 */
package o;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class WidgetDataDao implements WidgetDataAccess {

    public final RoomDatabase database;

    public final EntityInsertionAdapter insertAdapter;

    public final SharedSQLiteStatement deleteStatement;

    public WidgetDataDao(RoomDatabase database) {
        this.database = database;
        insertAdapter = new WidgetDataInsertAdapter(database);
        deleteStatement = new WidgetDataDeleteStatement(database);
    }

    @Override
    public void insertAll(WidgetData... values) {
        database.assertNotSuspendingTransaction();
        // If any row fails to insert, setTransactionSuccessful is skipped and endTransaction rolls
        // back the whole batch, so either all rows are stored or none.
        database.beginTransaction();
        try {
            insertAdapter.insert(values);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // The compiled statement is borrowed from the shared statement and must be released, which
        // the finally block does even when the delete fails.
        SupportSQLiteStatement statement = deleteStatement.acquire();

        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStatement.release(statement);
        }
    }

    @Override
    public WidgetData findByClientElementId(String clientElementId) {
        final String sql = "SELECT * FROM widget_data where clientElementId = ? LIMIT 1";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        // A null id is bound as SQL NULL, and because "= NULL" matches no row in SQL, the lookup
        // then returns null.
        if (clientElementId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, clientElementId);
        }

        database.assertNotSuspendingTransaction();

        final Cursor cursor = DBUtil.query(database, statement, false);
        try {
            final int clientElementIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientElementId");
            final int widgetDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "widgetData");
            final int lastUpdatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdated");

            WidgetData value = null;

            // Only the first row is read, and no row at all gives a null result.
            if (cursor.moveToFirst()) {
                value = new WidgetData();
                value.clientElementId = cursor.getString(clientElementIdIndex);
                value.widgetData = cursor.getString(widgetDataIndex);

                // A NULL lastUpdated stays null instead of being read as 0 by getLong.
                if (cursor.isNull(lastUpdatedIndex)) {
                    value.lastUpdated = null;
                } else {
                    value.lastUpdated = cursor.getLong(lastUpdatedIndex);
                }
            }

            return value;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
