/*
 * Calls the operation with the held value and the initial evaluation; the option must be a
 * Present, as the cast fails otherwise.
 */
package app

internal class OptionalValueThunk(
    private val option: OptionalValue<*>,
    private val operation: (Any?, Evaluation) -> Evaluation,
    private val initial: Evaluation
) : () -> Evaluation {

    override fun invoke(): Evaluation = operation((option as Present<*>).value, initial)
}
