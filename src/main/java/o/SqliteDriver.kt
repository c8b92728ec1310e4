/*
 * Implements SqlDelight's SqlDriver over a lazily opened SupportSQLiteDatabase. Transactions nest
 * per thread through a ThreadLocal chain of NestedTransaction objects, and only the outermost one
 * begins and ends a database transaction. Statements passed with an identifier are compiled once
 * and reused through StatementLruCache, while others are compiled and closed on each call. close
 * empties the cache before closing the helper, or the database when there is no helper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package o

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.android.AndroidPreparedStatement as SqliteStatement
import com.squareup.sqldelight.android.AndroidQuery as SqliteQuery
import com.squareup.sqldelight.android.AndroidStatement as CachedStatement
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.db.SqlPreparedStatement as PreparedStatement

internal class SqliteDriver(
  internal val helper: SupportSQLiteOpenHelper?,
  private val database: Lazy<SupportSQLiteDatabase>
) : SqlDriver {
  /**
   * Holds the current thread's innermost open transaction, or null when none is open.
   */
  private val transactions = ThreadLocal<Transacter.Transaction?>()

  private val statementCache = StatementLruCache()

  override fun newTransaction(): Transacter.Transaction {
    val enclosing = transactions.get()
    return NestedTransaction(enclosing).also {
      transactions.set(it)

      if (enclosing == null) {
        // Inner transactions only link onto the chain.
        database.value.beginTransactionNonExclusive()
      }
    }
  }

  override fun currentTransaction(): Transacter.Transaction? = transactions.get()

  /**
   * Takes the statement for [identifier] out of the cache, or creates one when there is none,
   * binds and runs it. Afterwards a cached statement goes back into the cache (closing the one it
   * replaces), an uncached one is closed.
   */
  private fun <T> withStatement(
    identifier: Int?,
    getStatement: () -> CachedStatement,
    bindStatement: (PreparedStatement.() -> Unit)?,
    body: CachedStatement.() -> T
  ): T {
    // Removing instead of getting means a nested call with the same identifier compiles its own
    // statement rather than sharing one that is in use.
    val statement = identifier?.let { statementCache.remove(it) } ?: getStatement()
    try {
      bindStatement?.invoke(statement)
      return statement.body()
    } finally {
      if (identifier != null) {
        // put returns the statement it replaced, which is closed here because the cache closes
        // only statements it evicts for size.
        statementCache.put(identifier, statement)?.close()
      } else {
        statement.close()
      }
    }
  }

  override fun execute(
    identifier: Int?,
    sql: String,
    parameters: Int,
    binders: (PreparedStatement.() -> Unit)?
  ) {
    withStatement(identifier, { SqliteStatement(database.value.compileStatement(sql)) }, binders) {
      execute()
    }
  }

  override fun executeQuery(
    identifier: Int?,
    sql: String,
    parameters: Int,
    binders: (PreparedStatement.() -> Unit)?
  ): SqlCursor {
    return withStatement(identifier, { SqliteQuery(sql, database.value, parameters) }, binders) {
      executeQuery()
    }
  }

  override fun close() {
    statementCache.evictAll()

    // With a helper, closing it closes the database; otherwise the lazy database is opened if
    // needed and then closed.
    helper?.close() ?: database.value.close()
  }

  inner class NestedTransaction(
    override val enclosingTransaction: Transacter.Transaction?
  ) : Transacter.Transaction() {
    val enclosing: Transacter.Transaction?
      get() = enclosingTransaction

    override fun endTransaction(successful: Boolean) {
      // Only the outermost transaction ends the database transaction, and it commits only when
      // successful.
      if (enclosing == null) {
        if (successful) {
          database.value.setTransactionSuccessful()
          database.value.endTransaction()
        } else {
          database.value.endTransaction()
        }
      }
      transactions.set(enclosing)
    }
  }
}
