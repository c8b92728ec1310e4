package o

import android.widget.ImageView

/**
 * Loads this URL into a chat screen's image (NativeChatWindowViewGroupManager: the chat window's
 * background from the remote settings); a blank URL leaves the view as it is.
 */
fun String.loadImageForChat(view: ImageView) {
    if (isNotBlank()) {
        ImageLoadingUtils.loadImage(this, view)
    }
}
