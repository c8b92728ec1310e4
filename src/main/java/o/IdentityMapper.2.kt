/*
 * Singleton function object that passes each KindValue to identity and returns its result.
 */
package o

class IdentityMapper private constructor() : (KindValue) -> KindValue {
    companion object {
        @JvmField
        val INSTANCE = IdentityMapper()
    }

    override fun invoke(value: KindValue): KindValue =
        identity(value)
}
