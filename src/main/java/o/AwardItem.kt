package o

/**
 * One award picture of a mini profile (written from its callers: o/MiniProfileMapper builds it from
 * an award edge's first image src, "" when missing; o/MiniUserData holds the list and compares it).
 */
data class AwardItem(val src: String)
