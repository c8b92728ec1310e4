/*
 * Flips a boolean wherever a (Boolean) -> Boolean function is expected.
 */
package common

object Negation : (Boolean) -> Boolean {
	override operator fun invoke(me: Boolean): Boolean {
		return !me
	}; }
