package shared

import arrow.core.Ior
import arrow.core.Tuple2
import arrow.core.toT

private typealias SplitMaps = Tuple2<Map<Comparable<Any?>, Any?>, Map<Comparable<Any?>, Any?>>

/**
 * Folds one change entry into the pair of left and right maps: a left-only change
 * goes to the left map, a right-only change to the right map, and a change with
 * both sides to both maps.
 */
object KeyedListEntrySplitter :
  (SplitMaps, Map.Entry<*, Ior<*, *>>) -> SplitMaps {
  /**
   * Used as a fold step: the returned pair becomes the accumulator for the next entry.
   */
  override fun invoke(
    acc: SplitMaps,
    element: Map.Entry<*, Ior<*, *>>
  ): SplitMaps {
    val (lCur, rCur) = acc
    // A null or non-Comparable key throws here, because the cast checks only the Comparable type.
    val k = element.key as Comparable<Any?>
    return when (val v = element.value) {
      is Ior.Left ->
        (lCur + (k to v.value)) toT rCur
      is Ior.Right ->
        lCur toT (rCur + (k to v.value))
      is Ior.Both ->
        (lCur + (k to v.leftValue)) toT
          (rCur + (k to v.rightValue))
    }
  }
}
