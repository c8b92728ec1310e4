package app

import kotlin.Pair as ValuePair

interface ValueBinding {
    /**
     * pairWith(a)(b) yields ValuePair(a, b), and either value may be null.
     */
    class Combiner {
        // Curried builder: takes the first value, then the second, and pairs them.
        private val pairWith = { first: Any? -> { second: Any? -> ValuePair(first, second) } }
    }
}
