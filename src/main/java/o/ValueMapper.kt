/*
 * Function object converting any value to an Endpoint through toEndpoint.
 */
package o

object ValueMapper : (Any?) -> Endpoint {
    override fun invoke(p1: Any?): Endpoint = toEndpoint(p1)
}
