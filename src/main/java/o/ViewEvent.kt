package o

/** Something a presenter asks its screen to do: a type the screen switches on, and its data. */
open class ViewEvent @JvmOverloads constructor(val type: Int, val data: Any? = null)
