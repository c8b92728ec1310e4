/*
 * Room database implementation for a single `contacts` table. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops and validates that table and forwards lifecycle
 * events to registered callbacks. The resulting configuration is handed to the configured SQLite
 * helper factory. createInvalidationTracker registers `contacts` for change tracking.
 * clearAllTables empties it inside a transaction, then checkpoints and vacuums, and contactDao
 * lazily builds one DAO per database instance.
 */
package com.app.dream11.social.contactsync.db;

import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import o.ListingQuery;
import o.ContactDao;

public final class ContactDatabase_Impl extends ContactDatabase {
  /**
   * Written only inside contactDao; volatile so the unlocked first read there sees an instance
   * published under the lock.
   */
  private volatile ListingQuery _contactsDao;
  
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
    // The 3 is the schema version passed to the delegate. The first hash argument must equal the
    // identity hash written into room_master_table below.
    RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(3) {
          public void createAllTables(SupportSQLiteDatabase database) {
            // Column types and NOT NULL flags here must match the expected TableInfo in
            // onValidateSchema, or validation fails when the database is opened.
            database.execSQL("CREATE TABLE IF NOT EXISTS `contacts` (`contact_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contact_name` TEXT, `phone_number` TEXT, `profile_pic` TEXT, `dream11_user_id` INTEGER NOT NULL, `dream11_user_guid` TEXT, `dream11_loyalty_level` INTEGER, `dream11_user_team_name` TEXT, `dream11_user_name` TEXT, `dream11_profile_pic` TEXT, `is_following` INTEGER NOT NULL, `social_connection_status` TEXT NOT NULL)");
            // Rejects two rows with the same phone number. SQLite unique indexes still allow
            // several NULL phone numbers.
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_contacts_phone_number` ON `contacts` (`phone_number`)");
            database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Stores the identity hash that Room compares against on later opens, under the fixed
            // row id used here.
            database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '06b471555172fb45e78eed6bfc415b30')");
          }
          
          public void dropAllTables(SupportSQLiteDatabase database) {
            // Only `contacts` is dropped, then every registered callback is told a destructive
            // migration happened.
            database.execSQL("DROP TABLE IF EXISTS `contacts`");
            if (ContactDatabase_Impl.this.mCallbacks != null) {
              int size = ContactDatabase_Impl.this.mCallbacks.size();
              for (int i = 0; i < size; i++)
                ((RoomDatabase.Callback)ContactDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(database); 
            } 
          }
          
          public void onCreate(SupportSQLiteDatabase database) {
            if (ContactDatabase_Impl.this.mCallbacks != null) {
              int size = ContactDatabase_Impl.this.mCallbacks.size();
              for (int i = 0; i < size; i++)
                ((RoomDatabase.Callback)ContactDatabase_Impl.this.mCallbacks.get(i)).onCreate(database); 
            } 
          }
          
          public void onOpen(SupportSQLiteDatabase database) {
            // The database is stored and the invalidation tracker initialised before callbacks
            // run, so callbacks can already query through this instance.
            ContactDatabase_Impl.this.mDatabase = database;
            ContactDatabase_Impl.this.internalInitInvalidationTracker(database);
            if (ContactDatabase_Impl.this.mCallbacks != null) {
              int size = ContactDatabase_Impl.this.mCallbacks.size();
              for (int i = 0; i < size; i++)
                ((RoomDatabase.Callback)ContactDatabase_Impl.this.mCallbacks.get(i)).onOpen(database); 
            } 
          }
          
          public void onPostMigrate(SupportSQLiteDatabase database) {}
          
          // Drops full-text-search sync triggers before any migration runs.
          public void onPreMigrate(SupportSQLiteDatabase database) {
            DBUtil.dropFtsSyncTriggers(database);
          }
          
          // Builds the expected table description, reads the actual one from the database and
          // compares them. On a mismatch, both are returned in the failure message.
          public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
            HashMap<String, TableInfo.Column> hashMap = new HashMap<>(12);
            // Column arguments are name, type, not-null, primary-key position, default value and
            // origin. contact_id is the only column with a primary-key position, which is 1.
            hashMap.put("contact_id", new TableInfo.Column("contact_id", "INTEGER", true, 1, null, 1));
            hashMap.put("contact_name", new TableInfo.Column("contact_name", "TEXT", false, 0, null, 1));
            hashMap.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, 1));
            hashMap.put("profile_pic", new TableInfo.Column("profile_pic", "TEXT", false, 0, null, 1));
            hashMap.put("dream11_user_id", new TableInfo.Column("dream11_user_id", "INTEGER", true, 0, null, 1));
            hashMap.put("dream11_user_guid", new TableInfo.Column("dream11_user_guid", "TEXT", false, 0, null, 1));
            hashMap.put("dream11_loyalty_level", new TableInfo.Column("dream11_loyalty_level", "INTEGER", false, 0, null, 1));
            hashMap.put("dream11_user_team_name", new TableInfo.Column("dream11_user_team_name", "TEXT", false, 0, null, 1));
            hashMap.put("dream11_user_name", new TableInfo.Column("dream11_user_name", "TEXT", false, 0, null, 1));
            hashMap.put("dream11_profile_pic", new TableInfo.Column("dream11_profile_pic", "TEXT", false, 0, null, 1));
            hashMap.put("is_following", new TableInfo.Column("is_following", "INTEGER", true, 0, null, 1));
            hashMap.put("social_connection_status", new TableInfo.Column("social_connection_status", "TEXT", true, 0, null, 1));
            HashSet<TableInfo.ForeignKey> hashSet = new HashSet<>(0);
            HashSet<TableInfo.Index> hashSet1 = new HashSet<>(1);
            // Must mirror the index created in createAllTables: unique, on phone_number,
            // ascending.
            hashSet1.add(new TableInfo.Index("index_contacts_phone_number", true, Arrays.asList(new String[] { "phone_number" }), Arrays.asList(new String[] { "ASC" })));
            TableInfo tableInfo = new TableInfo("contacts", hashMap, hashSet, hashSet1);
            TableInfo tableInfo1 = TableInfo.read(database, "contacts");
            if (!tableInfo.equals(tableInfo1)) {
              StringBuilder stringBuilder = (new StringBuilder("contacts(com.app.dream11.social.contactsync.db.ContactsDBModel).\n Expected:\n")).append(tableInfo).append("\n Found:\n").append(tableInfo1);
              return new RoomOpenHelper.ValidationResult(false, stringBuilder.toString());
            } 
            return new RoomOpenHelper.ValidationResult(true, null);
          }
        },"06b471555172fb45e78eed6bfc415b30", "91c75a3a53bd69d665b0b233a8409116");
    // The configuration takes the context and database name from Room's configuration and uses the
    // RoomOpenHelper as its open and upgrade callback.
    SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
    SupportSQLiteOpenHelper.Configuration.Builder builder1 = builder.name(databaseConfiguration.name);
    builder1 = builder1.callback(roomOpenHelper);
    SupportSQLiteOpenHelper.Configuration configuration = builder1.build();
    SupportSQLiteOpenHelper supportSQLiteOpenHelper = databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    return supportSQLiteOpenHelper;
  }
  
  public InvalidationTracker createInvalidationTracker() {
    // No views or shadow tables are mapped, so only `contacts` is observed for invalidation.
    HashMap<String, String> hashMap = new HashMap<>(0);
    HashMap<String, Set<String>> hashMap1 = new HashMap<>(0);
    return new InvalidationTracker(this, hashMap, hashMap1, new String[] { "contacts" });
  }
  
  public void clearAllTables() {
    // Room refuses this call on the main thread unless the configuration allows main-thread
    // queries.
    super.assertNotMainThread();
    SupportSQLiteDatabase supportSQLiteDatabase = super.getOpenHelper().getWritableDatabase();
    boolean notInTransaction = false;
    try {
      super.beginTransaction();
      // Removes rows but keeps the table, index and room_master_table intact.
      supportSQLiteDatabase.execSQL("DELETE FROM `contacts`");
      super.setTransactionSuccessful();
      return;
    } finally {
      // Runs even if the delete throws. endTransaction commits only when setTransactionSuccessful
      // was reached.
      super.endTransaction();
      // A full WAL checkpoint moves the logged changes into the main file before VACUUM compacts
      // it.
      Cursor cursor = supportSQLiteDatabase.query("PRAGMA wal_checkpoint(FULL)");
      cursor.close();
      // VACUUM is only issued outside a transaction, because SQLite rejects VACUUM inside one. A
      // caller's outer transaction therefore skips it.
      if (!supportSQLiteDatabase.inTransaction())
        notInTransaction = true; 
      if (notInTransaction)
        supportSQLiteDatabase.execSQL("VACUUM"); 
    } 
  }
  
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    HashMap<Object, Object> hashMap = new HashMap<>();
    // Maps the DAO type to the converter classes it declares. The raw map is cast to the declared
    // return type.
    hashMap.put(ListingQuery.class, ContactDao.getConverters());
    return (Map)hashMap;
  }
  
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs and no auto-migrations are declared, so schema changes rely on
    // manual migrations or destructive fallback.
    return new HashSet<>();
  }
  
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
    Migration[] migrationArray = new Migration[0];
    return Arrays.asList(migrationArray);
  }
  
  /**
   * Double-checked locking on a volatile field, so at most one ContactDao is created per
   * database instance.
   */
  public ListingQuery contactDao() {
    ListingQuery contactsDao;
    if (this._contactsDao != null)
      return this._contactsDao; 
    // Checked again under the lock, because another thread may have created the DAO between the
    // unlocked read and entering the block.
    synchronized (this) {
      if (this._contactsDao == null)
        this._contactsDao = new ContactDao(this); 
      contactsDao = this._contactsDao;
      return contactsDao;
    } 
  }
}
