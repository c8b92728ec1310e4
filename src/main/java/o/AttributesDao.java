/*
 * Room data-access object for an attributes table of name/value rows. Inserts go through
 * AttributesInsertionAdapter and updates through the reusable AttributeValueUpdate statement, each
 * inside its own transaction. Lookups by one name or by a list of names build RoomSQLiteQuery
 * objects and map cursor rows into new NameValuePair objects. Every method first asserts that the
 * caller is not in a suspending transaction, and each pooled statement, query or cursor is
 * released in a finally block.
 */
package o;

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
import java.util.Iterator;
import java.util.List;

public final class AttributesDao implements NameValueStore {
    public final RoomDatabase database;
    /**
     * Both helpers are built once per DAO and are reused across calls.
     */
    public final EntityInsertionAdapter insertionAdapter;
    public final SharedSQLiteStatement updateStatement;

    public AttributesDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new AttributesInsertionAdapter(roomDatabase);
        this.updateStatement = new AttributeValueUpdate(roomDatabase);
    }

    @Override // o.AttributeStore
    public void insert(NameValuePair... attributes) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All rows are written in one transaction, so they commit together; if a row violates
            // a constraint, INSERT OR ABORT throws, setTransactionSuccessful is skipped, and
            // endTransaction rolls the whole batch back.
            this.insertionAdapter.insert(attributes);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // o.AttributeStore
    public void link(String attributeName, String attributesValue) {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is handed out from a pool and must be returned through release in
        // the finally block so later calls can reuse it.
        SupportSQLiteStatement acquire = this.updateStatement.acquire();
        // Parameter 1 is the value and parameter 2 the name, matching the order in the UPDATE
        // text; a null argument is bound as SQL NULL.
        if (attributesValue == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, attributesValue);
        }
        if (attributeName == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, attributeName);
        }
        this.database.beginTransaction();
        try {
            // If no row has that name, nothing changes and no row is inserted.
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateStatement.release(acquire);
        }
    }

    @Override // o.AttributeStore
    public NameValuePair find(String str) {
        NameValuePair attribute;
        // LIMIT 1 means at most the first matching row is read, even if the name occurs more than
        // once.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM attributes where attributeName = ? LIMIT 1", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false);
        try {
            // Columns are looked up by name, so a missing column throws rather than reading the
            // wrong index.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "attributeName");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "attribute_value");
            // An empty result yields null rather than an empty pair.
            if (query.moveToFirst()) {
                attribute = new NameValuePair();
                attribute.name = query.getString(columnIndexOrThrow);
                attribute.value = query.getString(columnIndexOrThrow2);
            } else {
                attribute = null;
            }
            return attribute;
        } finally {
            // Closing the cursor and releasing the query also happen when mapping throws.
            query.close();
            acquire.release();
        }
    }

    @Override // o.AttributeStore
    public List<NameValuePair> findAll(List<String> list) {
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT * FROM attributes where attributeName IN (");
        // One placeholder per name: for three names the SQL becomes "IN (?,?,?)" and the query
        // takes three arguments.
        int size = list.size();
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(")");
        int i = 0 + size;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), i);
        Iterator<String> it = list.iterator();
        // Bind indexes are 1-based and follow the list order.
        int i2 = 1;
        while (it.hasNext()) {
            String next = it.next();
            if (next == null) {
                acquire.bindNull(i2);
            } else {
                acquire.bindString(i2, next);
            }
            i2++;
        }
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "attributeName");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "attribute_value");
            // Rows come back in cursor order, not list order; names with no row are simply absent,
            // and a name repeated in the list still matches each row once.
            ArrayList<NameValuePair> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                NameValuePair attribute = new NameValuePair();
                attribute.name = query.getString(columnIndexOrThrow);
                attribute.value = query.getString(columnIndexOrThrow2);
                arrayList.add(attribute);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
