/*
 * Keeps up to 20 compiled statements by identifier. A statement is closed only when evicted for
 * size, not when removed or replaced, since the driver closes those itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package o

import android.util.LruCache
import com.squareup.sqldelight.android.AndroidStatement as CachedStatement

internal class StatementLruCache : LruCache<Int, CachedStatement>(20) {
  override fun entryRemoved(
    evicted: Boolean,
    key: Int,
    oldValue: CachedStatement,
    newValue: CachedStatement?
  ) {
    release(evicted, oldValue)
  }

  private fun release(evicted: Boolean, oldValue: CachedStatement) {
    if (evicted) {
      oldValue.close()
    }
  }
}
