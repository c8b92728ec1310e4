/*
 * Room migration that adds the storyview table, keyed by a text storyId, and a properties text
 * column on the existing events table.
 */
package o;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class MigrationStoryView extends Migration {
    public MigrationStoryView(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `storyview` (`storyId` TEXT NOT NULL PRIMARY KEY, `last_viewed_slide_index` INTEGER, `lastUpdated` INTEGER)");
        // Requires an events table without a properties column: SQLite's ADD COLUMN has no IF NOT
        // EXISTS form, so execSQL throws otherwise.
        database.execSQL("ALTER TABLE events ADD COLUMN properties TEXT");
    }
}
