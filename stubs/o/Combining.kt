// Stand-ins for two of arrow-core 0.x's typeclass bases (Arrow 0.x is not served), under the names
// the tree's copy o/PairCombining.kt extends (beside Combiner, Arrow's Semigroup): the typeclass
// over pairs it splits and the one over the values it combines. No member of either is called.
package o

interface Splitting<A>

interface Combining<A>
