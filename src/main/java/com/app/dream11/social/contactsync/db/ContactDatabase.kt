/*
 * Provides one lazily built Room database for contacts and exposes its DAO. An older database file
 * is upgraded in place through versions 1 to 3. Room runs the registered migrations in order, so a
 * version 1 file goes through 1→2 and then 2→3. The first call to getInstance builds the database
 * with the application context, and later calls return the same object.
 */
package com.app.dream11.social.contactsync.db

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.app.dream11.dream11.DreamApplication
import kotlin.LazyThreadSafetyMode
import o.ListingQuery as ContactDao

abstract class ContactDatabase : RoomDatabase() {

    abstract fun contactDao(): ContactDao

    companion object {

        private val MIGRATION_1_2 = object : Migration(1, 2) {

            override fun migrate(database: SupportSQLiteDatabase) {
                // Any SQL error here is caught and dropped, so the upgrade continues to version 2.
                try {
                    // Add new column for loyalty level
                    database.execSQL("ALTER TABLE contacts ADD COLUMN dream11_loyalty_level INTEGER")
                } catch (e: Exception) {
                }
            }
        }

        private val MIGRATION_2_3 = object : Migration(2, 3) {

            override fun migrate(database: SupportSQLiteDatabase) {
                // The column must be added before the UPDATE runs. A row with is_following = 1
                // becomes 'FOLLOWING', and a row with 0 or NULL becomes 'FOLLOW'.
                try {
                    // Add new column for social connection status
                    database.execSQL("ALTER TABLE contacts ADD COLUMN social_connection_status TEXT DEFAULT 'FOLLOW' NOT NULL")

                    // Migrate existing data from is_following to social_connection_status
                    database.execSQL("UPDATE contacts SET social_connection_status = CASE WHEN is_following =1 THEN 'FOLLOWING' ELSE 'FOLLOW' END")
                } catch (e: Exception) {
                    // The error is only printed, and the migration returns normally.
                    e.printStackTrace()
                }
            }
        }

        // Lazy initialization
        private val database: Lazy<ContactDatabase> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // "contacts_db" is the on-disk file name, so every call shares the same stored data.
            Room.databaseBuilder(
                DreamApplication.getAppContext(),
                ContactDatabase::class.java,
                "contacts_db"
            ).addMigrations(MIGRATION_1_2, MIGRATION_2_3).build()
        }

        /**
         * SYNCHRONIZED mode ensures that concurrent first calls still build only one instance.
         */
        fun getInstance(): ContactDatabase = database.value
    }
}
