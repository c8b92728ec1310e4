/*
 * Curried pair builder that returns a ParcelWrapper waiting for the second value.
 */
package o

object ParcelWrapperMapper : (Any?) -> (Any?) -> Pair<Any?, Any?> {
    override fun invoke(p1: Any?): (Any?) -> Pair<Any?, Any?> {
        return ParcelWrapper(p1)
    }
}
