package o

/**
 * Written for its caller o/SegmentOrClosed (a copy of kotlinx.coroutines'
 * SegmentOrClosed, whose CLOSED symbol is private to that library): the marker that stands for
 * "the list is closed" in place of a segment. Compared by identity only.
 */
object SegmentMarkers {
    private val CLOSED: Any = object {
        override fun toString(): String = "CLOSED"
    }

    fun closed(): Any = CLOSED
}
