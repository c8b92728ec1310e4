/*
 * Base class for tables in an SQLCipher database. Subclasses supply the table name and the
 * mappings between an entity and ContentValues or a Cursor row. The shared helpers send every
 * write to the writer database and every query to the reader database. This class neither opens
 * nor closes either handle.
 */
package com.sendbird.android.internal.caching.db

import android.content.ContentValues
import android.database.Cursor
import net.zetetic.database.sqlcipher.SQLiteDatabase

internal abstract class SqlcipherContentProvider<T>(
    val writer: SQLiteDatabase,
    val reader: SQLiteDatabase
) {

    companion object{
        /**
         * Padded with spaces so they can be joined straight into selection strings.
         */
        const val _AND_ = " AND "
        const val _OR_ = " OR "
        const val _IN_ = " IN "

        const val ASC = "ASC"
        const val DESC = "DESC"

        @JvmStatic
        fun toQueryString(args: List<*>): String = args.joinToString(",", "(", ")") { "\"$it\"" }
    }

    abstract val tableName: String

    abstract fun toContentValues(entity: T): ContentValues

    abstract fun cursorToEntity(cursor: Cursor): T?

    fun delete(tableName: String, where: String?, whereArgs: Array<String>?): Int {
        return writer.delete(tableName, where, whereArgs)
    }

    fun insert(tableName: String, values: ContentValues?): Long {
        // Returns the new row id, or -1 on failure, whereas insertOrThrow below throws instead.
        return writer.insert(tableName, null,  values)
    }

    fun insertOrThrow(tableName: String, values: ContentValues?): Long {
        return writer.insertOrThrow(tableName, null, values)
    }

    fun upsert(tableName: String, values: ContentValues): Long {
        // CONFLICT_REPLACE deletes any row that clashes on a unique or primary key and then
        // inserts the new one. Columns missing from values are therefore reset, not kept.
        return writer.insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun update(tableName: String, values: ContentValues, selection: String?, selectionArgs: Array<String>?): Int {
        // CONFLICT_IGNORE skips rows whose update would break a constraint, so the returned count
        // can be lower than the number of matching rows.
        return writer.updateWithOnConflict(tableName, values, selection, selectionArgs, SQLiteDatabase.CONFLICT_IGNORE)
    }

    fun query(
        tableName: String,
        columns: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortedBy: String?
    ): Cursor {
        // Passes null for groupBy and having. The caller must close the returned cursor.
        return reader.query(tableName, columns, selection, selectionArgs, null, null, sortedBy)
    }

    fun query(
        tableName: String,
        columns: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortedBy: String?,
        limit: String?,
    ): Cursor {
        // The limit is passed as text, for example "10".
        return reader.query(tableName, columns, selection, selectionArgs, null, null, sortedBy, limit)
    }

    fun query(
        tableName: String,
        columns: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        groupBy: String?,
        having: String?,
        sortedBy: String?,
        limit: String?
    ): Cursor {
        return reader.query(tableName, columns, selection, selectionArgs, groupBy, having, sortedBy, limit)
    }
}
