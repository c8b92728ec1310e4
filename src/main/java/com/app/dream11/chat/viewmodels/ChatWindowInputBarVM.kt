/*
 * Drives the chat input bar. Typed text goes through typingTextField into streams that are
 * combined with the connection state to enable sending and the GIF option. User actions are passed
 * to chatInputBarHandler. Sending trims the text, attaches the current URL preview and then clears
 * typedText, which re-runs those derived values.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.app.dream11.ui.databinding.RxObservableField
import o.KeyListener
import io.reactivex.Observable

class ChatWindowInputBarVM(private val shouldShowGifOption: Boolean, isConnectionEstablished: Observable<Boolean>,
    var chatInputBarHandler: IChatInputBarHandler? = null, val editTextKeyListener: KeyListener? = null) : BaseObservable() {


    val currentUrlPreview = ObservableField<UrlPreviewVM>()
    val currentReplyToMessage = RxObservableField<ReplyToMessageVM>()

    val isFileSendingEnabled = RxObservableField(isConnectionEstablished.map { it })
    val challengeCTATextVisibility = ObservableBoolean(true)

    @get:Bindable
    var typedText = ""
        set(value) {
            field = value
            // data-binding property id of typedText
            notifyPropertyChanged(85)
            // Pushing the text into typingTextField is what updates isMessageSendingEnabled and
            // isGifEnabled. The handler gets the trimmed text on every change, including the reset
            // to empty after a send.
            typingTextField.set(field)
            chatInputBarHandler?.onUserMessageTyping(field.trim())
        }

    /**
     * Starts from the initial empty text, since the field initializer of typedText does not run
     * its setter. After that, the setter keeps this field in step.
     */
    private val typingTextField = RxObservableField(typedText)
    /**
     * Sending needs a connection and non-blank text, so input made only of spaces keeps it
     * disabled.
     */
    val isMessageSendingEnabled: RxObservableField<Boolean> = RxObservableField(
        Observable.combineLatest(isConnectionEstablished, typingTextField.asObservable())
        { isConnectionEstablished: Boolean, typedInput: String -> typedInput.isNotBlank() && isConnectionEstablished })

    val isInputReplyPreviewVisible = RxObservableField(false)
    /**
     * GIFs are offered only when the input is empty, no reply preview is shown, the connection is
     * up and shouldShowGifOption is true. A single typed space already hides the option, because
     * this checks isEmpty rather than isBlank.
     */
    val isGifEnabled: RxObservableField<Boolean> = RxObservableField(Observable.combineLatest(typingTextField.asObservable(), isInputReplyPreviewVisible.asObservable(), isConnectionEstablished) {
        typedMessage: String, isInputReplyPreviewVisible: Boolean, isConnectionEstablished: Boolean -> (typedMessage.isEmpty() && !isInputReplyPreviewVisible && isConnectionEstablished) && shouldShowGifOption
    })

    val onSendButtonClicked: () -> Unit = {
        chatInputBarHandler?.onSendTextMessageRequested(typedText.trim(), currentUrlPreview.get()?.urlPreview)
        typedText = ""
    }

    fun resetReplyMessage() {
        currentReplyToMessage.set(null)
        isInputReplyPreviewVisible.set(false)
    }

    val onAddImageClicked: () -> Unit? = {
        chatInputBarHandler?.onAddImageClick()
    }

    val onAddGifClicked: () -> Unit? = {
        chatInputBarHandler?.onAddGIFClick()
    }

    val onCreateContestClicked: () -> Unit? = {
        chatInputBarHandler?.onCreateContestClick()
    }

    fun onMessageTextFocusChanged(hasFocus: Boolean) {
        challengeCTATextVisibility.set(!hasFocus && typedText.isEmpty())
    }
}
