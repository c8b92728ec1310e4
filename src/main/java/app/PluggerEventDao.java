/*
 * Room data access object for the pluggerEvents table. Inserts go through the replace adapter
 * inside a transaction. The two deletes build their SQL at call time, because the number of id
 * placeholders depends on the list size; they bind the ids first and then the type, plus the
 * status in one of them. insertAll and both deletes are suspending calls run through
 * CoroutinesRoom. getEventsByTypeExcluding runs synchronously on the calling thread and turns each
 * cursor row back into a PluggerEvent.
 */
package app;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PluggerEventDao implements EventDao {
    private final RoomDatabase __db;
    /**
     * Used by insertAll. It is the REPLACE adapter, so an inserted row that conflicts with an
     * existing one overwrites it.
     */
    private final EntityInsertionAdapter<PluggerEvent> __insertionAdapterOfPluggerEvent;

    public PluggerEventDao(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        new InsertIgnoreEventAdapter(roomDatabase);
        this.__insertionAdapterOfPluggerEvent = new InsertReplaceEventAdapter(this.__db);
        new DeleteAllEventsStatement(this.__db);
    }

    @Override // app.EventDao
    public Object insertAll(final List<PluggerEvent> list, Continuation<? super Unit> continuation) {
        // The true flag makes Room run the callable in its transaction context rather than on the
        // caller's thread; the continuation resumes with Unit once the callable finishes.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                PluggerEventDao.this.__db.beginTransaction();
                try {
                    PluggerEventDao.this.__insertionAdapterOfPluggerEvent.insert(list);
                    // This line is reached only if every insert succeeded. An exception skips it,
                    // so endTransaction rolls back the whole list.
                    PluggerEventDao.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PluggerEventDao.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.EventDao
    public List<PluggerEvent> getEventsByTypeExcluding(String str, ArrayList<String> arrayList) {
        RoomSQLiteQuery roomSQLiteQuery;
        // Example with two excluded ids: the SQL becomes "... eventType == ? AND id not in (?,?)
        // ORDER BY time_stamp ASC" with three arguments, the type at index 1 and the ids at 2 and
        // 3. Rows come back oldest first.
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT * FROM pluggerEvents WHERE eventType == ");
        newStringBuilder.append("?");
        newStringBuilder.append(" AND id not in (");
        int size = arrayList.size();
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(") ORDER BY time_stamp ASC");
        // One argument slot for the type plus one for each excluded id.
        int i = size + 1;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), i);
        if (str == null) {
            roomSQLiteQuery = acquire;
            acquire.bindNull(1);
        } else {
            roomSQLiteQuery = acquire;
            acquire.bindString(1, str);
        }
        int index = 2;
        Iterator<String> it = arrayList.iterator();
        while (it.hasNext()) {
            String next = it.next();
            if (next == null) {
                roomSQLiteQuery.bindNull(index);
            } else {
                roomSQLiteQuery.bindString(index, next);
            }
            index++;
        }
        // Room throws here if the caller is inside a suspending Room transaction, because this
        // method blocks the calling thread.
        this.__db.assertNotSuspendingTransaction();
        // The cursor is not copied into memory, and no cancellation signal is passed.
        Cursor query = DBUtil.query(this.__db, roomSQLiteQuery, false, null);
        try {
            // Column positions are looked up by name, so the mapping does not depend on the column
            // order that SELECT * returns.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "payload");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "time_stamp");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "eventType");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "status");
            ArrayList events = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Nullable text columns are checked with isNull so that SQL NULL becomes a Java
                // null instead of being read as a string.
                events.add(new PluggerEvent(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.getLong(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5)));
            }
            return events;
        } finally {
            // Closing the cursor and releasing the pooled query run even if mapping throws, so the
            // query object always returns to Room's pool.
            query.close();
            roomSQLiteQuery.release();
        }
    }

    @Override // app.EventDao
    public Object deleteByIdsTypeAndStatus(final ArrayList<String> arrayList, final String str, final int i, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() throws Exception {
                // Example with three ids: placeholders 1 to 3 take the ids, 4 takes the type and 5
                // the status. Only rows matching all three conditions are deleted, and the
                // continuation receives the number of rows removed.
                StringBuilder newStringBuilder = StringUtil.newStringBuilder();
                newStringBuilder.append("DELETE FROM pluggerEvents WHERE id in (");
                int size = arrayList.size();
                StringUtil.appendPlaceholders(newStringBuilder, size);
                newStringBuilder.append(")  AND eventType == ");
                newStringBuilder.append("?");
                newStringBuilder.append(" AND status == ");
                newStringBuilder.append("?");
                // Compiled on every call, because the placeholder count changes with the list
                // size.
                SupportSQLiteStatement compileStatement = PluggerEventDao.this.__db.compileStatement(newStringBuilder.toString());
                Iterator it = arrayList.iterator();
                int index = 1;
                while (it.hasNext()) {
                    String id = (String) it.next();
                    if (id == null) {
                        compileStatement.bindNull(index);
                    } else {
                        compileStatement.bindString(index, id);
                    }
                    index++;
                }
                int typeIndex = size + 1;
                if (str == null) {
                    compileStatement.bindNull(typeIndex);
                } else {
                    compileStatement.bindString(typeIndex, str);
                }
                // Status goes into the last slot, as an integer.
                compileStatement.bindLong(size + 2, i);
                PluggerEventDao.this.__db.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of rows affected, which is 0 when
                    // nothing matched.
                    Integer count = Integer.valueOf(compileStatement.executeUpdateDelete());
                    PluggerEventDao.this.__db.setTransactionSuccessful();
                    return count;
                } finally {
                    PluggerEventDao.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.EventDao
    public Object deleteByIdsAndType(final ArrayList<String> arrayList, final String str, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() throws Exception {
                // Same as deleteByIdsTypeAndStatus but without the status condition, so there are
                // size + 1 arguments. For example, two ids occupy slots 1 and 2 and the type takes
                // slot 3.
                StringBuilder newStringBuilder = StringUtil.newStringBuilder();
                newStringBuilder.append("DELETE FROM pluggerEvents WHERE id in (");
                int size = arrayList.size();
                StringUtil.appendPlaceholders(newStringBuilder, size);
                newStringBuilder.append(")  AND eventType == ");
                newStringBuilder.append("?");
                SupportSQLiteStatement compileStatement = PluggerEventDao.this.__db.compileStatement(newStringBuilder.toString());
                Iterator it = arrayList.iterator();
                int i = 1;
                while (it.hasNext()) {
                    String id = (String) it.next();
                    if (id == null) {
                        compileStatement.bindNull(i);
                    } else {
                        compileStatement.bindString(i, id);
                    }
                    i++;
                }
                int typeIndex = size + 1;
                if (str == null) {
                    compileStatement.bindNull(typeIndex);
                } else {
                    compileStatement.bindString(typeIndex, str);
                }
                PluggerEventDao.this.__db.beginTransaction();
                try {
                    Integer count = Integer.valueOf(compileStatement.executeUpdateDelete());
                    PluggerEventDao.this.__db.setTransactionSuccessful();
                    return count;
                } finally {
                    PluggerEventDao.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * No type converters are required, because every column maps directly to a string or a number.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
