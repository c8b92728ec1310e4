/*
 * Persists per-story viewing progress (last slide index and update time) in the storyview table
 * through Room. Inserts go through the insertion adapter, updates reuse a shared update statement
 * that is acquired and released per call, and the two lookups build queries and map cursor rows
 * into StoryViewEntity objects. Null fields are bound and read as SQL NULL rather than as numbers.
 */
package core;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class StoryViewDaoImpl implements internal.StoryViewDao {
    public final RoomDatabase database;
    /**
     * Compiles the insert SQL and reuses it across calls.
     */
    public final EntityInsertionAdapter insertAdapter;
    /**
     * A shared statement that updateLastViewed acquires and must release on every path.
     */
    public final SharedSQLiteStatement updateStatement;

    public StoryViewDaoImpl(RoomDatabase database) {
        this.database = database;
        StoryViewInsertAdapter insertionAdapter = new StoryViewInsertAdapter(database);
        this.insertAdapter = insertionAdapter;
        this.updateStatement = new StoryViewUpdateStatement(database);
    }

    @Override
    public void insert(StoryViewEntity... storyViewEntityArr) {
        // Room rejects this blocking call when it is made inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        // The transaction makes a multi-entity insert all-or-nothing: a conflicting row aborts the
        // statement, and endTransaction without setTransactionSuccessful rolls back the whole
        // batch.
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(storyViewEntityArr);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void updateLastViewed(String storyId, Integer lastViewedSlideIndex, Long lastUpdated) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement __statement = this.updateStatement.acquire();
        // Bind order matches the update SQL: slide index, then timestamp, then storyId in the
        // WHERE clause.
        if (lastViewedSlideIndex == null) {
            __statement.bindNull(1);
        } else {
            __statement.bindLong(1, (long) lastViewedSlideIndex.intValue());
        }
        if (lastUpdated == null) {
            __statement.bindNull(2);
        } else {
            __statement.bindLong(2, lastUpdated.longValue());
        }
        // A null storyId binds NULL, and "storyId = NULL" matches no row in SQL, so nothing is
        // updated.
        if (storyId == null) {
            __statement.bindNull(3);
        } else {
            __statement.bindString(3, storyId);
        }
        this.database.beginTransaction();
        try {
            __statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released after the transaction ends so the statement can be reused by the next call.
            this.updateStatement.release(__statement);
        }
    }

    @Override
    public StoryViewEntity findByStoryId(String storyId) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM storyview where storyId = ? LIMIT 1", 1);
        if (storyId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, storyId);
        }
        this.database.assertNotSuspendingTransaction();
        // Stays null when no row matches, including when storyId is null.
        StoryViewEntity _result = null;
        Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "storyId");
            int _cursorIndexOfLastViewedSlideIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "last_viewed_slide_index");
            int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
            if (_cursor.moveToFirst()) {
                _result = new StoryViewEntity();
                _result.storyId = _cursor.getString(_cursorIndexOfStoryId);
                // NULL columns are checked first so they stay null instead of being read as a
                // number.
                if (_cursor.isNull(_cursorIndexOfLastViewedSlideIndex)) {
                    _result.lastViewedSlideIndex = null;
                } else {
                    _result.lastViewedSlideIndex = Integer.valueOf(_cursor.getInt(_cursorIndexOfLastViewedSlideIndex));
                }
                if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
                    _result.lastUpdated = null;
                } else {
                    _result.lastUpdated = Long.valueOf(_cursor.getLong(_cursorIndexOfLastUpdated));
                }
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<StoryViewEntity> findByStoryIds(List<String> ids) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM storyview where storyId IN (");
        int _inputSize = ids.size();
        // One placeholder is added per id, so ids [a, b] produce "IN (?,?)" with two bound
        // arguments in list order.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), 0 + _inputSize);
        int _argIndex = 1;
        for (String _item : ids) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "storyId");
            int _cursorIndexOfLastViewedSlideIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "last_viewed_slide_index");
            int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
            // Rows come back in the order SQLite returns them, not in the order of ids, and a
            // duplicated id still matches its row only once.
            List<StoryViewEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                StoryViewEntity _item_1 = new StoryViewEntity();
                _item_1.storyId = _cursor.getString(_cursorIndexOfStoryId);
                if (_cursor.isNull(_cursorIndexOfLastViewedSlideIndex)) {
                    _item_1.lastViewedSlideIndex = null;
                } else {
                    _item_1.lastViewedSlideIndex = Integer.valueOf(_cursor.getInt(_cursorIndexOfLastViewedSlideIndex));
                }
                if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
                    _item_1.lastUpdated = null;
                } else {
                    _item_1.lastUpdated = Long.valueOf(_cursor.getLong(_cursorIndexOfLastUpdated));
                }
                _result.add(_item_1);
            }
            return _result;
        } finally {
            // The cursor and the query are released even when the column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }
}
