package o

import android.util.LruCache

internal class StatementLruCache : LruCache<Int, CachedStatement>(0) {
  override fun entryRemoved(
    evicted: Boolean,
    key: Int,
    oldValue: CachedStatement,
    newValue: CachedStatement?
  ) {
    release(evicted, oldValue)
  }

  /**
   * Only evictions close here; removals and replacements leave closing to the caller.
   */
  private fun release(evicted: Boolean, oldValue: CachedStatement) {
    if (evicted) {
      oldValue.close()
    }
  }
}
