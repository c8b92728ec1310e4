/*
 * Tells Room how to insert one WidgetData: the insert SQL with three placeholders, and a bind step
 * that fills them for each entity.
 */
package o;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class WidgetDataInsertAdapter extends EntityInsertionAdapter {
    public WidgetDataInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        bindValues(statement, (WidgetData) entity);
    }

    @Override
    public String createQuery() {
        // With OR ABORT a constraint violation fails the statement, and inside
        // WidgetDataDao.insertAll that rolls back the whole batch.
        final String query = "INSERT OR ABORT INTO `widget_data`(`clientElementId`,`widgetData`,`lastUpdated`) VALUES (?,?,?)";
        return query;
    }

    public void bindValues(SupportSQLiteStatement statement, WidgetData value)
    {
        // Placeholders are filled in column order from 1 to 3, and each null field is bound as SQL
        // NULL.
        String clientElementId = value.clientElementId;
        if (clientElementId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, clientElementId);
        }

        String widgetData = value.widgetData;
        if (widgetData == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, widgetData);
        }

        Long lastUpdated = value.lastUpdated;
        if (lastUpdated == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, lastUpdated);
        }
    }
}
