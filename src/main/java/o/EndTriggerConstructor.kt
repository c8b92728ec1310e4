/*
 * A stateless singleton function that creates a new EndTrigger on each call.
 */
package o

object EndTriggerConstructor : () -> EndTrigger {
    override fun invoke(): EndTrigger {
        return EndTrigger()
    }
}
