package o

import o.DistinctFlowImpl
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.flow.StateFlow

object SwitchCompatBindingAdapter {

    /**
     * With the identity key, consecutive items are compared by themselves rather than by a derived
     * field.
     */
    private val identityKey: Function1<Any?, Any?> =
        IdentityMapper
    /**
     * Compares with ==, so equal but distinct objects count as duplicates.
     */
    private val equalityHelper: Function2<Any?, Any?, Boolean> = ObjectEqualityHelper

    // A StateFlow is returned as it is; any other source is wrapped with the identity key and equality check.
    @JvmStatic
    fun <T> distinct(upstream: Flow<out T>): Flow<T> {
        // The cast is unchecked; it relies on this type being safe to hand back under any T.
        if (upstream is StateFlow<*>) return upstream as Flow<T>
        return this.distinctBy(upstream, identityKey, equalityHelper)
    }

    // Reuses an existing wrapper when it was built with the very same key function and equality check.
    private fun <T> distinctBy(
        upstream: Flow<out T>,
        keySelector: Function1<in T, out Any?>,
        areEquivalent: Function2<Any?, Any?, Boolean>,
    ): Flow<T> {
        // Reference checks (===) mean an equal but separate key or equality object still gets a
        // new wrapper, so wrapping twice with the shared defaults stays a single layer.
        if (upstream is DistinctFlowImpl<*> && upstream.keySelector === keySelector && upstream.areEquivalent === areEquivalent) {
            return upstream as Flow<T>
        } else {
            return DistinctFlowImpl(
                upstream,
                keySelector,
                areEquivalent,
            ) as Flow<T>
        }
    }
}
