package internal;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

import o.DataPoint;

/** Room implementation of EventDao over the events table. */
public final class EventDaoImpl implements EventDao {
    public final RoomDatabase database;

    public EventDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public List<DataPoint> getByNames(List<String> names) {
        StringBuilder sql = StringUtil.newStringBuilder();
        sql.append("SELECT * FROM events WHERE eventName IN (");
        StringUtil.appendPlaceholders(sql, names.size());
        sql.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.toString(), names.size());
        for (int i = 0; i < names.size(); i++) {
            if (names.get(i) == null) query.bindNull(i + 1); else query.bindString(i + 1, names.get(i));
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            List<DataPoint> rows = new ArrayList<>();
            while (cursor.moveToNext()) {
                DataPoint row = new DataPoint();
                row.name = cursor.getString(cursor.getColumnIndexOrThrow("eventName"));
                row.count = cursor.getInt(cursor.getColumnIndexOrThrow("count"));
                row.firstUsed = cursor.getLong(cursor.getColumnIndexOrThrow("first_used"));
                row.lastUsed = cursor.getLong(cursor.getColumnIndexOrThrow("last_used"));
                row.timestamps = cursor.getString(cursor.getColumnIndexOrThrow("timestamps"));
                rows.add(row);
            }
            return rows;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** Counts one more use of the event at time (ms): count, first and last use, and its timestamps. */
    @Override
    public void record(String name, long time) {
        database.runInTransaction(() -> {
            List<DataPoint> rows = getByNames(Collections.singletonList(name));
            DataPoint row = rows.isEmpty() ? null : rows.get(0);
            JSONArray timestamps;
            try {
                timestamps = row == null || row.timestamps == null ? new JSONArray() : new JSONArray(row.timestamps);
            } catch (org.json.JSONException e) {
                timestamps = new JSONArray();
            }
            timestamps.put(time);
            database.getOpenHelper().getWritableDatabase().execSQL(
                    "INSERT OR REPLACE INTO events (eventName, count, first_used, last_used, timestamps) VALUES (?, ?, ?, ?, ?)",
                    new Object[]{name, row == null ? 1 : row.count + 1, row == null ? time : row.firstUsed, time, timestamps.toString()});
        });
    }
}
