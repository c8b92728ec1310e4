package shared

object KeyedListSnapshotCopy : (Map<*, *>) -> KeyedMap {
  /**
   * Has the same body as KeyedListSnapshot, so the two can be swapped.
   */
  override fun invoke(it: Map<*, *>): KeyedMap = KeyedMaps.of(MapOps.snapshot(it))
}
