/*
 * Declares a suspending emit and collect pair; wrap returns a BridgeImpl around a bridge.
 */
package o

interface Bridge<Value : Any> {

    suspend fun emit(show: Value)

    suspend fun collect(): Value

    companion object {

        fun <Value : Any> wrap(show: Bridge<Value>): Bridge<Value> =
            BridgeImpl(show)
    }
}
