/*
 * Supplies the SQL for the shared statement that deletes every row of widget_data, which Room
 * compiles once and reuses across calls.
 */
package o;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class WidgetDataDeleteStatement extends SharedSQLiteStatement {
    public WidgetDataDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        final String query = "DELETE FROM widget_data";
        return query;
    }
}
