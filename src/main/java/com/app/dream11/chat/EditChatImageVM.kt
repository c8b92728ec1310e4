package com.app.dream11.chat

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/**
 * The image edit page (ChatImageEditBinding): the image, its caption and title, and whether Send
 * takes clicks (not after a connection error, not while the image is being sent).
 */
class EditChatImageVM(@get:Bindable val handler: ImageEditHandler) : BaseObservable() {
    @get:Bindable
    var imagePath: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(31)
        }

    @get:Bindable
    var typedMessage: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(84)
        }

    @get:Bindable
    var title: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(83)
            notifyPropertyChanged(74)
        }

    @get:Bindable
    val showTitle: Boolean
        get() = title.isNotEmpty()

    var connectionStatus: ConnectionEvent? = null
        set(value) {
            field = value
            notifyPropertyChanged(20)
        }

    var fileSendingStarted: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(20)
        }

    @get:Bindable
    val isFileSendingEnabled: Boolean
        get() = connectionStatus != ConnectionEvent.CONNECTION_ERROR && !fileSendingStarted
}

/** The image edit page's buttons. */
interface ImageEditHandler {
    fun onSendClick()

    fun onCancelClick()

    fun onRotateClick()
}
