package common

import arrow.core.SequenceK as Event
import arrow.typeclasses.Eq as Store

/**
 * A store of events over A, backed by the plain store that source() returns.
 */
interface Browsable<A> : Store<Event<out A>> {

	fun source(): Store<A>

	class Helpers
}
