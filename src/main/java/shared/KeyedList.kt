/*
 * Joins Arrow's unalign and semialign behaviour for sorted maps keyed by a comparable K.
 */
package shared

import arrow.Kind
import arrow.core.ForSortedMapK
import arrow.core.extensions.SortedMapKSemialign
import arrow.typeclasses.Unalign

interface KeyedList<K : Comparable<K>> :
  Unalign<Kind<ForSortedMapK, K>>,
  SortedMapKSemialign<K>
