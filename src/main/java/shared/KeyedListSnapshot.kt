package shared

object KeyedListSnapshot : (Map<*, *>) -> KeyedMap {
  /**
   * Has the same body as KeyedListSnapshotCopy, so both give the same result.
   */
  override fun invoke(it: Map<*, *>): KeyedMap = KeyedMaps.of(MapOps.snapshot(it))
}
