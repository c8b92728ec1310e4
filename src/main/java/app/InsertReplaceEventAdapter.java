/*
 * Room insertion adapter that writes PluggerEvent rows with INSERT OR REPLACE. When a row
 * conflicts with an existing one, the old row is deleted and the new one inserted. bind() maps the
 * five entity fields onto the numbered placeholders in column order.
 */
package app;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class InsertReplaceEventAdapter extends EntityInsertionAdapter<PluggerEvent> {
    InsertReplaceEventAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "INSERT OR REPLACE INTO `pluggerEvents` (`payload`,`time_stamp`,`eventType`,`id`,`status`) VALUES (?,?,?,?,?)";
    }

    /**
     * Placeholder indices are 1-based and follow the column list: payload is 1, time_stamp 2,
     * eventType 3, id 4 and status 5. Nullable strings are bound as SQL NULL, while the timestamp
     * and status are bound as integers.
     */
    public void bindEvent(SupportSQLiteStatement supportSQLiteStatement, PluggerEvent pluggerEvent) {
        if (pluggerEvent.getPayload() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, pluggerEvent.getPayload());
        }
        supportSQLiteStatement.bindLong(2, pluggerEvent.getTimeStamp());
        if (pluggerEvent.getEventType() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, pluggerEvent.getEventType());
        }
        if (pluggerEvent.getId() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, pluggerEvent.getId());
        }
        supportSQLiteStatement.bindLong(5, pluggerEvent.getStatus());
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement supportSQLiteStatement, PluggerEvent pluggerEvent) {
        bindEvent(supportSQLiteStatement, pluggerEvent);
    }
}
