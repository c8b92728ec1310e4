/*
 * Handler for an ActionTarget whose invocation does nothing and returns Unit.
 */
package o

object EmptyActionHandler : (ActionTarget) -> Unit {
    override fun invoke(target: ActionTarget) {
    }
}
