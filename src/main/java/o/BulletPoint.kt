package o

/** One row of the payment sheets' text lists (o/BulletPointAdapter): a paragraph, or a bullet point when its indicator shows. */
data class BulletPoint @JvmOverloads constructor(val text: String, val isIndicatorVisible: Boolean = false)
