package o

/**
 * Written for the first commit's callers o/Tuples (`to`, `toTuple2`, `toMap`: the constructor and
 * `getA()`/`getB()`) and o/Applicative (the `Tuple2` results of tupleLeft, tupleRight, fproduct):
 * arrow-core's two-element tuple (arrow 0.x `Tuple2(a, b)`), which no served arrow version holds.
 * Holds the two values as given; either may be null.
 */
data class Tuple2<out A, out B>(val a: A, val b: B)
