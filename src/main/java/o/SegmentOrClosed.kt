@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPE_PARAMETER_BOUND")
package o

import kotlinx.coroutines.internal.Segment as LinkedSegment

@JvmInline
value class SegmentOrClosed<S : LinkedSegment<S>>(private val value: Any?) {

    // Closed segment is only `closed`, attempt to access `cast()` will throw IllegalStateException
    val isClosed: Boolean
        get() = value === SegmentMarkers.closed()

    fun cast(): S {
        if (value === SegmentMarkers.closed())
            error("Does not contain segment")
        // Unchecked: any value other than the closed marker is assumed to be an S.
        @Suppress("UNCHECKED_CAST")
        return value as S
    }
}
