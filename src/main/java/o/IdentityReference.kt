/*
 * Function object that forwards each IdentityValue to updateVisuals.values.
 */
package o

object IdentityReference : (IdentityValue) -> IdentityValue {
    override fun invoke(p1: IdentityValue) = updateVisuals.values(p1)
}
