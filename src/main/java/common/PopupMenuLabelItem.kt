package common

import o.PopupItemClickListener
import o.PopupMenuItem

/**
 * A popup menu row that can show as the chosen one (the chat window's contest-type menu: private
 * or group contest). It is a [PopupMenuItem] of action type [id], so the sheet's row binding shows
 * it and a tap hands it to [anchor], the window's popup handler.
 */
class PopupMenuLabelItem(
    val id: Int,
    val name: String,
    val icon: Int,
    val isLabelSelected: Boolean,
    val anchor: PopupItemClickListener?
) : PopupMenuItem(id, name, icon, null, anchor)
