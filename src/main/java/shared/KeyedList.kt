package shared

/**
 * Combines an item source of keyed items with key subscription; keys must be Comparable.
 */
interface KeyedList<K : Comparable<K>> :
  ItemSource<KeyedItem<out Any?, K>>,
  Keyed.Subscription<K>
