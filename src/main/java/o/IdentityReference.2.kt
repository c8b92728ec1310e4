/*
 * Singleton function returning its argument unchanged through Arrow's identity.
 */
package o

import arrow.core.identity

object IdentityReference : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
            identity(p1)
}
