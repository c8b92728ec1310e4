/*
 * Function object pairing a fixed receiver with each argument through Tuples.to.
 */
package o

class ToTupleReference internal constructor(private val receiver: Any?) : (Any?) -> Tuple2<Any?, Any?> {
    override fun invoke(p1: Any?) = Tuples.to(receiver, p1)
}
