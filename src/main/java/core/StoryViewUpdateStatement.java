/*
 * Holds the shared update SQL that sets a story's slide index and timestamp; arguments are bound
 * in the order index, timestamp, storyId.
 */
package core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class StoryViewUpdateStatement extends SharedSQLiteStatement {
    public StoryViewUpdateStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE storyview SET last_viewed_slide_index = ?, lastUpdated = ?  WHERE storyId = ?";
    }
}
