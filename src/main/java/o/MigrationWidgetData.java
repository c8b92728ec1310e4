/*
 * Room migration that adds a timestamps text column to events and then creates the widget_data
 * table keyed by clientElementId.
 */
package o;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class MigrationWidgetData extends Migration {
    public MigrationWidgetData(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // Runs first, so the events table must exist without a timestamps column; otherwise
        // execSQL throws before widget_data is created.
        database.execSQL("ALTER TABLE events ADD COLUMN timestamps TEXT");
        database.execSQL("CREATE TABLE IF NOT EXISTS `widget_data` (`clientElementId` TEXT NOT NULL, `widgetData` TEXT, `lastUpdated` INTEGER, PRIMARY KEY(`clientElementId`))");
    }
}
