/*
 * Supplies Room's EntityInsertionAdapter with the insert SQL for the storyview table and binds a
 * StoryViewEntity's three fields to its placeholders, with null fields bound as SQL NULL. The OR
 * ABORT clause makes a conflicting row fail the statement.
 */
package core;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class StoryViewInsertAdapter extends EntityInsertionAdapter {
    public StoryViewInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR ABORT INTO `storyview`(`storyId`,`last_viewed_slide_index`,`lastUpdated`) VALUES (?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        // An entity that is not a StoryViewEntity fails this cast with a ClassCastException.
        bindEntity(statement, (StoryViewEntity) entity);
    }

    public void bindEntity(SupportSQLiteStatement statement, StoryViewEntity value) {
        if (value.storyId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.storyId);
        }
        if (value.lastViewedSlideIndex == null) {
            statement.bindNull(2);
        } else {
            // The int is widened to long because bindLong is the statement's only integer binder.
            statement.bindLong(2, value.lastViewedSlideIndex.intValue());
        }
        if (value.lastUpdated == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, value.lastUpdated.longValue());
        }
    }
}
