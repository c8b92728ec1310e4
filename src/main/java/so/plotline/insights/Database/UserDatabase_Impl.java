/*
 * Implements the database: it builds the SQLite open helper that creates, drops and checks five
 * tables, tracks changes to them, empties them on request, and hands out one DAO per table group.
 * The open helper's delegate drives the file's life: createAllTables runs on a new file,
 * validateMigration runs after a version change, and onOpen stores the handle and starts the
 * invalidation tracker before calling registered callbacks. Each DAO getter builds its object on
 * the first call, under a lock on this database, and keeps it in a volatile field for later calls.
 */
package so.plotline.insights.Database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import o.NameValueStore;
import o.AttributesDao;
import internal.EventDao;
import internal.EventDaoImpl;
import internal.InitDataDao;
import internal.InitDataDaoImpl;
import internal.StoryViewDao;
import core.StoryViewDaoImpl;
import o.WidgetDataDao;

public final class UserDatabase_Impl extends UserDatabase {
  /**
   * Each DAO cache stays null until its getter first runs; volatile lets a getter's unlocked null
   * check see an object fully built by another thread.
   */
  public volatile NameValueStore _attributeDao;

  public volatile InitDataDao _initDataDao;

  public volatile EventDao _eventDao;

  public volatile WidgetDataDao _widgetDataDao;

  public volatile StoryViewDao _storyViewDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate gets schema version 4. The two strings after it are the identity and legacy
    // hashes, which RoomOpenHelper compares with the hash stored in room_master_table when it
    // opens an existing file.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every table is keyed on one column, and all other columns accept null; IF NOT EXISTS
        // leaves an existing table untouched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`eventName` TEXT NOT NULL, `count` INTEGER, `first_used` INTEGER, `last_used` INTEGER, `timestamps` TEXT, `properties` TEXT, PRIMARY KEY(`eventName`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `attributes` (`attributeName` TEXT NOT NULL, `attribute_value` TEXT, PRIMARY KEY(`attributeName`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `widget_data` (`clientElementId` TEXT NOT NULL, `widgetData` TEXT, `lastUpdated` INTEGER, PRIMARY KEY(`clientElementId`))");
        // Only init_data has a key that SQLite assigns itself through AUTOINCREMENT, so rows can
        // be inserted without an id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `init_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `initData` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `storyview` (`storyId` TEXT NOT NULL, `last_viewed_slide_index` INTEGER, `lastUpdated` INTEGER, PRIMARY KEY(`storyId`))");
        // INSERT OR REPLACE keeps a single row with id 42, and its hash must stay equal to the
        // first hash string passed to RoomOpenHelper below, because later opens compare against
        // it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0c70296570fcbb43d4c2cbacb92361d8')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // All five data tables are dropped, while room_master_table stays in place; RoomOpenHelper
        // calls this when it rebuilds the schema without a migration path.
        _db.execSQL("DROP TABLE IF EXISTS `events`");
        _db.execSQL("DROP TABLE IF EXISTS `attributes`");
        _db.execSQL("DROP TABLE IF EXISTS `widget_data`");
        _db.execSQL("DROP TABLE IF EXISTS `init_data`");
        _db.execSQL("DROP TABLE IF EXISTS `storyview`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Builder callbacks run only for a newly created file; mCallbacks is null when none were
        // registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored and the tracker initialised before any callback runs, so a callback
        // that queries or observes tables finds the database ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before the migration steps and removes FTS sync triggers from the file while the
        // schema changes.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // After migrations, the real layout of each table is read with TableInfo.read and compared
        // with the layout built here. The first mismatch throws IllegalStateException with both
        // layouts in the message, which stops the open. Each Column takes a name, an SQL type, a
        // not-null flag and a primary-key position, where 0 means the column is not part of the
        // key.
        final HashMap<String, TableInfo.Column> _columnsEvents = new HashMap<String, TableInfo.Column>(6);
        // eventName is the only key column (position 1) and is required; the other five columns
        // allow null, matching createAllTables.
        _columnsEvents.put("eventName", new TableInfo.Column("eventName", "TEXT", true, 1));
        _columnsEvents.put("count", new TableInfo.Column("count", "INTEGER", false, 0));
        _columnsEvents.put("first_used", new TableInfo.Column("first_used", "INTEGER", false, 0));
        _columnsEvents.put("last_used", new TableInfo.Column("last_used", "INTEGER", false, 0));
        _columnsEvents.put("timestamps", new TableInfo.Column("timestamps", "TEXT", false, 0));
        _columnsEvents.put("properties", new TableInfo.Column("properties", "TEXT", false, 0));
        // Because the foreign-key and index sets are empty, a migration that added an index or
        // foreign key also fails the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvents = new TableInfo("events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
        final TableInfo _existingEvents = TableInfo.read(_db, "events");
        if (! _infoEvents.equals(_existingEvents)) {
          throw new IllegalStateException("Migration didn't properly handle events(so.plotline.insights.Database.Event).\n"
                  + " Expected:\n" + _infoEvents + "\n"
                  + " Found:\n" + _existingEvents);
        }
        final HashMap<String, TableInfo.Column> _columnsAttributes = new HashMap<String, TableInfo.Column>(2);
        _columnsAttributes.put("attributeName", new TableInfo.Column("attributeName", "TEXT", true, 1));
        _columnsAttributes.put("attribute_value", new TableInfo.Column("attribute_value", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttributes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAttributes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAttributes = new TableInfo("attributes", _columnsAttributes, _foreignKeysAttributes, _indicesAttributes);
        final TableInfo _existingAttributes = TableInfo.read(_db, "attributes");
        if (! _infoAttributes.equals(_existingAttributes)) {
          throw new IllegalStateException("Migration didn't properly handle attributes(so.plotline.insights.Database.Attribute).\n"
                  + " Expected:\n" + _infoAttributes + "\n"
                  + " Found:\n" + _existingAttributes);
        }
        final HashMap<String, TableInfo.Column> _columnsWidgetData = new HashMap<String, TableInfo.Column>(3);
        _columnsWidgetData.put("clientElementId", new TableInfo.Column("clientElementId", "TEXT", true, 1));
        _columnsWidgetData.put("widgetData", new TableInfo.Column("widgetData", "TEXT", false, 0));
        _columnsWidgetData.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWidgetData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWidgetData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWidgetData = new TableInfo("widget_data", _columnsWidgetData, _foreignKeysWidgetData, _indicesWidgetData);
        final TableInfo _existingWidgetData = TableInfo.read(_db, "widget_data");
        if (! _infoWidgetData.equals(_existingWidgetData)) {
          throw new IllegalStateException("Migration didn't properly handle widget_data(so.plotline.insights.Database.WidgetData).\n"
                  + " Expected:\n" + _infoWidgetData + "\n"
                  + " Found:\n" + _existingWidgetData);
        }
        final HashMap<String, TableInfo.Column> _columnsInitData = new HashMap<String, TableInfo.Column>(2);
        // id is checked only as a required integer key; AUTOINCREMENT is not part of what
        // TableInfo compares.
        _columnsInitData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsInitData.put("initData", new TableInfo.Column("initData", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInitData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInitData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInitData = new TableInfo("init_data", _columnsInitData, _foreignKeysInitData, _indicesInitData);
        final TableInfo _existingInitData = TableInfo.read(_db, "init_data");
        if (! _infoInitData.equals(_existingInitData)) {
          throw new IllegalStateException("Migration didn't properly handle init_data(so.plotline.insights.Database.InitData).\n"
                  + " Expected:\n" + _infoInitData + "\n"
                  + " Found:\n" + _existingInitData);
        }
        final HashMap<String, TableInfo.Column> _columnsStoryview = new HashMap<String, TableInfo.Column>(3);
        _columnsStoryview.put("storyId", new TableInfo.Column("storyId", "TEXT", true, 1));
        _columnsStoryview.put("last_viewed_slide_index", new TableInfo.Column("last_viewed_slide_index", "INTEGER", false, 0));
        _columnsStoryview.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStoryview = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStoryview = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStoryview = new TableInfo("storyview", _columnsStoryview, _foreignKeysStoryview, _indicesStoryview);
        final TableInfo _existingStoryview = TableInfo.read(_db, "storyview");
        if (! _infoStoryview.equals(_existingStoryview)) {
          throw new IllegalStateException("Migration didn't properly handle storyview(so.plotline.insights.Database.StoryView).\n"
                  + " Expected:\n" + _infoStoryview + "\n"
                  + " Found:\n" + _existingStoryview);
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "0c70296570fcbb43d4c2cbacb92361d8", "1a4d7935bc992c6ced855ec371368fb1");
    // The configuration passes the builder's file name, where a null name gives an in-memory
    // database, and this RoomOpenHelper as the callback, so every create, upgrade and open goes
    // through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    // The builder's factory chooses the SQLite implementation; the helper opens the file lazily on
    // its first read or write.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views are declared, so observers are notified only for writes to
    // the five listed tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "events","attributes","widget_data","init_data","storyview");
  }

  @Override
  public void clearAllTables() {
    // Room throws here on the main thread unless main-thread queries were allowed on the builder,
    // since the deletes and VACUUM can take long.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes share one transaction, so either every table is emptied or, on failure,
      // none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `events`");
      _db.execSQL("DELETE FROM `attributes`");
      _db.execSQL("DELETE FROM `widget_data`");
      _db.execSQL("DELETE FROM `init_data`");
      _db.execSQL("DELETE FROM `storyview`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so the file is compacted only when no outer
      // transaction, such as one this call is nested in, is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public EventDao eventDao() {
    // This is double-checked lazy creation, and the other four getters follow the same pattern.
    // The first check skips the lock once the DAO exists, and the second check, under the lock,
    // keeps two threads that both saw null from building two instances.
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        if(_eventDao == null) {
          _eventDao = new EventDaoImpl(this);
        }
        return _eventDao;
      }
    }
  }

  @Override
  public NameValueStore attributeDao() {
    if (_attributeDao != null) {
      return _attributeDao;
    } else {
      synchronized(this) {
        if(_attributeDao == null) {
          // The object built here is an AttributesDao, returned as the NameValueStore type that
          // the abstract getter declares.
          _attributeDao = new AttributesDao(this);
        }
        return _attributeDao;
      }
    }
  }

  @Override
  public WidgetDataDao widgetDataDao() {
    if (_widgetDataDao != null) {
      return _widgetDataDao;
    } else {
      synchronized(this) {
        if(_widgetDataDao == null) {
          _widgetDataDao = new WidgetDataDao(this);
        }
        return _widgetDataDao;
      }
    }
  }

  @Override
  public InitDataDao initDataDao() {
    if (_initDataDao != null) {
      return _initDataDao;
    } else {
      synchronized(this) {
        if(_initDataDao == null) {
          _initDataDao = new InitDataDaoImpl(this);
        }
        return _initDataDao;
      }
    }
  }

  @Override
  public StoryViewDao storyViewDao() {
    if (_storyViewDao != null) {
      return _storyViewDao;
    } else {
      synchronized(this) {
        if(_storyViewDao == null) {
          _storyViewDao = new StoryViewDaoImpl(this);
        }
        return _storyViewDao;
      }
    }
  }
}
