package common

/** The offsets (left, top, right, bottom, in px) the spacingItemDecoration adapter gives an item. */
data class ItemOffsets(val left: Int, val top: Int, val right: Int, val bottom: Int)
