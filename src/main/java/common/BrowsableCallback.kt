package common

import arrow.core.Ior as Alignment
import arrow.core.SequenceK

class BrowsableCallback(
	private val browsable: Browsable<Any?>,
	private val eqv:       SequenceK<*>,
	private val other:     SequenceK<*>): (Alignment<Any?, Any?>) -> Boolean {
	/**
	 * Every alignment is handled. Only Combined is finished, and it returns whether the source
	 * store is complete.
	 */
	override operator fun invoke(ior: Alignment<Any?, Any?>): Boolean {
		return when (ior) {
			is Alignment.Left -> {
				ior.value
				false
			}
			is Alignment.Both -> {
				ior.leftValue
				ior.rightValue
				browsable.source().run { ior.leftValue.eqv(ior.rightValue) }
			}
			is Alignment.Right -> {
				ior.value
				false
			}
		}
	}; }
