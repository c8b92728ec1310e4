/*
 * Holds the view state and touch handling for one GIF chat message. A play/pause flag starts at
 * true, and the overlay flag is derived from it, so the overlay shows only while paused and
 * play/pause is enabled. A single click flips the flag and reports "on" or "off" with the GIF id
 * and tag. The touch listener sends long presses and double taps to the given lambdas and single
 * clicks to the toggle.
 */
package common

import android.view.MotionEvent
import com.app.dream11.chat.gif.IGifMediaListener
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener
import com.app.dream11.ui.databinding.RxObservableField

class GifMessageItem(
    gifPublicUrl: String,
    val gifId: String?,
    val index: Int,
    private val playPauseEnabled: Boolean,
    val gifTag: String?,
    val playPauseListener: GifPlayPauseListener?,
    val gifMediaListener: IGifMediaListener?,
    val onCardLongClicked: (MotionEvent) -> Unit,
    val onCardDoubleTapped: (MotionEvent) -> Unit
) {
    val playPauseState = RxObservableField(true)
    val overlayVisible = RxObservableField(
        playPauseState.asObservable().map { !it && playPauseEnabled }
    )

    val onSingleClicked: () -> Unit = {
        if (playPauseEnabled) {
            // A null state counts as false, so toggling from null gives true and reports "on".
            playPauseState.set(!(playPauseState.get() ?: false))
            playPauseListener?.onGifPlayPauseToggle(
                if (playPauseState.get() == true) "on" else "off",
                gifId,
                gifTag
            )
        }
    }

    val touchListener = object : IMessageViewTouchListener {
        override fun onMessageLongPressed(event: MotionEvent) = onCardLongClicked(event)
        override fun onMessageDoubleTapped(event: MotionEvent) = onCardDoubleTapped(event)
        // The MotionEvent is not passed on, because the toggle needs only the current state.
        override fun onMessageSingleClicked(event: MotionEvent) = onSingleClicked()
    }

    interface GifPlayPauseListener {
        fun onGifPlayPauseToggle(playPause: String?, gifId: String?, gifSearchQuery: String?)
    }
}
