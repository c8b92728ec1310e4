/*
 * Invoking it passes the observable's current value to its listener and throws when no listener is
 * set.
 */
package o

class ValueSyncAction internal constructor(private val items: ActionStateObservable): () -> Unit {
    override fun invoke() = syncValue()
    fun syncValue() {
        items.listener!!.onValueChanged(items.value)
    }
}
