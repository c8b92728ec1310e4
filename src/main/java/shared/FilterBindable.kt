/*
 * Joins binding and filtering over F and adds a generic empty() constructor.
 */
package shared

interface FilterBindable<F> : Bindable<F>, Filterable<F> {

    fun <A> empty(): Container<F, A>
}
