/*
 * Data-access object for scope records kept in the table named "aq", built on BaseDao. getInstance
 * lazily creates one instance per process from DatabaseProvider's database. The two finders select
 * by column names taken from ScopeRecord's column list at ScopeColumn positions. fromCursor
 * delegates to parseCursor, which maps a cursor's current row to a ScopeRecord.
 */
package o;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import unnamed.ScopeRecord;

public final class RequestedScopeDao extends BaseDao {
    private static final String[] COLUMNS;
    private static final String TABLE_NAME = "aq";
    private static RequestedScopeDao instance;

    static {
        // Column names come from ScopeRecord, so each ScopeColumn columnIndex used below is a
        // position in this array.
        COLUMNS = ScopeRecord.COLUMN_NAMES;
    }

    @Override
    public String getTableName() {
        return "aq";
    }

    /**
     * The class-level lock makes concurrent first calls share one instance; only the first call's
     * context is used, and later contexts are ignored.
     */
    public static RequestedScopeDao getInstance(Context context) {
        RequestedScopeDao requestedScopeDao;
        synchronized (RequestedScopeDao.class) {
            if (instance == null) {
                instance = new RequestedScopeDao(DatabaseProvider.getDatabase(context));
            }
            requestedScopeDao = instance;
        }
        return requestedScopeDao;
    }

    @Override
    public String getEntityName() {
        return "RequestedScope";
    }

    @Override
    public String[] getColumns() {
        return COLUMNS;
    }

    @Override
    public DatabaseRecord fromCursor(Cursor cursor) {
        return parseCursor(cursor);
    }

    /**
     * Finds the first record whose scope, app family id and directed id columns equal the three
     * arguments in that order, and casts it to ScopeRecord.
     */
    public ScopeRecord findRecord(String scope, String appFamilyId, String userId) {
        String[] columns = COLUMNS;
        return (ScopeRecord) findFirst(new String[]{columns[ScopeRecord.ScopeColumn.SCOPE.columnIndex], columns[ScopeRecord.ScopeColumn.APP_FAMILY_ID.columnIndex], columns[ScopeRecord.ScopeColumn.DIRECTED_ID.columnIndex]}, new String[]{scope, appFamilyId, userId});
    }

    /**
     * Returns every record whose app family id column equals the argument, as collected by
     * BaseDao's findAll.
     */
    public List<ScopeRecord> findByAppFamilyId(String appFamilyId) {
        String[] columns = COLUMNS;
        return findAll(columns[ScopeRecord.ScopeColumn.APP_FAMILY_ID.columnIndex], appFamilyId);
    }

    /**
     * Reads the cursor's current row. It returns null for a null or empty cursor and for any read
     * failure, which is logged with the table name as tag.
     */
    public ScopeRecord parseCursor(Cursor cursor) {
        if (cursor != null && cursor.getCount() != 0) {
            try {
                ScopeRecord scopeRecord = new ScopeRecord();
                // Six values are copied: row id, scope, app family id and directed id, then the
                // access and refresh token ids read as longs.
                scopeRecord.setRowId(cursor.getLong(getColumnIndex(cursor, ScopeRecord.ScopeColumn.ROW_ID.columnIndex)));
                scopeRecord.setScope(cursor.getString(getColumnIndex(cursor, ScopeRecord.ScopeColumn.SCOPE.columnIndex)));
                scopeRecord.setAppFamilyId(cursor.getString(getColumnIndex(cursor, ScopeRecord.ScopeColumn.APP_FAMILY_ID.columnIndex)));
                scopeRecord.setDirectedId(cursor.getString(getColumnIndex(cursor, ScopeRecord.ScopeColumn.DIRECTED_ID.columnIndex)));
                scopeRecord.setAccessTokenId(cursor.getLong(getColumnIndex(cursor, ScopeRecord.ScopeColumn.AUTHORIZATION_ACCESS_TOKEN_ID.columnIndex)));
                scopeRecord.setRefreshTokenId(cursor.getLong(getColumnIndex(cursor, ScopeRecord.ScopeColumn.AUTHORIZATION_REFRESH_TOKEN_ID.columnIndex)));
                return scopeRecord;
            } catch (Exception e) {
                // Prefixing "" turns a null exception message into the text "null" rather than
                // passing null to the logger.
                SdkLog.error(TABLE_NAME, "" + e.getMessage(), e);
                return null;
            }
        }
        return null;
    }

    private RequestedScopeDao(SQLiteDatabase database) {
        super(database);
    }
}
