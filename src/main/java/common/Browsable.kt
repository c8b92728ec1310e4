package common

/**
 * A store of events over A, backed by the plain store that source() returns.
 */
interface Browsable<A> : Store<Event<out A>> {

	fun source(): Store<A>

	class Helpers
}
