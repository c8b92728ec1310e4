/*
 * Function object returning its Kind argument through identity, passable as a value.
 */
package o

object IdentityFunction : (Kind<*, *>) -> Kind<*, *> {
    override fun invoke(p1: Kind<*, *>) = identity(p1)
}
