package so.plotline.insights.Database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import core.StoryViewEntity;
import o.MigrationInitData;
import o.MigrationStoryView;
import o.MigrationWidgetData;
import o.WidgetData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserDatabaseTest {
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    @After
    public void stop() {
        io.shutdownNow();
    }

    @Test
    public void versionOneStoreMigratesToFourAndKeepsItsRows() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // the store as version 1 of the SDK left it
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("event-db-4"), null);
        old.execSQL("CREATE TABLE `events` (`eventName` TEXT NOT NULL, `count` INTEGER, `first_used` INTEGER, `last_used` INTEGER, PRIMARY KEY(`eventName`))");
        old.execSQL("CREATE TABLE `attributes` (`attributeName` TEXT NOT NULL, `attribute_value` TEXT, PRIMARY KEY(`attributeName`))");
        old.execSQL("INSERT INTO attributes VALUES ('plan', 'gold')");
        old.setVersion(1);
        old.close();

        UserDatabase db = Room.databaseBuilder(context, UserDatabase.class, "event-db-4")
                .addMigrations(new MigrationWidgetData(1, 2), new MigrationInitData(2, 3), new MigrationStoryView(3, 4)).build();
        io.submit(() -> {
            assertEquals("gold", db.attributeDao().find("plan").value);
            db.attributeDao().link("plan", "silver");
            assertEquals("silver", db.attributeDao().findAll(java.util.Arrays.asList("plan", "none")).get(0).value);

            WidgetData widget = new WidgetData();
            widget.clientElementId = "banner";
            widget.widgetData = "{}";
            db.widgetDataDao().insertAll(widget);
            assertNull(db.widgetDataDao().findByClientElementId("banner").lastUpdated);

            StoryViewEntity seen = new StoryViewEntity();
            seen.storyId = "s1";
            db.storyViewDao().insert(seen);
            db.storyViewDao().updateLastViewed("s1", 2, 10L);
            assertEquals(Integer.valueOf(2), db.storyViewDao().findByStoryId("s1").lastViewedSlideIndex);
            return null;
        }).get();
        db.close();
    }
}
