package com.app.dream11.chat.viewmodels

import androidx.databinding.ObservableField

/**
 * The chat window's toolbar (ChatToolbarBinding): title, picture and subtitle, the menu and
 * minimise buttons, and the handler its taps go to (a tap on the title bar opens the profile).
 */
class ChatToolbarVM(
    title: String,
    pic: String,
    subtitle: String,
    minimizeButtonVisible: Boolean,
    val handler: Handler?,
    showMenuIcon: Boolean
) {
    val chatTitle = ObservableField<String>(title)
    val chatPic = ObservableField<String>(pic)
    val subtitle = ObservableField<String>(subtitle)
    val isMinimizeButtonVisible = ObservableField<Boolean>(minimizeButtonVisible)
    val showMenuIcon = ObservableField<Boolean>(showMenuIcon)
    val onClick: () -> Unit = { handler?.onToolBarClick() }

    interface Handler {
        fun onToolBarClick()
        fun onMenuItemClicked()
        fun onBackClicked()
        fun onMinimizeClick()
    }
}
