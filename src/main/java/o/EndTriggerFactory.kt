/*
 * Returns the shared EndTriggerConstructor singleton as a supplier of fresh EndTriggers.
 */
package o

class EndTriggerFactory {
    companion object {
        fun createEndTrigger(): () -> EndTrigger {
            return EndTriggerConstructor
        }
    }
}
