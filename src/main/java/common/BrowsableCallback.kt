/*
 * Decides whether one aligned pair of elements matches. Only a pair present on both sides is
 * compared, using the browsable's element equality; a one-sided entry always counts as unequal.
 */
package common

import arrow.core.Ior
import arrow.core.SequenceK

class BrowsableCallback(
	private val browsable: Browsable<Any?>,
	private val eqv:       SequenceK<*>,
	private val other:     SequenceK<*>): (Ior<Any?, Any?>) -> Boolean {
	override operator fun invoke(ior: Ior<Any?, Any?>): Boolean {
		return when (ior) {
			is Ior.Left -> {
				ior.value
				false
			}
			is Ior.Both -> {
				ior.leftValue
				ior.rightValue
				browsable.source().run { ior.leftValue.eqv(ior.rightValue) }
			}
			is Ior.Right -> {
				ior.value
				false
			}
		}
	}; }
