/*
 * Declares the database's access points: one abstract getter per data group, each returning the
 * object that reads and writes that group's table.
 */
package so.plotline.insights.Database;

import androidx.room.RoomDatabase;

import o.NameValueStore;
import internal.EventDao;
import internal.InitDataDao;
import internal.StoryViewDao;
import o.WidgetDataDao;

/**
 * UserDatabase_Impl implements each getter and builds each DAO lazily, once per database instance.
 */
public abstract class UserDatabase extends RoomDatabase {
    public abstract EventDao eventDao();
    public abstract NameValueStore attributeDao();
    public abstract WidgetDataDao widgetDataDao();
    public abstract InitDataDao initDataDao();
    public abstract StoryViewDao storyViewDao();
}
