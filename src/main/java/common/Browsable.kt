/*
 * Browsable compares whole sequences of A and exposes element equality through source().
 */
package common

import arrow.core.SequenceK
import arrow.typeclasses.Eq

interface Browsable<A> : Eq<SequenceK<out A>> {

	fun source(): Eq<A>

	class Helpers
}
