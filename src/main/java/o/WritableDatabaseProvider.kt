/*
 * Supplies the helper's writable database when the driver has a helper, otherwise the database
 * given here.
 */
package o

import androidx.sqlite.db.SupportSQLiteDatabase

internal class WritableDatabaseProvider(
  private val driver: SqliteDriver,
  private val database: SupportSQLiteDatabase?,
) : () -> SupportSQLiteDatabase {
  override fun invoke(): SupportSQLiteDatabase {
    return driver.helper?.writableDatabase ?: database!!
  }
}
