/*
 * Singleton supplier: each call returns a BooleanValue holding false.
 */
package o

object NewBooleanValue :  () -> BooleanValue {

    override fun invoke(): BooleanValue {
        return BooleanValue(false)
    }
}
