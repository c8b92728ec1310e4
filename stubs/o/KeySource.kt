// Stand-in for arrow-core 0.x's SortedMapKFoldable instance (Arrow 0.x is not served), under the
// name the tree's copy of SortedMapKTraverse uses (o/SortedKeyStore.kt, which extends it beside
// Traverse, the tree's o.Traversable): the foldable instance of a sorted map keyed by K. No member
// of it is called.
package o

interface KeySource<K : Comparable<K>>
