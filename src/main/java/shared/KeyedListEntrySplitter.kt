package shared

/**
 * Folds one change entry into the pair of left and right maps: a left-only change
 * goes to the left map, a right-only change to the right map, and a change with
 * both sides to both maps.
 */
object KeyedListEntrySplitter :
  (SplitMaps, Map.Entry<*, EntryChange>) -> SplitMaps {
  /**
   * Used as a fold step: the returned pair becomes the accumulator for the next entry.
   */
  override fun invoke(
    acc: SplitMaps,
    element: Map.Entry<*, EntryChange>
  ): SplitMaps {
    val (lCur, rCur) = acc
    // A null or non-Comparable key throws here, because the cast checks only the Comparable type.
    val k = element.key as Comparable<Any?>
    return when (val v = element.value) {
      is EntryChange.OnlyLeft ->
        Splits.of(MapOps.merge(lCur, Entries.of(k, v.items())), rCur)
      is EntryChange.OnlyRight ->
        Splits.of(lCur, MapOps.merge(rCur, Entries.of(k, v.items())))
      is EntryChange.Both ->
        Splits.of(
          MapOps.merge(lCur, Entries.of(k, v.first())),
          MapOps.merge(rCur, Entries.of(k, v.second())))
    }
  }
}
