/*
 * Function object converting any value to an Endpoint through endpointOf.
 */
package o

object EndpointOfMapper : (Any?) -> Endpoint {
    override fun invoke(p1: Any?): Endpoint = endpointOf(p1)
}
