package o

/**
 * Arrow's two-element tuple (arrow-core-data 0.11.0's Tuple2) under the
 * name its callers use: o/ToTupleReference here, o/Tuples and o/Applicative (Java,
 * importing arrow.core.Tuple2).
 */
typealias Tuple2<A, B> = arrow.core.Tuple2<A, B>
