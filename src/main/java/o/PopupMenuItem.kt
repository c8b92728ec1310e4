package o

/**
 * One row of a chat window's popup menu: its action type, label and icon, an optional payload, and
 * who handles the tap.
 */
open class PopupMenuItem(
    val type: Int,
    val label: String,
    val iconRes: Int,
    val data: Any?,
    val listener: PopupItemClickListener?,
    val isDisabled: Boolean? = false
)

/** Handles a tap on a popup menu row. */
interface PopupItemClickListener {
    fun onPopupItemClick(popupMenu: PopupMenuItem)
}
